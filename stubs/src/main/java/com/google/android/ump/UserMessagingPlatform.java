// Stands in for the consent SDK: there is no consent server here, so the privacy options form is a
// plain dialog that tells the listener when it is closed.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class UserMessagingPlatform {
    /**
     * Listener always gets null here; the SDK passes a FormError on failure.
     */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("The consent form shows here.")
                .setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
