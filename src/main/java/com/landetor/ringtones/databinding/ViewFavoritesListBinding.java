/*
 * Base binding for the favorites list layout; it exposes its RecyclerView as a final field. The
 * subclass constructor supplies the view from its mapped array, and the inflate overloads and bind
 * delegate to ViewDataBinding with the default component.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.view_favorites_list: the favorites list.
 */
public abstract class ViewFavoritesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favoriteList;

  /**
   * favoriteList is set after the superclass constructor returns, so it is null during that call.
   */
  protected ViewFavoritesListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView favoriteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteList = favoriteList;
  }

  @NonNull
  public static ViewFavoritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewFavoritesListBinding>inflateInternal(inflater, R.layout.view_favorites_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the root, and the XML root's layout params are
    // ignored without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Resolves the concrete class from the layout id and view tag, then casts to this type.
   */
  public static ViewFavoritesListBinding bind(@NonNull View view) {
    return (ViewFavoritesListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_favorites_list);
  }
}
