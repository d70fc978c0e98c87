package hybrid

/** The frame a web resource request comes from. */
class FrameInfo(val isMainFrame: Boolean)
