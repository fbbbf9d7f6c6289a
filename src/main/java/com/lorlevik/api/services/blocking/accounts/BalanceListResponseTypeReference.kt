package com.lorlevik.api.services.blocking.accounts

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.accounts.balances.BalanceListResponse

class BalanceListResponseTypeReference : TypeReference<BalanceListResponse>()
