/*
 * Settings screen with rows for support, rating, legal pages, credits and privacy consent.
 * onCreate reads the stored IAB TCF gdprApplies flag and makes this activity the click listener of
 * every row. It reveals the consent row only when the flag is 1. onClick dispatches on the clicked
 * view id. Two rows build dialogs by filling DialogBuilder's params before creating and showing
 * the dialog. Four rows open store or web pages and fall back to a second intent when the first
 * finds no handler. The consent row opens the User Messaging Platform privacy options form.
 */
package com.valsadex.oceanwaveslivewallpaper;

import components.DialogOkListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import compat.AlertParams;
import androidx.activity.ComponentActivity;
import dialogs.DialogBuilder;

public class SettingsActivity extends ComponentActivity implements View.OnClickListener {
    /**
     * Holds the value read in onCreate; it is not reread later while the activity lives.
     */
    public int gdprStatus;
    public LinearLayout consentLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Under the IAB TCF standard this key is 1 when GDPR applies and 0 when it does not; 5 is
        // returned when the key is absent.
        gdprStatus = prefs.getInt(
                "IABTCF_gdprApplies",
                5);

        LinearLayout mainLayout = findViewById(R.id.mainLayout);

        LinearLayout techSupport = findViewById(R.id.techSupport);
        LinearLayout rateAndShare = findViewById(R.id.rateAndShare);
        LinearLayout privacyPolicy = findViewById(R.id.privacyPolicy);
        LinearLayout google = findViewById(R.id.google);
        LinearLayout termsOfUse = findViewById(R.id.termsOfUse);
        LinearLayout credits = findViewById(R.id.credits);

        consentLayout = findViewById(R.id.consentLayout);

        techSupport.setOnClickListener(this);
        rateAndShare.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        google.setOnClickListener(this);
        termsOfUse.setOnClickListener(this);
        credits.setOnClickListener(this);

        consentLayout.setOnClickListener(this);

        // Any value other than 1, including the default 5, leaves the row with the visibility
        // given in the layout.
        if (gdprStatus == 1) {
            consentLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.techSupport) {
            // Inflating with a null parent drops the layout params of the XML root; the view is
            // then given to the dialog as its custom content.
            final View techSupportView = LayoutInflater.from(this).inflate(
                    R.layout.tech_support, null);
            DialogBuilder builder = new DialogBuilder(this);
            // The dialog is configured by writing fields on builder.params, and create() then
            // builds it from those fields.
            AlertParams alert = builder.params;
            alert.customView = techSupportView;
            DialogOkListener onClick = new DialogOkListener();
            alert.positiveText = "OK";
            alert.positiveListener = onClick;
            builder.create().show();
        }
        if (v.getId() == R.id.rateAndShare) {
            final String appPackageName = getPackageName();
            try {
                // The market: scheme targets an installed store app, with the package name as the
                // id. Without such an app, startActivity throws ActivityNotFoundException and the
                // web details page opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        // Uses the same store page and fallback as the rateAndShare row.
        if (v.getId() == R.id.google) {
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        if (v.getId() == R.id.privacyPolicy) {
            Uri myUri = Uri.parse(getResources().getString(R.string.privacy_policy_url));
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, myUri);
            // NO_HISTORY keeps the opened activity off the back stack, and NEW_DOCUMENT together
            // with MULTIPLE_TASK opens it as a separate task.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity( browserIntent );
            } catch (android.content.ActivityNotFoundException  e) {
                // Retries the same URL with a plain intent that has none of those flags.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_policy_url))));
            }
        }
        if (v.getId() == R.id.termsOfUse) {
            Uri myUri = Uri.parse(getResources().getString(R.string.terms_of_use_url));
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, myUri);
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity( browserIntent );
            } catch (android.content.ActivityNotFoundException  e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.terms_of_use_url))));
            }
        }
        if (v.getId() == R.id.credits) {
            final DialogBuilder alertDialogBuilder = new DialogBuilder(this);
            String title = getResources().getString(R.string.credits_title);
            AlertParams alert = alertDialogBuilder.params;
            alert.title = title;
            // Html.fromHtml turns the markup in the string resource into styled text for the
            // dialog message.
            alert.message = Html.fromHtml(getResources().getString(R.string.credits_text));
            alert.positiveText = "OK";
            // No listener is attached to the OK button.
            alert.positiveListener = null;
            alertDialogBuilder.create().show();
        }
        if (v.getId() == R.id.consentLayout) {
            // Opens the consent form, where the user reviews or changes the consent choice.
            UserMessagingPlatform.showPrivacyOptionsForm(this, new ConsentForm.OnConsentFormDismissedListener() {
                // Dismissal, with or without a FormError, triggers no further action and the
                // screen is not refreshed.
                @Override
                public void onConsentFormDismissed(FormError formError) {
                }
            });
        }
    }
}
