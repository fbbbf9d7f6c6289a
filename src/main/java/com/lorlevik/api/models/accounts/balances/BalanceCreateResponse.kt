/*
 * A ResponseEnvelope subtype with no members of its own.
 */
package com.lorlevik.api.models.accounts.balances

import com.lorlevik.api.core.ResponseEnvelope

class BalanceCreateResponse : ResponseEnvelope()
