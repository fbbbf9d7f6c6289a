/*
 * Empty ResponseEnvelope subclass that serves as this call's type.
 */
package com.lorlevik.api.models.entities.products

import com.lorlevik.api.core.ResponseEnvelope

class ProductRetrieveResponse : ResponseEnvelope()
