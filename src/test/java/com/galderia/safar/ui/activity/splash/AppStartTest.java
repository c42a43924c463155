/*
 * Checks the start path end to end: the running application is SafarApplication, the package's
 * launcher intent names SplashActivity, and launching splash with that intent gives it a presenter
 * and forwards to login before finishing.
 */
package com.galderia.safar.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.SafarApplication;
import com.galderia.safar.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestCase {

    @Test
    public void launcherStartsSplashWithItsInjectedPresenterAndGoesToLogin() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof SafarApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = launch(SplashActivity.class, launch);

        // A non-null presenter right after launch shows it was filled in without the test
        // supplying one.
        assertNotNull(splash.presenter);
        // With no signed-in session, splash forwards to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
