package com.didi.drouter.router;

/** Stand-in for the DRouter SDK's route meta: what a store entry is resolved with. */
public class twentysixnisogycj_2 {
}
