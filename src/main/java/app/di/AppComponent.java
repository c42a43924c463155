/*
 * Root injector: each createSubcomponent call builds one screen's FragmentComponent from its
 * ScreenModule.
 */
package app.di;

import screen.ScreenModule;

/**
 * The application's component; each screen asks it for an injector.
 */
public interface AppComponent {
    FragmentComponent createSubcomponent(ScreenModule module);
}
