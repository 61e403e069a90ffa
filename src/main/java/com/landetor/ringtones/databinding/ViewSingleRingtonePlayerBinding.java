/*
 * Base binding for the single-ringtone player layout. It exposes the duration and progress labels
 * and the play/stop button, and holds the RingtoneFullData variable that drives the duration text.
 * setRingtone is abstract so the subclass can set its dirty bit and schedule a rebind; getRingtone
 * only returns the stored field. The inflate overloads and bind delegate to ViewDataBinding with
 * the default component.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.ringtones.relations.RingtoneFullData;
import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.view_single_ringtone_player: play/stop, progress and duration of one ringtone.
 */
public abstract class ViewSingleRingtonePlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final ImageButton playerPlayStop;

  @NonNull
  public final TextView playerProgress;

  @Bindable
  protected RingtoneFullData mRingtone;

  /**
   * The three widgets arrive already cast from the subclass's slot array and are assigned after
   * super returns.
   */
  protected ViewSingleRingtonePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView playerDuration, ImageButton playerPlayStop, TextView playerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerDuration = playerDuration;
    this.playerPlayStop = playerPlayStop;
    this.playerProgress = playerProgress;
  }

  /**
   * null is allowed; the subclass then binds a null duration text.
   */
  public abstract void setRingtone(@Nullable RingtoneFullData ringtone);

  @Nullable
  public RingtoneFullData getRingtone() {
    return mRingtone;
  }

  @NonNull
  public static ViewSingleRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewSingleRingtonePlayerBinding>inflateInternal(inflater, R.layout.view_single_ringtone_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSingleRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached root must be attached by the caller, and the XML root's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  public static ViewSingleRingtonePlayerBinding bind(@NonNull View view) {
    return (ViewSingleRingtonePlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_single_ringtone_player);
  }
}
