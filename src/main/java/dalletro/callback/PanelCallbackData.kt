package dalletro.callback

/** The data a [PanelCallback] carries. */
class PanelCallbackData
