/*
 * Named subtype of ResponseEnvelope that declares no members.
 */
package com.lorlevik.api.models.merchants

import com.lorlevik.api.core.ResponseEnvelope

class MerchantListResponse : ResponseEnvelope()
