/*
 * Holds the Activity handed in at construction for the injector it is built for.
 */
package screen;

import android.app.Activity;

/**
 * The screen an injector is made for.
 */
public class ScreenModule {
    private final Activity activity;

    public ScreenModule(Activity activity) {
        this.activity = activity;
    }
}
