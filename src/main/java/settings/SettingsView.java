/*
 * Three callbacks; openItem receives the tile's position.
 */
package settings;

/** What SettingsPresenter and SettingsAdapter ask of the settings grid; openItem opens tile n. */
public interface SettingsView {
    void onViewReady();
    void initView();
    void openItem(int position);
}
