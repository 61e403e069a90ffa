/*
 * Abstract typed holder for the single-ringtone screen: it exposes the name TextView, the binding
 * of the included player layout, and one bindable ringtone variable. Callers inflate or bind
 * through the static factories, then pass data with setRingtone. The implementation turns that
 * value into the name text and into the player's own ringtone variable. getRingtone returns the
 * last value set, or null before any.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.ringtones.relations.RingtoneFullData;
import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.fragment_single_ringtone: one ringtone's name and its player.
 */
public abstract class FragmentSingleRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final ViewSingleRingtonePlayerBinding includePlayer;

  @NonNull
  public final TextView singleRingtoneName;

  @Bindable
  protected RingtoneFullData mRingtone;

  protected FragmentSingleRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewSingleRingtonePlayerBinding includePlayer, TextView singleRingtoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePlayer = includePlayer;
    this.singleRingtoneName = singleRingtoneName;
  }

  public abstract void setRingtone(@Nullable RingtoneFullData ringtone);

  @Nullable
  public RingtoneFullData getRingtone() {
    return mRingtone;
  }

  @NonNull
  public static FragmentSingleRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSingleRingtoneBinding>inflateInternal(inflater, R.layout.fragment_single_ringtone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSingleRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSingleRingtoneBinding bind(@NonNull View view) {
    return (FragmentSingleRingtoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_single_ringtone);
  }
}
