// Stand-in for Google UMP: a consent form that shows and is dismissed with consent given.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentForm {
    ConsentForm() {}

    /** Dismissed on the main looper with no error; the status is OBTAINED from then on. */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            new ConsentInformation(activity).setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
            listener.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
