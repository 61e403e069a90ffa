/*
 * Declares the ringtones screen's views and its view model slot, plus inflate and bind, which
 * build the concrete binding. The fields are final and filled once by the subclass from id-mapped
 * views. The list include arrives already wrapped in its own binding.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.R;
import com.landetor.ringtones.ui.viewmodels.RingtonesViewModel;

/**
 * Typed view holder for R.layout.fragment_ringtones: a category's header, unlock button and ringtones list.
 */
public abstract class FragmentRingtonesBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabelForUnlockBtn;

  @NonNull
  public final TextView headerCategoryName;

  /**
   * Nested binding for the list include, built by the subclass from the include's root view.
   */
  @NonNull
  public final ViewRingtonesListBinding includeRingonesList;

  /**
   * Found by id, along with adLabelForUnlockBtn; this binding sets neither, so their text and
   * visibility come from the caller.
   */
  @NonNull
  public final Button mlUnlockButton;

  /**
   * Found by id; no expression here touches it, so the caller shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Stored by setViewModel; no expression reads it, so changing it only marks the binding dirty.
   */
  @Bindable
  protected RingtonesViewModel mViewModel;

  /**
   * Parameters follow the alphabetical field order; the subclass maps array slots to them.
   */
  protected FragmentRingtonesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adLabelForUnlockBtn, TextView headerCategoryName, ViewRingtonesListBinding includeRingonesList, Button mlUnlockButton, ProgressBar progressBarLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabelForUnlockBtn = adLabelForUnlockBtn;
    this.headerCategoryName = headerCategoryName;
    this.includeRingonesList = includeRingonesList;
    this.mlUnlockButton = mlUnlockButton;
    this.progressBarLoading = progressBarLoading;
  }

  /**
   * The subclass implements this; it also sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable RingtonesViewModel viewModel);

  @Nullable
  public RingtonesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentRingtonesBinding>inflateInternal(inflater, R.layout.fragment_ringtones, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentRingtonesBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from the ringtones layout.
    return (FragmentRingtonesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ringtones);
  }
}
