/*
 * Response type for a simulated account transaction, with no members beyond ResponseEnvelope.
 */
package com.lorlevik.api.models.simulate.accounts.transactions

import com.lorlevik.api.core.ResponseEnvelope

class TransactionCreateResponse : ResponseEnvelope()
