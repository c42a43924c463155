/*
 * Assigns a FeedbackFragment's presenter and adapter fields from outside the class, using two
 * static setters.
 */
package com.galderia.safar.ui.fragment.feedback_request;

public final class FeedbackFragmentFieldSetter {
	public static void setPresenter(FeedbackFragment instance, FeedbackPresenter _presenter) {
		instance.presenter = _presenter;
	}

	public static void setAdapter(FeedbackFragment instance, FeedbackAdapter _adapter) {
		instance.adapter = _adapter;
	}
}
