/*
 * Abstract typed holder for the search_results_empty_query_state layout, which offers no views or
 * variables beyond the inherited root and lifecycle methods. The inflate overloads create the view
 * tree and binding through ViewDataBinding.inflateInternal, while bind wraps a view already
 * inflated from this same layout.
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
 * Typed view holder for R.layout.search_results_empty_query_state, which binds no view.
 */
public abstract class SearchResultsEmptyQueryStateBinding extends ViewDataBinding {
  protected SearchResultsEmptyQueryStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchResultsEmptyQueryStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SearchResultsEmptyQueryStateBinding>inflateInternal(inflater, R.layout.search_results_empty_query_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultsEmptyQueryStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent and with attachToRoot false, the root comes back detached, and
    // LayoutInflater leaves out the layout parameters declared on that root.
    return inflate(inflater, null, false);
  }

  public static SearchResultsEmptyQueryStateBinding bind(@NonNull View view) {
    return (SearchResultsEmptyQueryStateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_results_empty_query_state);
  }
}
