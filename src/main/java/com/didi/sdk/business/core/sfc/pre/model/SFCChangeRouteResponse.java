package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The server's answer to the carpool trip request of that name. */
public class SFCChangeRouteResponse extends BaseNetResponse {
}
