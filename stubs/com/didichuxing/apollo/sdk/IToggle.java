package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.jsbridge.IJson;

/** Stand-in for the Apollo SDK's toggle (see {@link Apollo}). */
public interface IToggle {

    boolean allow();

    /** The toggle's params; empty while the toggle is off. */
    IExperiment getExperiment();

    /** The toggle's whole entry, or null when no setting names it. */
    IJson getJson();
}
