/*
 * Declares the public view references and the fragment variable for the view_go_pro_v1 layout,
 * plus the static entry points that create a binding for it. Each inflate overload without a
 * component passes DataBindingUtil's default component, and the three-argument form with a parent
 * forwards to the four-argument one. Inflating and binding both go through ViewDataBinding using
 * the layout id, which yields the concrete subclass. That subclass fills every field through the
 * protected constructor and implements setFragment to store mFragment.
 */
package com.landetor.common.databinding;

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

import com.landetor.common.R;
import com.landetor.common.ui.interfaces.CommonInterfaces;

public abstract class ViewGoProV1Binding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor from the subclass's mapped
   * bindings array. The views themselves belong to the layout hierarchy, not to this class.
   */
  @NonNull
  public final ConstraintLayout activeBg;

  @NonNull
  public final TextView allRngtNum;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button6;

  @NonNull
  public final ConstraintLayout ctaButton;

  @NonNull
  public final ConstraintLayout feature1;

  @NonNull
  public final ConstraintLayout feature5;

  @NonNull
  public final ConstraintLayout feature6;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView133;

  @NonNull
  public final ImageView imageView134;

  @NonNull
  public final ConstraintLayout inappDurableCta;

  @NonNull
  public final ConstraintLayout links;

  @NonNull
  public final ConstraintLayout monthly;

  @NonNull
  public final TextView monthlyPeriod;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final ConstraintLayout offerWrap;

  @NonNull
  public final ConstraintLayout pageTitle;

  @NonNull
  public final TextView periodDurable;

  @NonNull
  public final ConstraintLayout premiumFeaturesWrap;

  @NonNull
  public final TextView priceDurable;

  @NonNull
  public final ConstraintLayout priceWrap;

  @NonNull
  public final Button selectedSubCta;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView194;

  @NonNull
  public final ConstraintLayout yearly;

  @NonNull
  public final TextView yearlyPeriod;

  @NonNull
  public final TextView yearlyPrice;

  @Bindable
  protected CommonInterfaces.GoProInterface mFragment;

  /**
   * The subclass passes views positionally in exactly this parameter order. Many neighbouring
   * parameters share a type, so swapping two of them would still compile but would wire the wrong
   * view to a field.
   */
  protected ViewGoProV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeBg, TextView allRngtNum, Button backButton, Button button,
      Button button6, ConstraintLayout ctaButton, ConstraintLayout feature1,
      ConstraintLayout feature5, ConstraintLayout feature6, ImageView imageView12,
      ImageView imageView133, ImageView imageView134, ConstraintLayout inappDurableCta,
      ConstraintLayout links, ConstraintLayout monthly, TextView monthlyPeriod,
      TextView monthlyPrice, ConstraintLayout offerWrap, ConstraintLayout pageTitle,
      TextView periodDurable, ConstraintLayout premiumFeaturesWrap, TextView priceDurable,
      ConstraintLayout priceWrap, Button selectedSubCta, TextView textView13, TextView textView193,
      TextView textView194, ConstraintLayout yearly, TextView yearlyPeriod, TextView yearlyPrice) {
    // _localFieldCount sizes the base class's tracking of observable fields, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBg = activeBg;
    this.allRngtNum = allRngtNum;
    this.backButton = backButton;
    this.button = button;
    this.button6 = button6;
    this.ctaButton = ctaButton;
    this.feature1 = feature1;
    this.feature5 = feature5;
    this.feature6 = feature6;
    this.imageView12 = imageView12;
    this.imageView133 = imageView133;
    this.imageView134 = imageView134;
    this.inappDurableCta = inappDurableCta;
    this.links = links;
    this.monthly = monthly;
    this.monthlyPeriod = monthlyPeriod;
    this.monthlyPrice = monthlyPrice;
    this.offerWrap = offerWrap;
    this.pageTitle = pageTitle;
    this.periodDurable = periodDurable;
    this.premiumFeaturesWrap = premiumFeaturesWrap;
    this.priceDurable = priceDurable;
    this.priceWrap = priceWrap;
    this.selectedSubCta = selectedSubCta;
    this.textView13 = textView13;
    this.textView193 = textView193;
    this.textView194 = textView194;
    this.yearly = yearly;
    this.yearlyPeriod = yearlyPeriod;
    this.yearlyPrice = yearlyPrice;
  }

  /**
   * The subclass implements this by storing the value, setting its dirty bit and requesting a
   * rebind. Click handlers then read the stored value at click time.
   */
  public abstract void setFragment(@Nullable CommonInterfaces.GoProInterface fragment);

  /**
   * Returns null before setFragment is called, or after setFragment is given null.
   */
  @Nullable
  public CommonInterfaces.GoProInterface getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding registered for that
    // id, typed here as this class.
    return ViewDataBinding.<ViewGoProV1Binding>inflateInternal(inflater, R.layout.view_go_pro_v1, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is not attached to any container, and
    // its layout parameters are not resolved against one.
    return ViewDataBinding.<ViewGoProV1Binding>inflateInternal(inflater, R.layout.view_go_pro_v1, null, false, component);
  }

  public static ViewGoProV1Binding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGoProV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id returns a ViewDataBinding, which is cast here. For the cast to
    // match, the view should come from view_go_pro_v1.
    return (ViewGoProV1Binding)bind(component, view, R.layout.view_go_pro_v1);
  }
}
