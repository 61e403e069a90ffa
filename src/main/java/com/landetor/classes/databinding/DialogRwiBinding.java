/*
 * Gives typed access to the views of R.layout.dialog_rwi and holds one bound variable, a
 * DialogRWIViewModel. Concrete subclasses fill the final view fields through the protected
 * constructor and implement setViewModel, which stores into mViewModel; getViewModel reads that
 * field back. The static inflate and bind overloads build instances through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;
import com.landetor.classes.ui.viewmodel.DialogRWIViewModel;

public abstract class DialogRwiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomTimerWrap;

  @NonNull
  public final ConstraintLayout bottomWrapper;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final ConstraintLayout contentWrap;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout imageWrap;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ConstraintLayout rootWrap;

  @NonNull
  public final TextView unlockLabel;

  @NonNull
  public final TextView watchAdToLabel;

  @Bindable
  protected DialogRWIViewModel mViewModel;

  /**
   * Keeps the views it receives, already cast by the subclass, as they are. Nothing here touches
   * mViewModel, which stays null until setViewModel runs.
   */
  protected DialogRwiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomTimerWrap, ConstraintLayout bottomWrapper, ImageView cancelBtn,
      CardView cardWrapper, ConstraintLayout contentWrap, ImageView imageView10, ImageView imageView7,
      ConstraintLayout imageWrap, ProgressBar progressBarLoading, TextView remainingTime,
      ConstraintLayout rootWrap, TextView unlockLabel, TextView watchAdToLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTimerWrap = bottomTimerWrap;
    this.bottomWrapper = bottomWrapper;
    this.cancelBtn = cancelBtn;
    this.cardWrapper = cardWrapper;
    this.contentWrap = contentWrap;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imageWrap = imageWrap;
    this.progressBarLoading = progressBarLoading;
    this.remainingTime = remainingTime;
    this.rootWrap = rootWrap;
    this.unlockLabel = unlockLabel;
    this.watchAdToLabel = watchAdToLabel;
  }

  /**
   * Left to the subclass, whose version also marks its dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DialogRWIViewModel viewModel);

  /**
   * Returns null until a model has been set, and again after setViewModel(null).
   */
  @Nullable
  public DialogRWIViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogRwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRwiBinding>inflateInternal(inflater, R.layout.dialog_rwi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static DialogRwiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRwiBinding>inflateInternal(inflater, R.layout.dialog_rwi, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.dialog_rwi rather than inflating a new one.
   */
  public static DialogRwiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRwiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for R.layout.dialog_rwi returns a DialogRwiBinding; otherwise it
    // throws ClassCastException.
    return (DialogRwiBinding)bind(component, view, R.layout.dialog_rwi);
  }
}
