package settings;

/** What SettingsPresenter and SettingsAdapter ask of the settings grid; getItem opens tile n. */
public interface SettingsView {
    void onViewReady();
    void initView();
    void getItem(int position);
}
