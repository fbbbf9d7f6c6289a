/*
 * Names one envelope-shaped response; all reading and validation come from ResponseEnvelope.
 */
package com.lorlevik.api.models.accounts.attributes

import com.lorlevik.api.core.ResponseEnvelope

class AttributeListResponse : ResponseEnvelope()
