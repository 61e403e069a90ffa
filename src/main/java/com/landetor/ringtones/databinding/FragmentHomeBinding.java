/*
 * Holds direct references to the home screen's back button, navigation host, bottom navigation
 * with its two buttons, and the bottom ad frame. The layout declares no variables, so callers
 * drive these views themselves. inflate and bind produce the concrete binding, which fills the
 * fields from id-mapped views.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.fragment_home: the section frame, with its back button, its navigation host, its bottom ad and its bottom navigation.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * Frame reference only; nothing in this binding sets its content.
   */
  @NonNull
  public final FrameLayout bottomAd;

  @NonNull
  public final LinearLayout bottomNav;

  /**
   * Container for the nested navigation host; the binding only keeps the reference.
   */
  @NonNull
  public final FragmentContainerView homeNavHost;

  @NonNull
  public final Button navCategories;

  @NonNull
  public final Button navFavorites;

  /**
   * Parameters follow the field names in alphabetical order, not the slot order; the subclass
   * matches each slot to its parameter.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, FrameLayout bottomAd, LinearLayout bottomNav, FragmentContainerView homeNavHost, Button navCategories, Button navFavorites) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAd = bottomAd;
    this.bottomNav = bottomNav;
    this.homeNavHost = homeNavHost;
    this.navCategories = navCategories;
    this.navFavorites = navFavorites;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component with the home layout id.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from the home layout.
    return (FragmentHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
