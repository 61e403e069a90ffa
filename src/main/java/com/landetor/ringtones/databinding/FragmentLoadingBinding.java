/*
 * Base for the loading screen's binding, with only the inflate and bind factories; the layout
 * names no view, so there are no fields to fill.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.fragment_loading, which binds no view.
 */
public abstract class FragmentLoadingBinding extends ViewDataBinding {
  /**
   * Takes no views; the subclass passes a local field count of 0.
   */
  protected FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentLoadingBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from the loading layout.
    return (FragmentLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loading);
  }
}
