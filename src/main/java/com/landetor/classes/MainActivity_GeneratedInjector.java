/*
 * Interface that ActivityC implements; Hilt_MainActivity.inject casts its component to it.
 */
package com.landetor.classes;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
