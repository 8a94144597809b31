/*
 * Clicks each row of SettingsActivity and checks the dialog it opens or the intent it starts.
 * Dialogs are read back as ShadowAlertDialog's latest dialog, and intents from the shadow
 * activity's queue of started intents. The store rows are tested twice: by default the market
 * intent goes out as it is, but once activity lookups are checked and only a browser resolves the
 * web URL, they fall back to that URL. The consent row depends on IABTCF_gdprApplies in the
 * default shared preferences at the time the activity is set up.
 */
package com.valsadex.oceanwaveslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The browser below is registered for an intent with exactly this URI, so the fallback the
     * activity builds must match it character for character.
     */
    private static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=com.valsadex.oceanwaveslivewallpaper";

    /**
     * JUnit makes a new instance for each test, so every test sets up its own activity.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    private Intent clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog clickAndGetDialog(int id) {
        activity.findViewById(id).performClick();
        // Returns the latest dialog Robolectric recorded, so a click that showed no dialog would
        // yield an earlier dialog or null.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void techSupportShowsItsViewAndOkClosesIt() {
        AlertDialog dialog = clickAndGetDialog(R.id.techSupport);
        // The tech support dialog carries a custom TextView rather than a message.
        TextView view = (TextView) shadowOf(dialog).getView();
        assertEquals(activity.getString(R.string.tech_support_text), view.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog runs the button's listener and its dismissal through the main looper, so the
        // looper is idled before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void creditsShowTheTitleAndTheHtmlText() {
        AlertDialog dialog = clickAndGetDialog(R.id.credits);
        assertTrue(dialog.isShowing());
        assertEquals("Credits", shadowOf(dialog).getTitle().toString());
        // Compared as plain text: whatever markup the source text has, the shown message must
        // equal this string, newline included.
        assertEquals("Video: placeholder clip\nApp: Valsadex", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void storeRowsOpenTheStorePage() {
        // Both rows must open the same market URI for this package.
        for (int row : new int[]{R.id.rateAndShare, R.id.google}) {
            assertEquals("market://details?id=com.valsadex.oceanwaveslivewallpaper", clickAndGetStarted(row).getDataString());
        }
    }

    @Test
    public void storeRowsFallBackToTheWebPageWithoutAStore() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that nothing resolves, so the market URI fails while this browser entry lets the web URL
        // through.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int row : new int[]{R.id.rateAndShare, R.id.google}) {
            assertEquals(WEB_PAGE, clickAndGetStarted(row).getDataString());
        }
    }

    @Test
    public void privacyAndTermsOpenTheirPagesAsDocuments() {
        // Masking with the three flags lets the checks pass whatever other flags are set, yet fail
        // if any of the three is missing.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        Intent privacy = clickAndGetStarted(R.id.privacyPolicy);
        assertEquals(activity.getString(R.string.privacy_policy_url), privacy.getDataString());
        assertEquals(flags, privacy.getFlags() & flags);
        Intent terms = clickAndGetStarted(R.id.termsOfUse);
        assertEquals(activity.getString(R.string.terms_of_use_url), terms.getDataString());
        assertEquals(flags, terms.getFlags() & flags);
    }

    @Test
    public void consentRowShowsOnlyWhenGdprAppliesAndOpensTheForm() {
        // With the preference unset, the row is hidden.
        assertEquals(View.GONE, activity.consentLayout.getVisibility());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("IABTCF_gdprApplies", 1).commit();
        // The row's visibility is decided during setup, so a new activity is needed and the first
        // one stays hidden.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.consentLayout.getVisibility());
        again.consentLayout.performClick();
        // Clicking the visible row must show the consent form's dialog.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
