/*
 * Seeds a mortgage record missing its address, sets an address through update and checks it is
 * echoed back and that the record is still listed, on both clients.
 */
package com.lorlevik.api.services.elements.auth

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressUpdateParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MortgagesWithMissingAddressServiceTest {

    /**
     * Builds update params whose only body field is the address string passed in.
     */
    private fun address(value: String) = MortgagesWithMissingAddressUpdateParams.builder().body(json("address" to value)).build()

    @Test
    fun blocking() {
        val mortgages = client.elements().auth().mortgagesWithMissingAddress()
        val id = seed("/elements/auth/mortgages_with_missing_address")

        // Update takes the seeded id positionally and the address through params, and its response
        // must carry the new address.
        assertEquals("1 Main St", mortgages.update(id, address("1 Main St")).data().string("address"))
        assertTrue(id in mortgages.list().data().ids())
    }

    @Test
    fun async() {
        val mortgages = async.elements().auth().mortgagesWithMissingAddress()
        val id = seed("/elements/auth/mortgages_with_missing_address")

        assertEquals("2 Main St", mortgages.update(id, address("2 Main St")).get().data().string("address"))
        assertTrue(id in mortgages.list().get().data().ids())
    }
}
