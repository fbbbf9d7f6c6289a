/*
 * Declares a response type that adds nothing to ResponseEnvelope's members.
 */
package com.lorlevik.api.models.reports.download

import com.lorlevik.api.core.ResponseEnvelope

class DownloadRetrieveResponse : ResponseEnvelope()
