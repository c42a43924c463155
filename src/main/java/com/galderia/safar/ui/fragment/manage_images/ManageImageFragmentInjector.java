/*
 * Lets the injection code assign ManageImageFragment's adapter, presenter and selectedAdapter
 * fields from outside the fragment. Each setter writes its argument straight into the matching
 * field.
 */
package com.galderia.safar.ui.fragment.manage_images;

/**
 * Injects dependencies into the fields of {@link ManageImageFragment}.
 */
public final class ManageImageFragmentInjector {
 public static void setAdapter(ManageImageFragment instance,
     ManageImageAdapter adapter) {
  instance.adapter = adapter;
 }

 public static void setPresenter(ManageImageFragment instance, ManageImagePresenter presenter) {
  instance.presenter = presenter;
 }

 public static void setSelectedAdapter(ManageImageFragment instance,
     SelectedImageAdapter selectedAdapter) {
  instance.selectedAdapter = selectedAdapter;
 }
}
