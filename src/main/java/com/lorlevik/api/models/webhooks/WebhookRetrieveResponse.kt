package com.lorlevik.api.models.webhooks

import com.lorlevik.api.core.ResponseEnvelope

class WebhookRetrieveResponse : ResponseEnvelope()
