package com.didi.sdk.business.core.smartcall.api.model

/** What a security call is made for, handed to rallator.SecurityCallFactory. */
class SecurityCallEntity
