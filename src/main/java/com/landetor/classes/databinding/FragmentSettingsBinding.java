/*
 * Declares the typed handle for the fragment_settings layout: one final public reference per view
 * that has an id, plus two bindable variables, the settings fragment and its view model. Callers
 * get an instance through the static inflate or bind factories. These pass the layout resource to
 * the ViewDataBinding helpers, which build the concrete subclass, and that subclass casts each
 * found view into the matching constructor argument. The two variables start null and change only
 * through the abstract setters, while the getters read the protected fields directly.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;
import com.landetor.classes.ui.fragment.SettingsFragment;
import com.landetor.classes.ui.viewmodel.SettingsViewModel;

/**
 * A {@link ViewDataBinding} for {@link SettingsFragment}.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned once in the constructor, so it points at the same
   * view for the whole life of the binding.
   */
  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView clCacheLabel;

  @NonNull
  public final ConstraintLayout clCacheWrap;

  @NonNull
  public final ImageView imageViewDivider;

  @NonNull
  public final TextView languageChoice;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ConstraintLayout languageWrap;

  @NonNull
  public final TextView manageConsentTxt;

  @NonNull
  public final ConstraintLayout manageConsentWrap;

  @NonNull
  public final ConstraintLayout moreAppsWrap;

  @NonNull
  public final SwitchCompat notifSwitch;

  @NonNull
  public final ConstraintLayout notifWrap;

  @NonNull
  public final ConstraintLayout privacyWrap;

  @NonNull
  public final ConstraintLayout rateWrap;

  @NonNull
  public final ScrollView settingsScroll;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final LinearLayout settingsWrap;

  @NonNull
  public final ConstraintLayout shareWrap;

  @NonNull
  public final ConstraintLayout termsOfUseWrap;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView themeChoice;

  @NonNull
  public final ConstraintLayout themeWrap;

  @NonNull
  public final ConstraintLayout versionWrap;

  /**
   * Holds the last value given to setFragment; it stays null until a caller sets it, so
   * getFragment may return null.
   */
  @Bindable
  protected SettingsFragment mFragment;

  /**
   * Holds the last value given to setViewModel and is null until then, which is why getViewModel
   * is marked nullable.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass passes its cast views, because
   * many arguments share a type and swapping two of them would still compile but bind the wrong
   * view to a field. _localFieldCount tells the superclass how many observable fields to track.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarLayout, TextView appVersion, Button backButton, TextView clCacheLabel,
      ConstraintLayout clCacheWrap, ImageView imageViewDivider, TextView languageChoice,
      TextView languageName, ConstraintLayout languageWrap, TextView manageConsentTxt,
      ConstraintLayout manageConsentWrap, ConstraintLayout moreAppsWrap, SwitchCompat notifSwitch,
      ConstraintLayout notifWrap, ConstraintLayout privacyWrap, ConstraintLayout rateWrap,
      ScrollView settingsScroll, TextView settingsTitle, LinearLayout settingsWrap,
      ConstraintLayout shareWrap, ConstraintLayout termsOfUseWrap, TextView textView10,
      TextView textView11, TextView textView16, TextView textView17, TextView textView18,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView25, TextView textView6, TextView themeChoice, ConstraintLayout themeWrap,
      ConstraintLayout versionWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.clCacheLabel = clCacheLabel;
    this.clCacheWrap = clCacheWrap;
    this.imageViewDivider = imageViewDivider;
    this.languageChoice = languageChoice;
    this.languageName = languageName;
    this.languageWrap = languageWrap;
    this.manageConsentTxt = manageConsentTxt;
    this.manageConsentWrap = manageConsentWrap;
    this.moreAppsWrap = moreAppsWrap;
    this.notifSwitch = notifSwitch;
    this.notifWrap = notifWrap;
    this.privacyWrap = privacyWrap;
    this.rateWrap = rateWrap;
    this.settingsScroll = settingsScroll;
    this.settingsTitle = settingsTitle;
    this.settingsWrap = settingsWrap;
    this.shareWrap = shareWrap;
    this.termsOfUseWrap = termsOfUseWrap;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView6 = textView6;
    this.themeChoice = themeChoice;
    this.themeWrap = themeWrap;
    this.versionWrap = versionWrap;
  }

  /**
   * Abstract, so the concrete binding decides what storing a new fragment does; a null argument is
   * allowed and clears the variable.
   */
  public abstract void setFragment(@Nullable SettingsFragment fragment);

  @Nullable
  public SettingsFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_settings with the default binding component; when attachToRoot is true the
   * new view is added to root, otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the three-argument inflate: inflateInternal inflates the layout id and returns
   * its binding, typed to this class through the type argument.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_settings, using the default component.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned by the superclass bind for this layout id is cast to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
