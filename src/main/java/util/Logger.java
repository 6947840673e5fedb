package util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /**
     * Writes the message under the tag to the Android log.
     */
    public static void log(String tag, String message) {
        // Always logs at info level, whatever the message.
        Log.i(tag, message);
    }
}
