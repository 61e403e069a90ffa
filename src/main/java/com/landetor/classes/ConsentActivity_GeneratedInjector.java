/*
 * Interface that ActivityC implements; Hilt_ConsentActivity.inject casts its component to it.
 */
package com.landetor.classes;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface ConsentActivity_GeneratedInjector {
  void injectConsentActivity(ConsentActivity consentActivity);
}
