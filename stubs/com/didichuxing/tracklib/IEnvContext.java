package com.didichuxing.tracklib;

import java.util.Map;

/** Stand-in for the security tracker SDK: the gateway address and headers that the host sets. */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
