// Stand-in for Google UMP: parameters of a consent info update (the stand-in's update needs none).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
