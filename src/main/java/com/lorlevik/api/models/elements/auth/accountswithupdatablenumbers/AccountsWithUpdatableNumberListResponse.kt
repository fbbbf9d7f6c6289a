package com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers

import com.lorlevik.api.core.ResponseEnvelope

/**
 * An empty subclass of ResponseEnvelope; every member it has comes from there.
 */
class AccountsWithUpdatableNumberListResponse : ResponseEnvelope()
