/*
 * Abstract typed holder for the search_label_list_item layout, with no views or variables beyond
 * the inherited root and lifecycle methods. The inflate overloads produce a fresh row view and
 * binding through ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated
 * from this layout.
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
 * Typed view holder for R.layout.search_label_list_item, which binds no view.
 */
public abstract class SearchLabelListItemBinding extends ViewDataBinding {
  protected SearchLabelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchLabelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SearchLabelListItemBinding>inflateInternal(inflater, R.layout.search_label_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLabelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false yields a detached root, and
    // LayoutInflater discards the layout parameters declared on it.
    return inflate(inflater, null, false);
  }

  public static SearchLabelListItemBinding bind(@NonNull View view) {
    return (SearchLabelListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_label_list_item);
  }
}
