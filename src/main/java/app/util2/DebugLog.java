package app.util2;

/**
 * Debug log helper class
 */
public class DebugLog {
    /**
     * Passes the message and arguments unchanged to logging.Logger and adds no formatting of its
     * own.
     */
    public static void log(String message, Object... args) {
        logging.Logger.log(message, args);
    }
}
