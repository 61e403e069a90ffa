/*
 * Gives typed inflate and bind entry points for the set-as options layout. All of them delegate to
 * ViewDataBinding with the default component. The base class keeps no state, and which concrete
 * subclass gets built depends on the view's tag.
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
 * Typed view holder for R.layout.view_single_ringtone_set_as_options, which binds no view.
 */
public abstract class ViewSingleRingtoneSetAsOptionsBinding extends ViewDataBinding {
  /**
   * Subclasses pass 0 as the local field count, as nothing observable is bound.
   */
  protected ViewSingleRingtoneSetAsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSingleRingtoneSetAsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewSingleRingtoneSetAsOptionsBinding>inflateInternal(inflater, R.layout.view_single_ringtone_set_as_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSingleRingtoneSetAsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  /**
   * The concrete class is chosen from the layout id and the view's tag, so a density-specific
   * variant may come back.
   */
  public static ViewSingleRingtoneSetAsOptionsBinding bind(@NonNull View view) {
    return (ViewSingleRingtoneSetAsOptionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_single_ringtone_set_as_options);
  }
}
