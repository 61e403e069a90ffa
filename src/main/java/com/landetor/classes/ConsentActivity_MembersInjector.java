/*
 * Writes Utils straight into ConsentActivity's lateinit field, which Kotlin exposes with the
 * property's public visibility.
 */
package com.landetor.classes;

import com.landetor.core.utils.Utils;

public final class ConsentActivity_MembersInjector {
  private ConsentActivity_MembersInjector() {
  }

  public static void injectUtils(ConsentActivity instance, Utils utils) {
    instance.utils = utils;
  }
}
