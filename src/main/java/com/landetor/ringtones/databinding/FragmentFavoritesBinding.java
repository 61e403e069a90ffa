/*
 * Exposes the favorites screen's two nested bindings and its view state, plus the inflate and bind
 * entry points that create the concrete binding. Both nested bindings are fixed at construction.
 * The subclass decides which one shows from the view state on each pass.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.ui.viewstate.FavoritesViewState;
import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.fragment_favorites: the favorites list or, with no favorite, the empty view.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  /**
   * Binding for the list include; it is visible only when the view state is Listed.
   */
  @NonNull
  public final ViewFavoritesListBinding includeListFavorites;

  /**
   * Binding for the empty include; it is visible for any other view state, null included.
   */
  @NonNull
  public final ViewFavoriteListEmptyBinding includeListFavoritesEmpty;

  /**
   * Set through setFavViewState, which also marks it dirty, so the next pass updates which include
   * shows.
   */
  @Bindable
  protected FavoritesViewState mFavViewState;

  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewFavoritesListBinding includeListFavorites, ViewFavoriteListEmptyBinding includeListFavoritesEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeListFavorites = includeListFavorites;
    this.includeListFavoritesEmpty = includeListFavoritesEmpty;
  }

  /**
   * The subclass sets dirty bit 0x1 and notifies BR.favViewState along with storing the value.
   */
  public abstract void setFavViewState(@Nullable FavoritesViewState favViewState);

  @Nullable
  public FavoritesViewState getFavViewState() {
    return mFavViewState;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from the favorites layout.
    return (FragmentFavoritesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_favorites);
  }
}
