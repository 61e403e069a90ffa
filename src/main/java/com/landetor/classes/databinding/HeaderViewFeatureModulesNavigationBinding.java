/*
 * Typed handle for the header_view_feature_modules_navigation layout, holding a text view for the
 * feature name and the ConstraintLayout that is the layout's root. It has no bindable variables.
 * The static factories only choose the layout resource and the default component before handing
 * off to the ViewDataBinding helpers, which return the concrete subclass.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;

/**
 * A {@link ViewDataBinding} for HeaderViewFeatureModulesNavigation.
 */
public abstract class HeaderViewFeatureModulesNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView featureName;

  /**
   * Refers to the root view of the layout, not a child; the concrete binding fills it from slot 0
   * of the mapped views.
   */
  @NonNull
  public final ConstraintLayout featureOptionsMenu;

  protected HeaderViewFeatureModulesNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView featureName, ConstraintLayout featureOptionsMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureName = featureName;
    this.featureOptionsMenu = featureOptionsMenu;
  }

  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot decides whether
    // the header is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderViewFeatureModulesNavigationBinding>inflateInternal(inflater, R.layout.header_view_feature_modules_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the header comes back detached.
    return ViewDataBinding.<HeaderViewFeatureModulesNavigationBinding>inflateInternal(inflater, R.layout.header_view_feature_modules_navigation, null, false, component);
  }

  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderViewFeatureModulesNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the shared bind result to this type, for a view already inflated from this layout.
    return (HeaderViewFeatureModulesNavigationBinding)bind(component, view, R.layout.header_view_feature_modules_navigation);
  }
}
