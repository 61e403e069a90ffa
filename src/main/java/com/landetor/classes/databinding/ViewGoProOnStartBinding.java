/*
 * Typed handle for the view_go_pro_on_start layout, exposing its buttons, its price and count text
 * views, its images and the ConstraintLayout groups that wrap the feature rows and the offer. The
 * single bindable variable, mFragment, is typed to CommonInterfaces.GoProInterface rather than to
 * a concrete fragment, so any implementer of that interface can be set on it. The static inflate
 * and bind methods choose the layout resource and the default component, then hand off to
 * ViewDataBinding, which builds the concrete subclass. The constructor only stores each view it
 * receives.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;
import com.landetor.common.ui.interfaces.CommonInterfaces;

/**
 * A {@link ViewDataBinding} for the view_go_pro_on_start layout.
 */
public abstract class ViewGoProOnStartBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; since the same type appears many
   * times, the argument order there decides which view lands in which field.
   */
  @NonNull
  public final TextView allRngtNum;

  @NonNull
  public final TextView buyFullAppPrice;

  @NonNull
  public final Button continueWithAdsBtn;

  @NonNull
  public final ConstraintLayout continueWithAdsWrap;

  @NonNull
  public final ConstraintLayout ctaButton;

  @NonNull
  public final ConstraintLayout feature1;

  @NonNull
  public final ConstraintLayout feature5;

  @NonNull
  public final ConstraintLayout feature6;

  @NonNull
  public final ConstraintLayout goProViewWrapper;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView133;

  @NonNull
  public final ImageView imageView134;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button inappCtaLabelWrap;

  @NonNull
  public final ConstraintLayout offerWrap;

  @NonNull
  public final ConstraintLayout pageTitle;

  @NonNull
  public final ConstraintLayout premiumFeaturesWrap;

  @NonNull
  public final ConstraintLayout priceWrapDurrable;

  @NonNull
  public final Button termsBtn;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView194;

  /**
   * Starts null and changes only through setFragment; getFragment returns whatever was last
   * stored.
   */
  @Bindable
  protected CommonInterfaces.GoProInterface mFragment;

  /**
   * _localFieldCount goes to the superclass unchanged, and each view argument is stored in the
   * field of the same name.
   */
  protected ViewGoProOnStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allRngtNum, TextView buyFullAppPrice, Button continueWithAdsBtn,
      ConstraintLayout continueWithAdsWrap, ConstraintLayout ctaButton, ConstraintLayout feature1,
      ConstraintLayout feature5, ConstraintLayout feature6, ConstraintLayout goProViewWrapper,
      ImageView imageView12, ImageView imageView133, ImageView imageView134, ImageView imageView4,
      Button inappCtaLabelWrap, ConstraintLayout offerWrap, ConstraintLayout pageTitle,
      ConstraintLayout premiumFeaturesWrap, ConstraintLayout priceWrapDurrable, Button termsBtn,
      TextView textView13, TextView textView193, TextView textView194) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRngtNum = allRngtNum;
    this.buyFullAppPrice = buyFullAppPrice;
    this.continueWithAdsBtn = continueWithAdsBtn;
    this.continueWithAdsWrap = continueWithAdsWrap;
    this.ctaButton = ctaButton;
    this.feature1 = feature1;
    this.feature5 = feature5;
    this.feature6 = feature6;
    this.goProViewWrapper = goProViewWrapper;
    this.imageView12 = imageView12;
    this.imageView133 = imageView133;
    this.imageView134 = imageView134;
    this.imageView4 = imageView4;
    this.inappCtaLabelWrap = inappCtaLabelWrap;
    this.offerWrap = offerWrap;
    this.pageTitle = pageTitle;
    this.premiumFeaturesWrap = premiumFeaturesWrap;
    this.priceWrapDurrable = priceWrapDurrable;
    this.termsBtn = termsBtn;
    this.textView13 = textView13;
    this.textView193 = textView193;
    this.textView194 = textView194;
  }

  /**
   * Abstract, so the concrete binding decides how a new GoProInterface value is stored; null is
   * accepted.
   */
  public abstract void setFragment(@Nullable CommonInterfaces.GoProInterface fragment);

  @Nullable
  public CommonInterfaces.GoProInterface getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewGoProOnStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates view_go_pro_on_start with the default component; when attachToRoot is false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoProOnStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload reaches inflateInternal through this method, which returns the
    // binding typed by the type argument.
    return ViewDataBinding.<ViewGoProOnStartBinding>inflateInternal(inflater, R.layout.view_go_pro_on_start, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGoProOnStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoProOnStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view is created detached and without container
    // layout params.
    return ViewDataBinding.<ViewGoProOnStartBinding>inflateInternal(inflater, R.layout.view_go_pro_on_start, null, false, component);
  }

  @NonNull
  public static ViewGoProOnStartBinding bind(@NonNull View view) {
    // For a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoProOnStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the superclass returns for this layout id.
    return (ViewGoProOnStartBinding)bind(component, view, R.layout.view_go_pro_on_start);
  }
}
