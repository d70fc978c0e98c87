package com.didi.aoe.didivdr;

/** Stand-in for the AoE on-device inference SDK of the VDR engine: its model versions. */
public final class AoeSDK {

    private AoeSDK() {
    }

    public enum Version {
        NINTH_MODEL, TENTH_MODEL
    }
}
