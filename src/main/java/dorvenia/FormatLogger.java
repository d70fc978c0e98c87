/*
 * Implements Logger2 by running String.format on each message and discarding the result, so
 * nothing is written anywhere. The error and throwable methods do nothing at all.
 */
package dorvenia;

import aoe.logging.Logger2;

/**
 * Formats the messages it gets but does not write them anywhere.
 */
public class FormatLogger implements Logger2 {
    public String tag;

    public FormatLogger(String tag) {
        this.tag = tag;
    }
    @Override
    public void logVerbose(String fmt, Object... args) {
        // String.format still throws IllegalFormatException when fmt and args disagree, so a bad
        // format string fails here even though the text is dropped.
        String.format(fmt, args);
    }

    @Override
    public void logDebug(String fmt, Object... args) {
        String.format(fmt, args);
    }

    @Override
    public void logInfo(String fmt, Object... args) {
        String.format(fmt, args);
    }

    @Override
    public void logError(String fmt, Throwable throwable) {
    }

    @Override
    public void logWarn(String fmt, Object... args) {
        String.format(fmt, args);
    }
    @Override
    public void logThrowable(String fmt, Throwable throwable) {
    }

}
