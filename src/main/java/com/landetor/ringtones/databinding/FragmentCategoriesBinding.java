/*
 * Declares the typed fields and factories for the categories screen; the concrete subclass maps
 * the views and tracks rebinds. inflate hands the layout id to inflateInternal with the default
 * binding component, and bind returns the binding for an already inflated view, cast to this type.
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

import com.landetor.classes.ui.customview.PromoNotificationView;
import com.landetor.ringtones.R;
import com.landetor.ringtones.ui.viewmodels.CategoryViewModel;

/**
 * Typed view holder for R.layout.fragment_categories: the categories list and the promo view.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
  /**
   * A custom view taken straight from its mapped slot, not wrapped in a binding.
   */
  @NonNull
  public final PromoNotificationView includeInappnotif;

  /**
   * Nested binding for the list include; the subclass builds it from the include's root view.
   */
  @NonNull
  public final ViewCategoriesListBinding includeList;

  /**
   * Held for the layout's view model variable; the subclass's setViewModel stores it and requests
   * a rebind.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, PromoNotificationView includeInappnotif, ViewCategoriesListBinding includeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeInappnotif = includeInappnotif;
    this.includeList = includeList;
  }

  /**
   * The subclass implements this; it also sets dirty bit 0x1 and notifies BR.viewModel.
   */
  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the caller to add the root.
    return inflate(inflater, null, false);
  }

  public static FragmentCategoriesBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from the categories layout.
    return (FragmentCategoriesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_categories);
  }
}
