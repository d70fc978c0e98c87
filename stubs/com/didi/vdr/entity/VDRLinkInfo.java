package com.didi.vdr.entity;

/** Stand-in for the VDR location SDK's matched road link: its id and direction in degrees. */
public class VDRLinkInfo {
    public long linkId;
    public float direction;
}
