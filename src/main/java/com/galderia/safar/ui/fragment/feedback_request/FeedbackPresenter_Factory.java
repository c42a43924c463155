package com.galderia.safar.ui.fragment.feedback_request;

import a5.DataManager;

/**
 * Each get() builds a new FeedbackPresenter, taking the DataManager from the provider at that
 * moment.
 */
public final class FeedbackPresenter_Factory implements h6.b_2<FeedbackPresenter> {
    private final s7.a_2<DataManager> dataManagerProvider;

    public FeedbackPresenter_Factory(s7.a_2<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FeedbackPresenter get() {
        return new FeedbackPresenter(
                dataManagerProvider.get()
        );
    }

    public static h6.b_2<FeedbackPresenter> create(s7.a_2<DataManager> dataManagerProvider) {
        return new FeedbackPresenter_Factory(dataManagerProvider);
    }
}
