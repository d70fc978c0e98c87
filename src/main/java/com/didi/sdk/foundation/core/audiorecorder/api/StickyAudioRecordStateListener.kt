/*
 * Marker subtype of AudioRecordStateListener that declares no members of its own.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface StickyAudioRecordStateListener : AudioRecordStateListener
