/*
 * Adds nothing to ResponseEnvelope; it only gives it a name.
 */
package com.lorlevik.api.models.managedaccounts

import com.lorlevik.api.core.ResponseEnvelope

class ManagedAccountRetrieveResponse : ResponseEnvelope()
