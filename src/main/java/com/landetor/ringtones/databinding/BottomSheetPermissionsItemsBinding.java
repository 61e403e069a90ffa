/*
 * Abstract data-binding base for a layout with no bound views or variables; the static methods
 * hand the layout id to ViewDataBinding, which builds the generated subclass through the default
 * binding component.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.R;

/**
 * Typed view holder for R.layout.bottom_sheet_permissions_items, which binds no view.
 */
public abstract class BottomSheetPermissionsItemsBinding extends ViewDataBinding {
  /**
   * No bound views, so only the base fields are passed on.
   */
  protected BottomSheetPermissionsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetPermissionsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomSheetPermissionsItemsBinding>inflateInternal(inflater, R.layout.bottom_sheet_permissions_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetPermissionsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root element are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static BottomSheetPermissionsItemsBinding bind(@NonNull View view) {
    // The cast assumes the view came from this layout.
    return (BottomSheetPermissionsItemsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_permissions_items);
  }
}
