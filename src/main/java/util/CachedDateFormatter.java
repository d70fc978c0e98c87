/*
 * Formats millisecond timestamps with a fixed pattern and locale. It remembers the last input and
 * its text, so repeated calls with the same time skip reformatting.
 */
package util;

import androidx.annotation.RestrictTo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CachedDateFormatter {
    public final SimpleDateFormat formatter;
    public long lastTime = -1;
    public String lastResult = null;

    public CachedDateFormatter(final String pattern) {
        this(pattern, Locale.getDefault());
    }

    public CachedDateFormatter(final String pattern,
                               final Locale loc) {
        this.formatter = new SimpleDateFormat(pattern, loc);
    }

    public final String format(final long time) {
        // One lock covers the memo pair and the SimpleDateFormat, which is not thread-safe on its
        // own, so lastTime and lastResult change together.
        synchronized (this) {
            if (time != lastTime) {
                lastTime = time;
                lastResult = formatter.format(new Date(time));
            }
            return lastResult;
        }
    }

    public void setTimeZone(TimeZone defaultTimeZone) {
        formatter.setTimeZone(defaultTimeZone);
    }
}
