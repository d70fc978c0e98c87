/*
 * Single-method contract for consuming an Intent with a Context.
 */
package app.intenthandler;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {

    /**
     * 是否处理Intent
     */
    boolean handle(final Intent intent, final Context context);
}
