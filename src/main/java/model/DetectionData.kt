package model

/** The state-detection results as the server sends them. */
class DetectionData {

    /** A result row: its place in the list, texts and the action its button offers. */
    class ButtonItem(val index: Int, val title: String?, val subtitle: String?, val action: Action?)

    /** A button: its text and the link it opens. */
    class Action(val text: String?, val url: String?)
}
