/*
 * Specializes the generic Callback type for PanelCallbackData payloads, adding no members.
 */
package dalletro.callback

import base.Callback

interface PanelCallback : Callback<PanelCallbackData> {

}
