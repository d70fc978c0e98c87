package com.didi.sdk.business.core.modesettings.model

/** The destination mode's settings as the server sends them. */
class RealItems {

    /** One destination level: its title and description, and whether it is chosen (1) or not (0). */
    class IsDirect(val title: String?, val desc: String?, var selected: Int)
}
