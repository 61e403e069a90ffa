/*
 * Each constructor injects right after super, so the injected fields are ready before any subclass
 * constructor body runs. The component comes from a lazily created ViewComponentManager, which
 * derives ViewC from the activity component reached through the view's context. If that context
 * does not lead to a Hilt activity, the lookup fails. Inflation from XML uses the two-argument
 * constructor.
 */
package com.landetor.classes.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects PromoNotificationView from the component of the activity its context is (ViewC: the view
 * is inflated with the activity as its context, as a fragment's inflater does).
 */
public abstract class Hilt_PromoNotificationView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(), then kept for the life of the view.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_PromoNotificationView(Context context) {
    super(context);
    // Injection happens here rather than in onAttachedToWindow, so the view's dependencies exist
    // even before it is attached.
    inject();
  }

  Hilt_PromoNotificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // False means no fragment bindings, so the component is ViewC rather than ViewWithFragmentC.
    // An override of this method can change that.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps injection to a single run, even if both constructors are ever chained.
    if (!injected) {
      injected = true;
      ((PromoNotificationView_GeneratedInjector) this.generatedComponent()).injectPromoNotificationView(UnsafeCasts.<PromoNotificationView>unsafeCast(this));
    }
  }
}
