/*
 * Checks the notifications screen opened from the navigation drawer. It must be the notification
 * fragment, under the notifications toolbar title, with a list of 24 rows. A pull to refresh must
 * then stop the spinner and leave the same 24 rows.
 */
package com.galderia.safar.ui.fragment.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppTestCase {

    @Test
    public void opensWithItsTitleAndTheListItBuildsAndRefreshStopsTheSpinner() throws Exception {
        MainActivity main = openFromDrawer(R.id.nav_notifications);
        assertEquals(NotificationFragment.class, shown(main).getClass());
        assertEquals(main.getString(R.string.notifications), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = shown(main).getView().findViewById(R.id.mRecyclerView);
        assertEquals(24, list.getAdapter().getItemCount());

        SwipeRefreshLayout swipe = shown(main).getView().findViewById(R.id.swipe_container);
        // The spinner is switched on by hand first, so the false check below shows the refresh
        // turned it off, not that it never started.
        swipe.setRefreshing(true);
        pullToRefresh(shown(main).getView());
        assertFalse(swipe.isRefreshing());
        assertEquals(24, list.getAdapter().getItemCount());
    }
}
