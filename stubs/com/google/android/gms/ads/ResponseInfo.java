// Stand-in for Google Mobile Ads: what served an ad (no mediation network here).
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() { return null; }
}
