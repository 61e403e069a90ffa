/*
 * Abstract typed holder for the fullscreen_premium layout, with nothing to set beyond the
 * inherited root and lifecycle methods. The first inflate overload creates a new view tree through
 * ViewDataBinding.inflateInternal, the second delegates to it without a parent, and bind wraps a
 * view already inflated from this layout.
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
 * Typed view holder for R.layout.fullscreen_premium, which binds no view.
 */
public abstract class FullscreenPremiumBinding extends ViewDataBinding {
  protected FullscreenPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FullscreenPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FullscreenPremiumBinding>inflateInternal(inflater, R.layout.fullscreen_premium, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullscreenPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached, and LayoutInflater
    // ignores the layout parameters written on it.
    return inflate(inflater, null, false);
  }

  public static FullscreenPremiumBinding bind(@NonNull View view) {
    return (FullscreenPremiumBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fullscreen_premium);
  }
}
