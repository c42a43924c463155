/*
 * Sets the java.util.logging global logger level from the application's debuggable flag.
 */
package startup;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Process-wide set-up run once from the application's onCreate: debug logging only in debuggable
 * builds.
 */
public final class ApplicationInitializer {
    public static void init(Application application) {
        // Masking with FLAG_DEBUGGABLE tests that single bit of the flags.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // FINE messages pass only when debuggable; otherwise INFO and above. Each call overwrites
        // the level.
        Logger.getGlobal().setLevel(debuggable ? Level.FINE : Level.INFO);
    }
}
