/*
 * Declares the entry screen's view fields and the static ways to obtain them. Each inflate
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one, and that overload inflates R.layout.fragment_entry_activity through
 * ViewDataBinding.inflateInternal. The bind overloads do the same for a view that is already
 * inflated. The constructor is protected, so instances come from a subclass that looks up the
 * views and hands them in.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * Typed view holder for R.layout.fragment_entry_activity. Every view field is final and set once in
 * the constructor.
 */
public abstract class FragmentEntryActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameTxt;

  @NonNull
  public final Button continueBtn;

  /**
   * The binding of the included go-pro offer layout, not a View.
   */
  @NonNull
  public final ViewGoProOnStartBinding goProView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final ConstraintLayout splashWrapper;

  @NonNull
  public final View whiteScreen;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. It goes to
   * ViewDataBinding together with the component and root before any view field is assigned.
   */
  protected FragmentEntryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appNameTxt, Button continueBtn,
      ViewGoProOnStartBinding goProView, ProgressBar progressBarLoading, ImageView splashIcon,
      ConstraintLayout splashWrapper, View whiteScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameTxt = appNameTxt;
    this.continueBtn = continueBtn;
    this.goProView = goProView;
    this.progressBarLoading = progressBarLoading;
    this.splashIcon = splashIcon;
    this.splashWrapper = splashWrapper;
    this.whiteScreen = whiteScreen;
  }

  @NonNull
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEntryActivityBinding>inflateInternal(inflater, R.layout.fragment_entry_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the new root view gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the same detached result as the overload above,
    // with the component the caller chose.
    return ViewDataBinding.<FragmentEntryActivityBinding>inflateInternal(inflater, R.layout.fragment_entry_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_entry_activity. The result is cast to this
   * type.
   */
  public static FragmentEntryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the view. The static bind
    // returns a plain ViewDataBinding, hence the cast.
    return (FragmentEntryActivityBinding)bind(component, view, R.layout.fragment_entry_activity);
  }
}
