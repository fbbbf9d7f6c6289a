/*
 * Declares a response type that adds no members to ResponseEnvelope.
 */
package com.lorlevik.api.models.reports

import com.lorlevik.api.core.ResponseEnvelope

class ReportCreateResponse : ResponseEnvelope()
