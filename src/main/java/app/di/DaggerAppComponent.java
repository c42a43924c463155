/*
 * Builds the app's object graph by hand and hands presenters and list adapters to activities and
 * fragments. The builder must get an AppModule before build(). The constructor then creates one
 * DataManager provider and, from it, one caching provider per presenter type. createSubcomponent
 * returns an inner injector whose inject overloads each route one screen to a private helper. Each
 * helper sets that screen's presenter from the outer component's cached provider and, for screens
 * that list items, a new adapter. Presenters are therefore shared by every injector this component
 * creates, while adapters are created anew on each inject call.
 */
package app.di;

import data.DataManager;
import screen.ScreenModule;
import com.galderia.safar.ui.activity.login.LoginActivity;
import com.galderia.safar.ui.activity.login.LoginActivityMembersInjector;
import com.galderia.safar.ui.activity.login.LoginPresenter;
import com.galderia.safar.ui.activity.login.LoginPresenter_Factory;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.activity.main.MainActivityInjector;
import com.galderia.safar.ui.activity.main.MainPresenter;
import com.galderia.safar.ui.activity.main.MainPresenterFactory;
import com.galderia.safar.ui.activity.manage_video.ManageVideoActivity;
import com.galderia.safar.ui.activity.manage_video.ManageVideoActivityInjector;
import com.galderia.safar.ui.activity.manage_video.ManageVideoAdapter;
import com.galderia.safar.ui.activity.manage_video.ManageVideoPresenter;
import com.galderia.safar.ui.activity.manage_video.ManageVideoPresenterFactory;
import com.galderia.safar.ui.activity.splash.SplashActivity;
import com.galderia.safar.ui.activity.splash.SplashActivityInjector;
import com.galderia.safar.ui.activity.user_video.UserVideoActivity;
import com.galderia.safar.ui.activity.user_video.UserVideoActivityInjector;
import com.galderia.safar.ui.activity.user_video.UserVideoAdapter;
import com.galderia.safar.ui.activity.user_video.UserVideoPresenter;
import com.galderia.safar.ui.activity.user_video.UserVideoPresenter_Factory;
import com.galderia.safar.ui.activity.video.VideoActivity;
import com.galderia.safar.ui.activity.video.VideoActivityInjector;
import com.galderia.safar.ui.activity.video.VideoAdapter;
import com.galderia.safar.ui.activity.video.VideoPresenter;
import com.galderia.safar.ui.activity.video.VideoPresenter_Factory;
import com.galderia.safar.ui.fragment.album.AlbumAdapter;
import com.galderia.safar.ui.fragment.album.AlbumFragment;
import com.galderia.safar.ui.fragment.album.AlbumFragmentInjector;
import com.galderia.safar.ui.fragment.album.AlbumPresenter;
import com.galderia.safar.ui.fragment.album.AlbumPresenterFactory;
import com.galderia.safar.ui.fragment.contacts.ContactsAdapter;
import com.galderia.safar.ui.fragment.contacts.ContactsFragment;
import com.galderia.safar.ui.fragment.contacts.ContactsFragmentFieldSetter;
import com.galderia.safar.ui.fragment.contacts.ContactsPresenter;
import com.galderia.safar.ui.fragment.contacts.ContactsPresenter_Factory;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackAdapter;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackFragment;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackFragmentFieldSetter;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackPresenter;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackPresenter_Factory;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImageAdapter;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImageFragment;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImageFragmentInjector;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImagePresenter;
import com.galderia.safar.ui.fragment.gallery_image.GalleryImagePresenter_Factory;
import com.galderia.safar.ui.fragment.help.HelpFragment;
import com.galderia.safar.ui.fragment.help.HelpFragmentInjector;
import com.galderia.safar.ui.fragment.help.HelpPresenter;
import com.galderia.safar.ui.fragment.help.HelpPresenterFactory;
import com.galderia.safar.ui.fragment.home.CategoryListPresenter;
import com.galderia.safar.ui.fragment.home.CategoryListPresenterFactory;
import com.galderia.safar.ui.fragment.home.HomeAdapter;
import com.galderia.safar.ui.fragment.home.HomeFragment;
import com.galderia.safar.ui.fragment.home.HomeFragmentInjector;
import com.galderia.safar.ui.fragment.manage_album.ManageAlbumAdapter;
import com.galderia.safar.ui.fragment.manage_album.ManageAlbumFragment;
import com.galderia.safar.ui.fragment.manage_album.ManageAlbumFragmentSetter;
import com.galderia.safar.ui.fragment.manage_album.ManageAlbumPresenter;
import com.galderia.safar.ui.fragment.manage_album.ManageAlbumPresenterFactory;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryAdapter;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryFragment;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryFragmentSetters;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryPresenter;
import com.galderia.safar.ui.fragment.manage_category.ManageCategoryPresenter_Factory;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsAdapter;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsFieldSetter;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsFragment;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsPresenter;
import com.galderia.safar.ui.fragment.manage_contacts.ManageContactsPresenterFactory;
import com.galderia.safar.ui.fragment.manage_images.ManageImageAdapter;
import com.galderia.safar.ui.fragment.manage_images.ManageImageFragment;
import com.galderia.safar.ui.fragment.manage_images.ManageImageFragmentInjector;
import com.galderia.safar.ui.fragment.manage_images.ManageImagePresenter;
import com.galderia.safar.ui.fragment.manage_images.ManageImagePresenterFactory;
import com.galderia.safar.ui.fragment.manage_images.SelectedImageAdapter;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersAdapter;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersFragment;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersFragmentInjector;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersPresenter;
import com.galderia.safar.ui.fragment.manage_users.ManageUsersPresenter_Factory;
import com.galderia.safar.ui.fragment.notification.NotificationAdapter;
import com.galderia.safar.ui.fragment.notification.NotificationFragment;
import com.galderia.safar.ui.fragment.notification.NotificationFragmentInjector;
import com.galderia.safar.ui.fragment.privacy_policy.PrivacyFragment;
import com.galderia.safar.ui.fragment.privacy_policy.PrivacyFragmentInjector;
import com.galderia.safar.ui.fragment.profile.ProfileFragment;
import com.galderia.safar.ui.fragment.profile.ProfileFragmentInjector;
import com.galderia.safar.ui.fragment.profile.ProfilePresenter;
import com.galderia.safar.ui.fragment.profile.ProfilePresenter_Factory;
import com.galderia.safar.ui.fragment.settings.SettingsAdapter;
import com.galderia.safar.ui.fragment.settings.SettingsFragment;
import com.galderia.safar.ui.fragment.settings.SettingsFragmentInjector;
import com.galderia.safar.ui.fragment.user_album.UserAlbumAdapter;
import com.galderia.safar.ui.fragment.user_album.UserAlbumFragment;
import com.galderia.safar.ui.fragment.user_album.UserAlbumFragmentInjector;
import com.galderia.safar.ui.fragment.user_album.UserAlbumPresenter;
import com.galderia.safar.ui.fragment.user_album.UserAlbumPresenter_Factory;
import com.galderia.safar.ui.fragment.user_category.UserCategoryAdapter;
import com.galderia.safar.ui.fragment.user_category.UserCategoryFragment;
import com.galderia.safar.ui.fragment.user_category.UserCategoryFragment_MembersInjector;
import com.galderia.safar.ui.fragment.user_category.UserCategoryPresenter;
import com.galderia.safar.ui.fragment.user_category.UserCategoryPresenter_Factory;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImageAdapter;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImageFragment;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImageFragmentInjector;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImagePresenter;
import com.galderia.safar.ui.fragment.user_image_gallery.UserImagePresenter_Factory;
import splash.SplashModule;
import splash.SplashPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import notification.NotificationModule;
import notification.NotificationPresenter;
import privacy.PrivacyModule;
import privacy.PrivacyPresenter;
import settings.SettingsModule;
import settings.SettingsPresenter;

