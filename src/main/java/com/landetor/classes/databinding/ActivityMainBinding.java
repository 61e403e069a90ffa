/*
 * Gives typed access to the views of the R.layout.activity_main layout. Each final field holds one
 * view, or the binding of an included header, so callers skip findViewById. The class is abstract:
 * the static inflate and bind methods go through ViewDataBinding, which builds the concrete
 * subclass and passes the views into the protected constructor. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomSetAsNativeParrent;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout fullscreenNativeParrent;

  @NonNull
  public final ImageView imageView5;

  /**
   * Holds the binding object of an included layout rather than a View, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final HeaderViewFeatureModulesNavigationBinding includeNavDynamicFeature;

  @NonNull
  public final ConstraintLayout interstitialBlockingScreen;

  @NonNull
  public final ConstraintLayout popUpColliderForClick;

  @NonNull
  public final TextView popUpTxt;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ConstraintLayout sectionTutorialPopup;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Only stores the references it receives, since lookup and casting happen in the subclass before
   * this runs. _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarLayout, ConstraintLayout bottomSetAsNativeParrent,
      ConstraintLayout constraintLayout2, ConstraintLayout fullscreenNativeParrent,
      ImageView imageView5, HeaderViewFeatureModulesNavigationBinding includeNavDynamicFeature,
      ConstraintLayout interstitialBlockingScreen, ConstraintLayout popUpColliderForClick,
      TextView popUpTxt, ProgressBar progressBarLoading, ConstraintLayout sectionTutorialPopup,
      Button settingsButton, KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSetAsNativeParrent = bottomSetAsNativeParrent;
    this.constraintLayout2 = constraintLayout2;
    this.fullscreenNativeParrent = fullscreenNativeParrent;
    this.imageView5 = imageView5;
    this.includeNavDynamicFeature = includeNavDynamicFeature;
    this.interstitialBlockingScreen = interstitialBlockingScreen;
    this.popUpColliderForClick = popUpColliderForClick;
    this.popUpTxt = popUpTxt;
    this.progressBarLoading = progressBarLoading;
    this.sectionTutorialPopup = sectionTutorialPopup;
    this.settingsButton = settingsButton;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned binding's
   * root view into a hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_main instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for R.layout.activity_main yields an ActivityMainBinding; any
    // other result throws ClassCastException here.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
