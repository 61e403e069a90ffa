/*
 * Wraps the plain categories layout, which uses no data-binding tags: a FrameLayout root holding a
 * required RecyclerView found by ID. Instances come only from bind, which checks that the child
 * exists before it builds the holder.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.landetor.ringtones.R;

/**
 * View binding of R.layout.view_categories_list, a plain layout that a data-bound layout includes.
 */
public final class ViewCategoriesListBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoriesList;


  private ViewCategoriesListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView categoriesList) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesListBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants.
    androidx.recyclerview.widget.RecyclerView categoriesList = rootView.findViewById(R.id.categories_list);
    if (categoriesList == null) {
      // The message uses the resource name of the missing id, which makes a layout that lacks it
      // easy to spot.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.categories_list));
    }
    // Throws ClassCastException if the given root is not a FrameLayout.
    return new ViewCategoriesListBinding((android.widget.FrameLayout) rootView, categoriesList);
  }
}
