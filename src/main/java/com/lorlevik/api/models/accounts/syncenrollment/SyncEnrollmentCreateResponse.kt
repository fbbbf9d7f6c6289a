/*
 * An empty subclass of ResponseEnvelope; every member it has comes from there.
 */
package com.lorlevik.api.models.accounts.syncenrollment

import com.lorlevik.api.core.ResponseEnvelope

class SyncEnrollmentCreateResponse : ResponseEnvelope()
