package com.didi.sdk.keyreport.permission

/** The permissions whose use the app explains. */
enum class Permisssion {
    LOCTION, CAMERA, CONTACT, EXTERNAL_STORAGE, RECORD_AUDIO
}
