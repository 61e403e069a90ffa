/*
 * Base binding for the empty-favorites layout. It exposes the message label and the browse button
 * as final fields, which the subclass constructor fills from its mapped view array. The inflate
 * overloads and bind delegate to ViewDataBinding with the default component, so callers reach both
 * widgets without findViewById.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.view_favorite_list_empty: the empty favorites message and its browse button.
 */
public abstract class ViewFavoriteListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button browseBtn;

  @NonNull
  public final TextView emptyLabel;

  /**
   * The widgets are assigned after super returns, so they are still null while the ViewDataBinding
   * constructor runs.
   */
  protected ViewFavoriteListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button browseBtn, TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseBtn = browseBtn;
    this.emptyLabel = emptyLabel;
  }

  @NonNull
  public static ViewFavoriteListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewFavoriteListEmptyBinding>inflateInternal(inflater, R.layout.view_favorite_list_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFavoriteListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent; the caller attaches it, and the XML root's layout params
    // are not resolved.
    return inflate(inflater, null, false);
  }

  /**
   * The concrete binding is chosen from the layout id and the view's tag; the cast assumes this
   * layout.
   */
  public static ViewFavoriteListEmptyBinding bind(@NonNull View view) {
    return (ViewFavoriteListEmptyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_favorite_list_empty);
  }
}
