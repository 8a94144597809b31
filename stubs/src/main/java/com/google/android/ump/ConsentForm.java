// Stands in for the consent SDK: a consent form.
package com.google.android.ump;

/**
 * Lacks show(), unlike the SDK's ConsentForm.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
