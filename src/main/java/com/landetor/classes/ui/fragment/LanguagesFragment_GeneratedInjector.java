/*
 * Hilt entry point the fragment component implements to inject a LanguagesFragment.
 */
package com.landetor.classes.ui.fragment;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface LanguagesFragment_GeneratedInjector {
  void injectLanguagesFragment(LanguagesFragment languagesFragment);
}
