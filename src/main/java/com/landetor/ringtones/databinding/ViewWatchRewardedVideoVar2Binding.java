/*
 * Typed entry points for the view_watch_rewarded_video_var_2 layout. Both inflate overloads and
 * bind pass its layout id and the default binding component to the ViewDataBinding base, which
 * creates the concrete binding.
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
 * Typed view holder for R.layout.view_watch_rewarded_video_var_2, which binds no view.
 */
public abstract class ViewWatchRewardedVideoVar2Binding extends ViewDataBinding {
  protected ViewWatchRewardedVideoVar2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewWatchRewardedVideoVar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. Either way the returned binding
    // wraps the layout's root view.
    return ViewDataBinding.<ViewWatchRewardedVideoVar2Binding>inflateInternal(inflater, R.layout.view_watch_rewarded_video_var_2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWatchRewardedVideoVar2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  public static ViewWatchRewardedVideoVar2Binding bind(@NonNull View view) {
    return (ViewWatchRewardedVideoVar2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_watch_rewarded_video_var_2);
  }
}
