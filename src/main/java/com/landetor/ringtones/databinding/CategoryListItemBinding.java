/*
 * Abstract data-binding base for a category row. It exposes the image, name and lock views as
 * final fields and keeps the category and view-model variables in @Bindable fields whose setters a
 * generated subclass supplies. The static inflate and bind methods go through ViewDataBinding with
 * the default binding component.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.ringtones.relations.CategoryFullData;
import com.landetor.ringtones.R;
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem;

/**
 * Typed view holder for R.layout.category_list_item: a category's image, its name and its lock state.
 */
public abstract class CategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Null until setCategory is called; the getter returns whatever the subclass stored.
   */
  @Bindable
  protected CategoryFullData mCategory;

  @Bindable
  protected CategoryListItem mViewModel;

  /**
   * The views arrive already found by the subclass, so each field is fixed for the binding's life.
   */
  protected CategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryImage, TextView categoryName, ImageView lockIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.lockIcon = lockIcon;
  }

  /**
   * Abstract, so a binding can only be made through the generated subclass.
   */
  public abstract void setCategory(@Nullable CategoryFullData category);

  @Nullable
  public CategoryFullData getCategory() {
    return mCategory;
  }

  public abstract void setViewModel(@Nullable CategoryListItem viewModel);

  @Nullable
  public CategoryListItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root right away.
    return ViewDataBinding.<CategoryListItemBinding>inflateInternal(inflater, R.layout.category_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CategoryListItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from category_list_item.
    return (CategoryListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.category_list_item);
  }
}
