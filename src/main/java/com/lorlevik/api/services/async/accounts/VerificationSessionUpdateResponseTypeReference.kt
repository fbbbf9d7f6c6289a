/*
 * Jackson TypeReference subclass naming the update-response model as the target type for
 * readValue.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateResponse

class VerificationSessionUpdateResponseTypeReference :
    TypeReference<VerificationSessionUpdateResponse>()
