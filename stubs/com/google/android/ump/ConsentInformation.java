// Stand-in for Google UMP: the consent status, kept in SharedPreferences so it persists.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final String KEY_STATUS = "consent_status";
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    /** Succeeds on the main looper: consent is REQUIRED until a form was dismissed, OBTAINED after. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getConsentStatus() == ConsentStatus.UNKNOWN) setConsentStatus(ConsentStatus.REQUIRED);
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() { return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN); }

    void setConsentStatus(int status) { prefs.edit().putInt(KEY_STATUS, status).apply(); }

    /** A form is available once the consent info was updated. */
    public boolean isConsentFormAvailable() { return getConsentStatus() != ConsentStatus.UNKNOWN; }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
