/*
 * Makes an ach-type account with the blocking client, even for async tests, and returns its id.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.string

internal fun newAccount(): String = client.accounts().create(json("type" to "ach")).data().string("id")
