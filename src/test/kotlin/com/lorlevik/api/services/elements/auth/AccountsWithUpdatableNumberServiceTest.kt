/*
 * Seeds an account with an updatable number, changes the number through update and checks it is
 * echoed back and still listed, on both clients with different numbers.
 */
package com.lorlevik.api.services.elements.auth

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberUpdateParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AccountsWithUpdatableNumberServiceTest {

    /**
     * Shared builder for update params whose body carries only the number field.
     */
    private fun number(value: String) = AccountsWithUpdatableNumberUpdateParams.builder().body(json("number" to value)).build()

    @Test
    fun blocking() {
        val accounts = client.elements().auth().accountsWithUpdatableNumbers()
        val id = seed("/elements/auth/accounts_with_updatable_numbers")

        assertEquals("1111", accounts.update(id, number("1111")).data().string("number"))
        // The list must still contain the id after the update, so updating must not drop the
        // record from the list.
        assertTrue(id in accounts.list().data().ids())
    }

    @Test
    fun async() {
        val accounts = async.elements().auth().accountsWithUpdatableNumbers()
        val id = seed("/elements/auth/accounts_with_updatable_numbers")

        assertEquals("2222", accounts.update(id, number("2222")).get().data().string("number"))
        assertTrue(id in accounts.list().get().data().ids())
    }
}