/**
 * Must be created through builder(); the constructor is private and takes the Builder so that
 * build() can check the required module first.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Single source of DataManager handed to every presenter factory below. It is set first in
   * initialize because each presenter provider is built on top of it.
   */
  private Provider<DataManager> serviceProvider;

  /**
   * Each presenter field below holds a DoubleCheck-wrapped provider. Its first get() builds the
   * presenter and later calls return that same object for the life of this component.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Holds the MainPresenter provider used by injectMainActivity. The field names ending in
   * InjectorProvider hold presenter providers, not injectors.
   */
  private Provider<MainPresenter> mainActivityInjectorProvider;

  private Provider<LoginPresenter> loginActivityInjectorProvider;

  private Provider<VideoPresenter> videoActivityInjectorProvider;

  private Provider<UserVideoPresenter> userVideoActivityInjectorProvider;

  private Provider<ManageVideoPresenter> manageVideoActivityInjectorProvider;

  /**
   * Provider of CategoryListPresenter, read only when a HomeFragment is injected.
   */
  private Provider<CategoryListPresenter> homeFragmentInjectorProvider;

  private Provider<AlbumPresenter> albumFragmentInjectorProvider;

  private Provider<GalleryImagePresenter> galleryImageFragmentInjectorProvider;

  private Provider<ContactsPresenter> contactsFragmentInjectorProvider;

  /**
   * Settings, notification, privacy and splash presenters come from static module methods rather
   * than factory classes, but they are cached the same way.
   */
  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<ManageUsersPresenter> manageUsersFragmentInjectorProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<HelpPresenter> helpFragmentInjectorProvider;

  private Provider<FeedbackPresenter> feedbackFragmentInjectorProvider;

  private Provider<ManageCategoryPresenter> manageCategoryFragmentInjectorProvider;

  private Provider<ManageImagePresenter> manageImageFragmentInjectorProvider;

  private Provider<ManageAlbumPresenter> manageAlbumFragmentInjectorProvider;

  private Provider<ManageContactsPresenter> manageContactsFragmentInjectorProvider;

  private Provider<UserCategoryPresenter> userCategoryFragmentInjectorProvider;

  private Provider<UserAlbumPresenter> userAlbumFragmentInjectorProvider;

  private Provider<UserImagePresenter> userImageFragmentInjectorProvider;

  private Provider<ProfilePresenter> profileFragmentInjectorProvider;

  private Provider<PrivacyPresenter> privacyPresenterProvider;

  /**
   * Runs initialize with the already validated builder. Build() has confirmed the module is
   * non-null, so ServiceProvider always gets a usable AppModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned builder needs appModule(...) before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers and creates no presenter yet. Presenters are built lazily on the first
   * inject call that needs them, so a screen never opened never costs a presenter.
   */
  private void initialize(final Builder builder) {
    // Must come before the presenter providers, because each create(...) call below captures this
    // field's value. If it ran later, they would capture null.
    this.serviceProvider = new ServiceProvider(builder.module);

    // Wrapping in DoubleCheck.provider makes the first get() create the SplashPresenter and every
    // later get() return it. Without the wrapper, each injected SplashActivity would get a fresh
    // presenter.
    this.splashPresenterProvider = DoubleCheck.provider(SplashModule.provideSplashPresenter(serviceProvider));
    this.mainActivityInjectorProvider = DoubleCheck.provider(MainPresenterFactory.create(serviceProvider));
    this.loginActivityInjectorProvider = DoubleCheck.provider(LoginPresenter_Factory.create(serviceProvider));
    this.videoActivityInjectorProvider = DoubleCheck.provider(VideoPresenter_Factory.create(serviceProvider));
    this.userVideoActivityInjectorProvider = DoubleCheck.provider(UserVideoPresenter_Factory.create(serviceProvider));
    this.manageVideoActivityInjectorProvider = DoubleCheck.provider(ManageVideoPresenterFactory.create(serviceProvider));
    // CategoryListPresenter backs HomeFragment. The pairing between presenter and screen is set by
    // which provider each inject helper reads, not by the field name.
    this.homeFragmentInjectorProvider = DoubleCheck.provider(CategoryListPresenterFactory.create(serviceProvider));
    this.albumFragmentInjectorProvider = DoubleCheck.provider(AlbumPresenterFactory.create(serviceProvider));
    this.galleryImageFragmentInjectorProvider = DoubleCheck.provider(GalleryImagePresenter_Factory.create(serviceProvider));
    this.contactsFragmentInjectorProvider = DoubleCheck.provider(ContactsPresenter_Factory.create(serviceProvider));
    // Same caching as the factory-based lines, but the underlying provider comes from
    // SettingsModule.provideSettingsPresenter.
    this.settingsPresenterProvider = DoubleCheck.provider(SettingsModule.provideSettingsPresenter(serviceProvider));
    this.manageUsersFragmentInjectorProvider = DoubleCheck.provider(ManageUsersPresenter_Factory.create(serviceProvider));
    this.notificationPresenterProvider = DoubleCheck.provider(NotificationModule.provideNotificationPresenter(serviceProvider));
    this.helpFragmentInjectorProvider = DoubleCheck.provider(HelpPresenterFactory.create(serviceProvider));
    this.feedbackFragmentInjectorProvider = DoubleCheck.provider(FeedbackPresenter_Factory.create(serviceProvider));
    this.manageCategoryFragmentInjectorProvider = DoubleCheck.provider(ManageCategoryPresenter_Factory.create(serviceProvider));
    this.manageImageFragmentInjectorProvider = DoubleCheck.provider(ManageImagePresenterFactory.create(serviceProvider));
    this.manageAlbumFragmentInjectorProvider = DoubleCheck.provider(ManageAlbumPresenterFactory.create(serviceProvider));
    this.manageContactsFragmentInjectorProvider = DoubleCheck.provider(ManageContactsPresenterFactory.create(serviceProvider));
    this.userCategoryFragmentInjectorProvider = DoubleCheck.provider(UserCategoryPresenter_Factory.create(serviceProvider));
    this.userAlbumFragmentInjectorProvider = DoubleCheck.provider(UserAlbumPresenter_Factory.create(serviceProvider));
    this.userImageFragmentInjectorProvider = DoubleCheck.provider(UserImagePresenter_Factory.create(serviceProvider));
    this.profileFragmentInjectorProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(serviceProvider));
    // Last provider set. After this every field is non-null, so all inject helpers can call get()
    // without checks.
    this.privacyPresenterProvider = DoubleCheck.provider(PrivacyModule.providePrivacyPresenter(serviceProvider));
  }

  /**
   * Each call returns a new injector bound to the given module. All of them read the same
   * presenter providers, so two injectors created from one component hand out the same presenter
   * instances.
   */
  @Override
  public FragmentComponent createSubcomponent(ScreenModule module) {
    return new FragmentInjectorImpl(module);
  }

  /**
   * Adapts AppModule.provideDataManager to the Provider interface. It is not cached here, so each
   * get() asks the module again. Whether that yields one shared DataManager depends on the module.
   */
  private static class ServiceProvider implements Provider<DataManager> {
    private final AppModule module;

    ServiceProvider(AppModule module) {
      this.module = module;
    }

    /**
     * Turns a null from the module into a NullPointerException with the message below. That stops
     * a null DataManager from reaching a presenter, where it would fail later and further from its
     * cause.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          module.provideDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Non-static inner class, so every helper reads the outer component's presenter providers
   * directly. Adapters are the only objects it creates itself.
   */
  private final class FragmentInjectorImpl implements FragmentComponent {
    private final ScreenModule module;

    /**
     * Rejects a null module immediately with NullPointerException, at subcomponent creation time
     * rather than at first injection.
     */
    private FragmentInjectorImpl(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
    }

    /**
     * Each public inject overload only forwards to its matching private helper. The helper's
     * return value is discarded here.
     */
    @Override
    public void inject(FeedbackFragment instance) {
      injectFeedbackFragment(instance);
    }

    @Override
    public void inject(UserImageFragment instance) {
      injectUserImageFragment(instance);
    }

    @Override
    public void inject(NotificationFragment instance) {
      injectNotificationFragment(instance);
    }

    @Override
    public void inject(ManageImageFragment instance) {
      injectManageImageFragment(instance);
    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    @Override
    public void inject(VideoActivity instance) {
      injectVideoActivity(instance);
    }

    @Override
    public void inject(HelpFragment instance) {
      injectHelpFragment(instance);
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    @Override
    public void inject(AlbumFragment instance) {
      injectAlbumFragment(instance);
    }

    @Override
    public void inject(ContactsFragment instance) {
      injectContactsFragment(instance);
    }

    @Override
    public void inject(UserVideoActivity instance) {
      injectUserVideoActivity(instance);
    }

    @Override
    public void inject(ManageUsersFragment instance) {
      injectManageUsersFragment(instance);
    }

    @Override
    public void inject(UserCategoryFragment instance) {
      injectUserCategoryFragment(instance);
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    @Override
    public void inject(ManageContactsFragment instance) {
      injectManageContactsFragment(instance);
    }

    @Override
    public void inject(ManageVideoActivity instance) {
      injectManageVideoActivity(instance);
    }

    @Override
    public void inject(ProfileFragment instance) {
      injectProfileFragment(instance);
    }

    @Override
    public void inject(ManageCategoryFragment instance) {
      injectManageCategoryFragment(instance);
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    @Override
    public void inject(ManageAlbumFragment instance) {
      injectManageAlbumFragment(instance);
    }

    @Override
    public void inject(PrivacyFragment instance) {
      injectPrivacyFragment(instance);
    }

    @Override
    public void inject(GalleryImageFragment instance) {
      injectGalleryImageFragment(instance);
    }

    @Override
    public void inject(UserAlbumFragment instance) {
      injectUserAlbumFragment(instance);
    }

    /**
     * Order inside each helper is presenter first, then adapter. Both are plain field sets, so the
     * order matters only if a setter itself reads the other field.
     */
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      // The first FeedbackFragment injected triggers creation of FeedbackPresenter. A second
      // FeedbackFragment, even from another subcomponent, receives the same presenter object.
      FeedbackFragmentFieldSetter.setPresenter(instance, feedbackFragmentInjectorProvider.get());
      // A new adapter per injection, so two FeedbackFragment instances never share list state even
      // though they share a presenter.
      FeedbackFragmentFieldSetter.setAdapter(instance, new FeedbackAdapter());
      return instance;
    }

    private GalleryImageFragment injectGalleryImageFragment(GalleryImageFragment instance) {
      GalleryImageFragmentInjector.injectPresenter(instance, galleryImageFragmentInjectorProvider.get());
      GalleryImageFragmentInjector.injectAdapter(instance, new GalleryImageAdapter());
      return instance;
    }

    /**
     * Help screens get only a presenter; no adapter is set for HelpFragment.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      HelpFragmentInjector.setPresenter(instance, helpFragmentInjectorProvider.get());
      return instance;
    }

    /**
     * Example: injecting two HomeFragment instances gives both the same CategoryListPresenter,
     * created once on the first get(), but two distinct HomeAdapter objects.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.setPresenter(instance, homeFragmentInjectorProvider.get());
      HomeFragmentInjector.setAdapter(instance, new HomeAdapter());
      return instance;
    }

    /**
     * Login, main, splash, help, privacy and profile screens receive a presenter only. Every other
     * helper also sets at least one adapter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityMembersInjector.injectPresenter(instance, loginActivityInjectorProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.setPresenter(instance, mainActivityInjectorProvider.get());
      return instance;
    }

    private ManageAlbumFragment injectManageAlbumFragment(ManageAlbumFragment instance) {
      ManageAlbumFragmentSetter.setPresenter(instance, manageAlbumFragmentInjectorProvider.get());
      ManageAlbumFragmentSetter.setAdapter(instance, new ManageAlbumAdapter());
      return instance;
    }

    private ManageCategoryFragment injectManageCategoryFragment(
        ManageCategoryFragment instance) {
      ManageCategoryFragmentSetters.setPresenter(instance, manageCategoryFragmentInjectorProvider.get());
      ManageCategoryFragmentSetters.setAdapter(instance, new ManageCategoryAdapter());
      return instance;
    }

    private ManageContactsFragment injectManageContactsFragment(
        ManageContactsFragment instance) {
      ManageContactsFieldSetter.setPresenter(instance, manageContactsFragmentInjectorProvider.get());
      ManageContactsFieldSetter.setAdapter(instance, new ManageContactsAdapter());
      return instance;
    }

    /**
     * The only helper that sets two adapters. ManageImageFragment gets one for its main image list
     * and a separate SelectedImageAdapter, each newly created.
     */
    private ManageImageFragment injectManageImageFragment(ManageImageFragment instance) {
      ManageImageFragmentInjector.setPresenter(instance, manageImageFragmentInjectorProvider.get());
      ManageImageFragmentInjector.setAdapter(instance, new ManageImageAdapter());
      ManageImageFragmentInjector.setSelectedAdapter(instance, new SelectedImageAdapter());
      return instance;
    }

    private ManageUsersFragment injectManageUsersFragment(ManageUsersFragment instance) {
      ManageUsersFragmentInjector.injectPresenter(instance, manageUsersFragmentInjectorProvider.get());
      ManageUsersFragmentInjector.injectAdapter(instance, new ManageUsersAdapter());
      return instance;
    }

    private ManageVideoActivity injectManageVideoActivity(ManageVideoActivity instance) {
      ManageVideoActivityInjector.injectPresenter(instance, manageVideoActivityInjectorProvider.get());
      ManageVideoActivityInjector.injectAdapter(instance, new ManageVideoAdapter());
      return instance;
    }

    /**
     * Reads notificationPresenterProvider, whose presenter comes from NotificationModule rather
     * than a factory class. It is still cached, so every NotificationFragment shares it.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragmentInjector.setPresenter(instance, notificationPresenterProvider.get());
      NotificationFragmentInjector.setAdapter(instance, new NotificationAdapter());
      return instance;
    }

    /**
     * Presenter only, taken from the PrivacyModule-backed cached provider.
     */
    private PrivacyFragment injectPrivacyFragment(PrivacyFragment instance) {
      PrivacyFragmentInjector.setPresenter(instance, privacyPresenterProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragmentInjector.injectPresenter(instance, profileFragmentInjectorProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragmentInjector.injectPresenter(instance, settingsPresenterProvider.get());
      SettingsFragmentInjector.injectAdapter(instance, new SettingsAdapter());
      return instance;
    }

    /**
     * SplashActivity receives the cached SplashPresenter, which is typically the first presenter
     * requested when the app starts.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;
    }

    private UserAlbumFragment injectUserAlbumFragment(UserAlbumFragment instance) {
      UserAlbumFragmentInjector.injectPresenter(instance, userAlbumFragmentInjectorProvider.get());
      UserAlbumFragmentInjector.injectAdapter(instance, new UserAlbumAdapter());
      return instance;
    }

    /**
     * UserCategoryFragment is filled by UserCategoryFragment_MembersInjector, but the effect is
     * the same as the other helpers: a shared presenter plus a new UserCategoryAdapter.
     */
    private UserCategoryFragment injectUserCategoryFragment(UserCategoryFragment instance) {
      UserCategoryFragment_MembersInjector.injectPresenter(instance, userCategoryFragmentInjectorProvider.get());
      UserCategoryFragment_MembersInjector.injectAdapter(instance, new UserCategoryAdapter());
      return instance;
    }

    private UserImageFragment injectUserImageFragment(UserImageFragment instance) {
      UserImageFragmentInjector.injectPresenter(instance, userImageFragmentInjectorProvider.get());
      UserImageFragmentInjector.injectAdapter(instance, new UserImageAdapter());
      return instance;
    }

    private UserVideoActivity injectUserVideoActivity(UserVideoActivity instance) {
      UserVideoActivityInjector.injectPresenter(instance, userVideoActivityInjectorProvider.get());
      UserVideoActivityInjector.injectAdapter(instance, new UserVideoAdapter());
      return instance;
    }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
      VideoActivityInjector.injectPresenter(instance, videoActivityInjectorProvider.get());
      VideoActivityInjector.injectAdapter(instance, new VideoAdapter());
      return instance;
    }

    private AlbumFragment injectAlbumFragment(AlbumFragment instance) {
      AlbumFragmentInjector.setPresenter(instance, albumFragmentInjectorProvider.get());
      AlbumFragmentInjector.setAdapter(instance, new AlbumAdapter());
      return instance;
    }

    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragmentFieldSetter.setPresenter(instance, contactsFragmentInjectorProvider.get());
      ContactsFragmentFieldSetter.setAdapter(instance, new ContactsAdapter());
      return instance;
    }
  }

  /**
   * Collects the single required AppModule. The same builder can call build() again; each call
   * yields a new component with its own presenter caches but the same module object.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    /**
     * Fails fast with NullPointerException on a null module. As a result, module stays null only
     * if this method is never called, which build() checks.
     */
    public Builder appModule(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The only way to get a DaggerAppComponent.
     */
    public AppComponent build() {
      // Guards against calling build() without appModule(...). The exception message names the
      // missing module class by its canonical name.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Passes itself so the constructor can read the module field. Later changes to the builder
      // do not affect this component, because ServiceProvider has already captured the module
      // reference.
      return new DaggerAppComponent(this);
    }
  }
}
