/*
 * Sets the injected presenter and adapter fields of a VideoActivity directly, with one static
 * method per field.
 */
package com.galderia.safar.ui.activity.video;

public final class VideoActivityInjector {
  public static void injectPresenter(VideoActivity instance, VideoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(VideoActivity instance, VideoAdapter adapter) {
    instance.adapter = adapter;
  }
}
