package app.util2;

/**
 * Debug log helper class
 */
public class DebugLog {
    /**
     * Passes the message and arguments unchanged to java.util.logging and adds no formatting of its
     * own.
     */
    public static void log(String message, Object... args) {
        java.util.logging.Logger.getGlobal().log(java.util.logging.Level.FINE, message, args);
    }
}
