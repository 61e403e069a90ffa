// Stand-in for Firebase Cloud Functions: no server exists, so every callable fails UNAVAILABLE.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseFunctions {
    private FirebaseFunctions() {}

    public static FirebaseFunctions getInstance() { return new FirebaseFunctions(); }

    public HttpsCallableReference getHttpsCallable(String name) { return new HttpsCallableReference(name); }

    public static final class HttpsCallableReference {
        private final String name;

        HttpsCallableReference(String name) { this.name = name; }

        /**
         * Always fails with UNAVAILABLE, while the real callable sends an HTTPS request to the
         * function.
         */
        public Task<HttpsCallableResult> call(Object data) {
            return Tasks.forException(new FirebaseFunctionsException(
                    "No functions server for " + name, FirebaseFunctionsException.Code.UNAVAILABLE, null));
        }
    }
}
