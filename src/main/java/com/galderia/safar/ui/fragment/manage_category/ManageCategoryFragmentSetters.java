/*
 * Assigns a ManageCategoryFragment's adapter and presenter fields directly, the same two fields
 * marked with @Inject.
 */
package com.galderia.safar.ui.fragment.manage_category;

public final class ManageCategoryFragmentSetters {
   public static void setAdapter(ManageCategoryFragment holder, ManageCategoryAdapter adapter) {
      holder.adapter = adapter;
   }

   public static void setPresenter(ManageCategoryFragment holder, ManageCategoryPresenter presenter) {
      holder.presenter = presenter;
   }
}
