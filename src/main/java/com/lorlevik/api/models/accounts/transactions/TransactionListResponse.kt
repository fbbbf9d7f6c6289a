/*
 * Declares no members of its own; ResponseEnvelope supplies its whole shape.
 */
package com.lorlevik.api.models.accounts.transactions

import com.lorlevik.api.core.ResponseEnvelope

class TransactionListResponse : ResponseEnvelope()
