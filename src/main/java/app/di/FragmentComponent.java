/*
 * Injects screens. Each overload fills one concrete activity or fragment type, and the overload is
 * chosen at compile time by the argument's static type, so a screen must call inject(this) from
 * its own class, not from a base class. Activities get their component from
 * BaseActivity.getActivityComponent, which is made once per activity from a ScreenModule around
 * it. Fragments borrow their host activity's component through BaseFragment.getFragmentComponent.
 */
package app.di;

import com.galderia.safar.ui.activity.login.LoginActivity;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.activity.manage_video.ManageVideoActivity;
import com.galderia.safar.ui.activity.splash.SplashActivity;
import com.galderia.safar.ui.activity.user_video.UserVideoActivity;
import com.galderia.safar.ui.activity.video.VideoActivity;
import com.galderia.safar.ui.fragment.album.AlbumFragment;
import com.galderia.safar.ui.fragment.contacts.ContactsFragment;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackFragment;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImageFragment;
import com.galderia.safar.ui.fragment.help.HelpFragment;
import com.galderia.safar.ui.fragment.home.HomeFragment;
import com.galderia.safar.ui.fragment.manage_album.ManageAlbumFragment;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryFragment;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsFragment;
import com.galderia.safar.ui.fragment.manage_images.ManageImageFragment;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersFragment;
import com.galderia.safar.ui.fragment.notification.NotificationFragment;
import com.galderia.safar.ui.fragment.privacy_policy.PrivacyFragment;
import com.galderia.safar.ui.fragment.profile.ProfileFragment;
import com.galderia.safar.ui.fragment.settings.SettingsFragment;
import com.galderia.safar.ui.fragment.user_album.UserAlbumFragment;
import com.galderia.safar.ui.fragment.user_category.UserCategoryFragment;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImageFragment;

/**
 * A screen's injector: sets the presenter (and adapters) of each screen it is given.
 */
public interface FragmentComponent {
    /**
     * Fragments must be hosted by a BaseActivity, because getFragmentComponent returns null
     * otherwise and there is then nothing to call inject on.
     */
    void inject(FeedbackFragment fragment);

    void inject(UserImageFragment fragment);

    void inject(NotificationFragment fragment);

    void inject(ManageImageFragment fragment);

    void inject(HomeFragment fragment);

    /**
     * Activity overloads use the component the activity itself caches, so one activity and all its
     * fragments share one injector.
     */
    void inject(SplashActivity activity);

    void inject(VideoActivity activity);

    void inject(HelpFragment fragment);

    void inject(LoginActivity activity);

    void inject(AlbumFragment fragment);

    void inject(ContactsFragment fragment);

    void inject(UserVideoActivity activity);

    void inject(ManageUsersFragment fragment);

    void inject(UserCategoryFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(ManageContactsFragment fragment);

    void inject(ManageVideoActivity activity);

    void inject(ProfileFragment fragment);

    void inject(ManageCategoryFragment fragment);

    void inject(MainActivity activity);

    void inject(ManageAlbumFragment fragment);

    void inject(PrivacyFragment fragment);

    void inject(GalleryImageFragment fragment);

    /**
     * Adding a screen needs a new overload here; without one, that screen's inject(this) call does
     * not compile.
     */
    void inject(UserAlbumFragment fragment);
}
