/*
 * Builds a new FeedbackPresenter on each get call, reading the DataManager from the provider at
 * that moment. Nothing is cached, and create is a static shortcut to the constructor.
 */
package com.galderia.safar.ui.fragment.feedback_request;

import data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public FeedbackPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FeedbackPresenter get() {
        // The provider is queried per call rather than once at construction.
        return new FeedbackPresenter(
                dataManagerProvider.get()
        );
    }

    public static Factory<FeedbackPresenter> create(Provider<DataManager> dataManagerProvider) {
        return new FeedbackPresenter_Factory(dataManagerProvider);
    }
}
