package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** A pay server reply: errno 0 is success, with its result in data. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
