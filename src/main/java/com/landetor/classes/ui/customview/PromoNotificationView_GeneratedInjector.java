/*
 * Hilt entry point the generated component implements to inject a PromoNotificationView.
 */
package com.landetor.classes.ui.customview;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface PromoNotificationView_GeneratedInjector {
  void injectPromoNotificationView(PromoNotificationView promoNotificationView);
}
