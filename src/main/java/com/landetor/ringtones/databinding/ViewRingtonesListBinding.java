/*
 * Wraps the plain ringtones list layout, which has no data-binding tags: a FrameLayout root and a
 * required RecyclerView looked up by ID. bind is the only way to get an instance, and it refuses
 * to build one when the list is absent.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.landetor.ringtones.R;

/**
 * View binding of R.layout.view_ringtones_list, a plain layout that a data-bound layout includes.
 */
public final class ViewRingtonesListBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ringtonesList;


  private ViewRingtonesListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView ringtonesList) {
    this.rootView = rootView;
    this.ringtonesList = ringtonesList;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRingtonesListBinding bind(@NonNull View rootView) {
    // The lookup covers the root and its whole subtree.
    androidx.recyclerview.widget.RecyclerView ringtonesList = rootView.findViewById(R.id.ringtones_list);
    if (ringtonesList == null) {
      // Reports the missing id by resource name instead of returning a half-filled holder.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ringtones_list));
    }
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ViewRingtonesListBinding((android.widget.FrameLayout) rootView, ringtonesList);
  }
}
