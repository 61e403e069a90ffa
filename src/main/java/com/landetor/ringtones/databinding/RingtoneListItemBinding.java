/*
 * Abstract typed holder for one ringtone list row, exposing four TextViews, the play/stop and
 * favorite ImageButtons, and two bindable variables. The ringtone supplies the row's own data,
 * while the RingtoneListItem supplies player state that decides whether this row is the current
 * one. Without the list item the implementation always shows the play icon and no progress. The
 * static factories inflate a new row or bind an existing view, after which callers set the
 * variables.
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
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem;

/**
 * Typed view holder for R.layout.ringtone_list_item: a ringtone's number, name, duration, play/stop state, progress and favorite toggle.
 */
public abstract class RingtoneListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton playStopButton;

  @NonNull
  public final TextView ringtoneDuration;

  @NonNull
  public final TextView ringtoneName;

  @NonNull
  public final TextView ringtoneNumber;

  @NonNull
  public final TextView ringtoneProgress;

  @Bindable
  protected RingtoneFullData mRingtone;

  @Bindable
  protected RingtoneListItem mRingtoneListItem;

  protected RingtoneListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton favoriteButton, ImageButton playStopButton, TextView ringtoneDuration, TextView ringtoneName, TextView ringtoneNumber, TextView ringtoneProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.playStopButton = playStopButton;
    this.ringtoneDuration = ringtoneDuration;
    this.ringtoneName = ringtoneName;
    this.ringtoneNumber = ringtoneNumber;
    this.ringtoneProgress = ringtoneProgress;
  }

  public abstract void setRingtone(@Nullable RingtoneFullData ringtone);

  @Nullable
  public RingtoneFullData getRingtone() {
    return mRingtone;
  }

  public abstract void setRingtoneListItem(@Nullable RingtoneListItem ringtoneListItem);

  @Nullable
  public RingtoneListItem getRingtoneListItem() {
    return mRingtoneListItem;
  }

  @NonNull
  public static RingtoneListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RingtoneListItemBinding>inflateInternal(inflater, R.layout.ringtone_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RingtoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RingtoneListItemBinding bind(@NonNull View view) {
    return (RingtoneListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ringtone_list_item);
  }
}
