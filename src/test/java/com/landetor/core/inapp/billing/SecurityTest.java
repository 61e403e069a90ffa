/*
 * Checks that Security.verifyPurchase refuses a purchase in four cases: an empty signature, null
 * purchase data, a signature that is not Base64, and a well-formed Base64 signature that does not
 * match.
 */
package com.landetor.core.inapp.billing;

import static org.junit.Assert.assertFalse;

import android.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static final String PURCHASE_JSON = "{\"orderId\":\"GPA.1\",\"productId\":\"premium\",\"purchaseState\":0}";

    @Test
    public void refusesPurchasesWhoseSignatureIsMissingGarbledOrForged() {
        assertFalse(Security.verifyPurchase(PURCHASE_JSON, ""));
        assertFalse(Security.verifyPurchase(null, "c2ln"));
        assertFalse(Security.verifyPurchase(PURCHASE_JSON, "%%% not base64 %%%"));
        // 256 bytes with the first byte set, so the signature decodes yet must fail verification.
        byte[] forged = new byte[256];
        forged[0] = 1;
        assertFalse(Security.verifyPurchase(PURCHASE_JSON, Base64.encodeToString(forged, Base64.NO_WRAP)));
    }
}
