/*
 * Sets the fragment's package-private adapter and presenter fields directly, so dependency
 * injection can fill them from outside the class.
 */
package com.galderia.safar.ui.fragment.gallery_image;

public final class GalleryImageFragmentInjector {

	public static void injectAdapter(final GalleryImageFragment fragment, final GalleryImageAdapter adapter) {
		fragment.adapter = adapter;
	}

	public static void injectPresenter(final GalleryImageFragment fragment, final GalleryImagePresenter presenter) {
		fragment.presenter = presenter;
	}
}
