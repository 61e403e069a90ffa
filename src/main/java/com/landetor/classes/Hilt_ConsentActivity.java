/*
 * The constructor registers a context listener, so inject runs during the activity's onCreate.
 * generatedComponent asks the lazily created ActivityComponentManager, which builds ActivityC as a
 * child of the retained activity component. Hilt view models are served by replacing the default
 * view model factory.
 */
package com.landetor.classes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects ConsentActivity from its activity component as soon as a context is available, that is
 * before ConsentActivity.onCreate continues after super.onCreate.
 */
public abstract class Hilt_ConsentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock gives double-checked creation: at most one manager per
   * activity, even if two threads ask at once.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to a single run per activity instance.
   */
  private boolean injected = false;

  Hilt_ConsentActivity() {
    super();
    // The listener fires when the activity's onCreate dispatches context availability, before any
    // onCreate code of the subclass that follows super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids the lock once the manager exists, and the second one stops a
    // duplicate made by a thread that was waiting on the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConsentActivity_GeneratedInjector) this.generatedComponent()).injectConsentActivity(UnsafeCasts.<ConsentActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // @HiltViewModel classes come from Hilt's factory, while other view models fall back to the
    // factory from super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
