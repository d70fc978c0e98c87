package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

/** Stand-in for the RPC framework's Gson holder. */
public class GsonAdapter {
    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }
}
