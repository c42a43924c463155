/*
 * Checks the admin's Settings grid: it is visible, with four tiles in the order users, category,
 * feedback, contacts. Each tile opens its screen, the category one with mUserId "1", and Back
 * returns to Settings.
 */
package com.galderia.safar.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.safar.R;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackFragment;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryFragment;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsFragment;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AdminTestCase {

    @Test
    public void adminSeesFourTilesEachOpeningItsScreen() {
        main = openSettings();
        RecyclerView grid = list(shown(main));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Manage Category", rowText(grid, 1, R.id.tvTitle));

        Class<?>[] screens = {ManageUsersFragment.class, ManageCategoryFragment.class, FeedbackFragment.class, ManageContactsFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // The list is looked up again on every pass, because coming back from the back stack
            // can give Settings a new view and leave an older RecyclerView detached.
            tapRow(list(shown(main)), i, R.id.mLayout);
            assertEquals(screens[i], shown(main).getClass());
            if (i == 1) assertEquals("1", shown(main).requireArguments().getString("mUserId"));
            main.onBackPressed();
            // Idling after Back lets the pop transaction finish before the screen type is checked.
            idle();
            assertTrue(shown(main) instanceof SettingsFragment);
        }
    }
}
