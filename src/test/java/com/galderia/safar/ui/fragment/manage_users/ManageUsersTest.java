/*
 * Tests the admin user list reached from the settings grid. It covers row texts and name order,
 * refresh, adding and editing through one dialog, the jump to a user's categories, the form's
 * check order, and the offline and server-down paths. openUsers() stores the activity in main and
 * returns the list only once rows have loaded, so every test starts from the two seeded users.
 * fill() always writes into the newest dialog and sets the address to a fixed value.
 */
package com.galderia.safar.ui.fragment.manage_users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galderia.safar.AppTestCase;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.user_category.UserCategoryFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.SafarServer;

@RunWith(RobolectricTestRunner.class)
public class ManageUsersTest extends AppTestCase {

    /**
     * Set by openUsers(). Tests read shown fragments and strings through it.
     */
    private MainActivity main;

    /** Settings grid, users tile, then waits for the list. */
    private RecyclerView openUsers() {
        main = openSettings();
        // Index 0 of the settings grid is the users tile.
        tapRow(main.findViewById(R.id.mRecyclerView), 0, R.id.mLayout);
        waitFor(() -> shown(main) instanceof ManageUsersFragment);
        RecyclerView list = shown(main).getView().findViewById(R.id.mRecyclerView);
        // The list loads from the server after the fragment shows, so this second wait is needed
        // before counting rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Always fills the latest dialog, so it must run right after that dialog opens. type and
     * status are spinner positions, and 0 leaves the choice unmade.
     */
    private static Dialog fill(String name, String phone, String userName, String password, int type, int status) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etNumber)).setText(phone);
        ((EditText) dialog.findViewById(R.id.etAddress)).setText("Street 1");
        ((EditText) dialog.findViewById(R.id.etUserName)).setText(userName);
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        ((Spinner) dialog.findViewById(R.id.spType)).setSelection(type);
        ((Spinner) dialog.findViewById(R.id.spStatus)).setSelection(status);
        return dialog;
    }

    @Test
    public void usersTileListsUsersSortedByNameWithTheirRowTextsAndRefreshes() throws Exception {
        RecyclerView list = openUsers();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Admin", text(list, 0, R.id.tvName));
        // Row formats: the user name followed by {login}, the type followed by its status in
        // braces, and the date as stored.
        assertEquals("admin {login}", text(list, 0, R.id.tvUserName));
        assertEquals("9000000001", text(list, 0, R.id.tvNumber));
        assertEquals("2024-01-01 09:00:00", text(list, 0, R.id.tvDate));
        assertEquals("Admin {Active}", text(list, 0, R.id.tvTypeStatus));
        assertEquals("Guest", text(list, 1, R.id.tvName));

        addUser("bob", "secret1", "User", "Active");
        UserGrantsTestCase.pullToRefresh(shown(main).getView());
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Names sort without regard to case. "bob" lands between "Admin" and "Guest", where a
        // plain code-point sort would put it last.
        assertEquals("bob", text(list, 1, R.id.tvName));
        assertTrue(shown(main).getView().findViewById(R.id.mFloating).isShown());
    }

    @Test
    public void addThenEditAUserThroughTheDialogAndTheServerKeepsThePassword() {
        RecyclerView list = openUsers();
        shown(main).getView().findViewById(R.id.mFloating).performClick();
        Dialog add = fill("Carl", "9000000003", "carl", "carl123", 1, 1);
        add.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> !add.isShowing());
        assertEquals("User added", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("carl {login}", text(list, 2, R.id.tvUserName));
        // Type 1 with status 1 gives "User {Active}".
        assertEquals("User {Active}", text(list, 2, R.id.tvTypeStatus));

        tapRow(list, 2, R.id.ivEdit);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Carl", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        // The edit form is prefilled from the row except the password, which stays empty.
        assertEquals("", ((EditText) edit.findViewById(R.id.etPassword)).getText().toString());
        assertEquals(1, ((Spinner) edit.findViewById(R.id.spType)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) edit.findViewById(R.id.spStatus)).getSelectedItemPosition());
        assertEquals(main.getString(R.string.update_text), ((TextView) edit.findViewById(R.id.tvSubmit)).getText().toString());
        ((EditText) edit.findViewById(R.id.etName)).setText("Carla");
        ((Spinner) edit.findViewById(R.id.spType)).setSelection(3);
        ((Spinner) edit.findViewById(R.id.spStatus)).setSelection(2);
        // spType 3 with spStatus 2 gives "Member {Inactive}".
        edit.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> !edit.isShowing());
        assertEquals("User updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Carla", text(list, 2, R.id.tvName));
        assertEquals("Member {Inactive}", text(list, 2, R.id.tvTypeStatus));

        Map<String, String> login = new HashMap<>();
        login.put("user_name", "carl");
        login.put("password", "carl123");
        login.put("token", "");
        // Logging in with the password set at creation still succeeds after an edit with an empty
        // password field, so an update leaves the stored password alone.
        assertEquals("1", new ApiClient().getApiService().login(login).toBlocking().first().getStatus());
    }

    @Test
    public void tappingAUserOpensTheirCategories() {
        RecyclerView list = openUsers();
        tapRow(list, 1, R.id.mLayout);
        waitFor(() -> shown(main) instanceof UserCategoryFragment);
        // Row 1's user id is passed to the categories screen as the mUserId argument.
        assertEquals("38", shown(main).getArguments().getString("mUserId"));
    }

    @Test
    public void userFormRulesComeInOrderAndOnlyAnAddNeedsAPassword() {
        RecyclerView list = openUsers();
        shown(main).getView().findViewById(R.id.mFloating).performClick();
        // Each case fills one more field and expects the next check's message: name, user name,
        // mobile, password, user type. The resource ids travel as strings and are parsed back at
        // the assert.
        String[][] cases = {{"", "", "", "", R.string.enter_name + ""}, {"Dan", "", "", "", R.string.enter_user_name + ""},
                {"Dan", "", "dan", "", R.string.enter_mobile_number + ""}, {"Dan", "900", "dan", "", R.string.enter_password + ""},
                {"Dan", "900", "dan", "dan123", R.string.select_user_type + ""}};
        for (String[] c : cases) {
            Dialog dialog = fill(c[0], c[1], c[2], c[3], 0, 0);
            dialog.findViewById(R.id.tvSubmit).performClick();
            assertEquals(main.getString(Integer.parseInt(c[4])), ShadowToast.getTextOfLatestToast());
            // A failed check keeps the dialog open, so the loop reuses it.
            assertTrue(dialog.isShowing());
        }
        fill("Dan", "900", "dan", "dan123", 1, 0).findViewById(R.id.tvSubmit).performClick();
        // Once a type is chosen, the status is the last check.
        assertEquals(main.getString(R.string.select_user_status), ShadowToast.getTextOfLatestToast());

        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        tapRow(list, 0, R.id.ivEdit);
        Dialog edit = ShadowDialog.getLatestDialog();
        UserGrantsTestCase.online(false);
        edit.findViewById(R.id.tvSubmit).performClick();
        // An edit with the password left empty gets past every form check to the network check, so
        // only an add requires a password.
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
    }

    @Test
    public void refreshWithoutNetworkOrServerShowsTheirMessagesAndKeepsTheList() throws Exception {
        RecyclerView list = openUsers();
        UserGrantsTestCase.online(false);
        UserGrantsTestCase.pullToRefresh(shown(main).getView());
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());

        UserGrantsTestCase.online(true);
        SafarServer.stop();
        UserGrantsTestCase.pullToRefresh(shown(main).getView());
        waitFor(() -> main.getString(R.string.try_again_after).equals(ShadowToast.getTextOfLatestToast()));
        // A failed refresh keeps the two loaded rows and stops the refresh spinner.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) shown(main).getView().findViewById(R.id.swipe_container)).isRefreshing());
    }
}
