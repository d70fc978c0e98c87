package feature;

import android.content.Context;

/** A feature switch, provided through the service loader. */
public interface Switch {
    boolean isEnabled(Context context);
}
