/*
 * Envelope-only response type; every accessor is inherited.
 */
package com.lorlevik.api.models.accounts.products

import com.lorlevik.api.core.ResponseEnvelope

class ProductListResponse : ResponseEnvelope()
