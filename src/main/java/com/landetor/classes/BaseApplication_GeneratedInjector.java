/*
 * Interface that SingletonC implements; Hilt_BaseApplication.onCreate casts the component to it to
 * inject BaseApplication.
 */
package com.landetor.classes;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
