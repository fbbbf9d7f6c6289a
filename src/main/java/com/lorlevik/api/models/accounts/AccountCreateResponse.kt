/*
 * Gives the shared success/data/message envelope a distinct type, adding no fields.
 */
package com.lorlevik.api.models.accounts

import com.lorlevik.api.core.ResponseEnvelope

class AccountCreateResponse : ResponseEnvelope()
