/*
 * Checks that splash forwards straight to the main screen, skipping login, when the session is
 * already signed in as the admin.
 */
package com.galderia.safar.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestCase {

    @Test
    public void signedInSessionGoesStraightToMain() {
        signIn("1", "Admin", "admin123");
        // No intent is passed, so splash decides only from the seeded session.
        SplashActivity splash = launch(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
