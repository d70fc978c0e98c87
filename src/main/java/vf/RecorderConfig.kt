package vf

/** Settings of a PCM recorder; the default recorder takes none. */
class RecorderConfig
