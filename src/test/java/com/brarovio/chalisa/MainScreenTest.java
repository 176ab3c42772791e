/*
 * Drives the main activity under Robolectric through its drawer entries, dialogs and back key,
 * checking action-bar titles, shown fragments, toasts, stored preferences and the intents the app
 * starts. Each test begins from AppStart.freshProcess with the first-time flag already written as
 * false; only the first-start test removes it to bring the language prompt back. After every
 * action the helpers idle the main looper, so queued dialogs, fragment transactions and activity
 * starts have run before anything is asserted. nextStarted consumes started intents one at a time
 * in start order, so tests must read them in that order. answerPhoneState builds Dexter's
 * permission activity from its intent and feeds back a granted or denied result.
 */
package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import com.brarovio.chalisa.fragments.HomeFragment;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 start, J2 language, J16 about, J17 share, J18 more apps / rate, J19 exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
    @Before
    public void setUp() throws Exception
    {
        // Every test starts from the same reset state before preferences are written.
        AppStart.freshProcess();
        // The key is set to false, which the first-start test shows as the value written once the
        // prompt has appeared, so a plain launch here goes to Home; commit writes it synchronously
        // before launch reads it.
        AppStart.prefs().edit().putBoolean("isFirstTimeOpening", false).commit();
    }

    @Test
    public void startShowsHomeWithTheLaunchersDrawer() throws Exception
    {
        MainActivity main = AppStart.launch();

        assertEquals("Home", main.getSupportActionBar().getTitle());
        Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(content instanceof HomeFragment);
        // The order fixes the indices the other tests pass to openDrawerEntry: Language is 3,
        // Lyrics 4, More Apps 5, Rate App 6, About App 7 and Share App 8.
        String[] titles = {"Home", "Gallery", "Set Alarm", "Language", "Lyrics", "More Apps", "Rate App", "About App", "Share App"};
        Menu menu = MainActivity.navigationView.getMenu();
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++)
        {
            assertEquals(titles[i], menu.getItem(i).getTitle());
            // The title is the failure message, so a missing icon names its entry.
            assertNotNull(titles[i], menu.getItem(i).getIcon());
        }
    }

    /**
     * Rate App, the exit dialog's rate button and the end of every share text all resolve to this
     * address.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.pribevex.app";

    /**
     * Runs everything posted to the main looper, so results of the last action exist before
     * assertions read them.
     */
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openDrawerEntry(MainActivity main, int index)
    {
        // Calls the selection listener directly, as a tap on that drawer entry would; the index is
        // the menu position, not an item id.
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().getItem(index));
        idle();
    }

    private static Intent nextStarted()
    {
        // Returns and removes the oldest started intent not yet read, or null when none is left,
        // so each call consumes one.
        return shadowOf(AppStart.app()).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksTheLanguageAndTamilAppliesTa() throws Exception
    {
        // Without the key the launch counts as a first start and shows the language list; the next
        // assertion checks that launch stored false.
        AppStart.prefs().edit().remove("isFirstTimeOpening").commit();
        MainActivity main = AppStart.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(AppStart.prefs().getBoolean("isFirstTimeOpening", true));

        // Position 2 in the language list is the one stored as Tamil.
        shadowOf(dialog).clickOnItem(2);
        idle();
        assertEquals("Tamil", AppStart.prefs().getString("languageSelected", null));
        assertEquals("Language Changed to Tamil!", ShadowToast.getTextOfLatestToast());
        assertEquals("ta", main.getResources().getConfiguration().locale.getLanguage());
        // the activity restarts, then the phone state is asked through Dexter
        assertTrue(main.isFinishing());
        // Two starts follow the choice: first Dexter's permission screen, then the restarted
        // MainActivity. The Dexter intent is read first because nextStarted consumes in order, and
        // it is answered only after the restart is checked.
        Intent dexter = nextStarted();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        answerPhoneState(dexter, PackageManager.PERMISSION_DENIED);
        // a denial explains what the permission was for
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(explanation).getMessage().toString().startsWith("The permission you denied"));
    }

    @Test
    public void aSecondChangeAfterADenialAsksThePhoneStateAgain() throws Exception
    {
        MainActivity main = AppStart.launch();
        // Drawer index 3 is Language; with the first start already past, it opens the same list.
        openDrawerEntry(main, 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        // A denial ends with Dexter's screen finishing.
        assertTrue(answerPhoneState(nextStarted(), PackageManager.PERMISSION_DENIED).isFinishing());

        // Android now wants a rationale: the request still goes on to the system prompt
        shadowOf(AppStart.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // Carries on with the main screen that the restart hands over to.
        MainActivity restarted = AppStart.handOver();
        openDrawerEntry(restarted, 3);
        // Position 1 in the list is stored as Kannada.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("Kannada", AppStart.prefs().getString("languageSelected", null));
        // answerPhoneState still requires a system prompt, so the rationale flag must not cut the
        // request short before it reaches the system.
        DexterActivity permissionScreen = answerPhoneState(nextStarted(), PackageManager.PERMISSION_DENIED);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The permission you denied"));
        assertTrue(permissionScreen.isFinishing());
    }

    /** Builds Dexter's activity from its intent and answers the phone-state prompt it shows. */
    private static DexterActivity answerPhoneState(Intent dexter, int result)
    {
        // The intent must target Dexter's activity; any other component fails here.
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // setup takes the activity through create, start and resume, where Dexter issues its
        // request.
        DexterActivity permissionScreen = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        idle();
        // Null means the activity never asked the system for a permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(permissionScreen).getLastRequestedPermission();
        assertNotNull("the system prompt was not asked", asked);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // The system prompt is also recorded as a started intent; reading it here keeps it out of
        // the caller's next nextStarted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // One result per requested permission: the phone-state prompt asks for a single
        // permission, so a one-element array answers it.
        permissionScreen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {result});
        idle();
        return permissionScreen;
    }

    @Test
    public void aLockedLanguageOnlyWarns() throws Exception
    {
        MainActivity main = AppStart.launch();
        // Set after launch, so the flag is read when the Language entry is chosen rather than at
        // start.
        HomeFragment.isLanguageLocked = true;
        openDrawerEntry(main, 3);
        // With the language locked, the list never appears; the warning toast is the only
        // reaction.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(main.getString(R.string.set_language_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheLaunchersLinksAndBackReturnsHome() throws Exception
    {
        MainActivity main = AppStart.launch();
        openDrawerEntry(main, 7);
        assertEquals("About App", main.getSupportActionBar().getTitle());
        TextView terms = main.findViewById(R.id.terms_and_conditions);
        TextView privacy = main.findViewById(R.id.privacy_policy);
        TextView sponsors = main.findViewById(R.id.icon_sponsors);
        // link requires exactly one URL span in each view.
        assertEquals("http://site.example/terms_and_conditions.html", link(terms));
        assertEquals("http://site.example/privacy_policy.html", link(privacy));
        assertEquals("http://site.example/icons", link(sponsors));
        assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);

        ((android.view.View) terms.getParent()).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }

    private static String link(TextView view)
    {
        // The text must be Spanned, or the cast fails; spans are searched over the whole text.
        URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), URLSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getURL();
    }

    @Test
    public void shareOffersFiveChoices() throws Exception
    {
        MainActivity main = AppStart.launch();
        // One expected action per choice in the list: null means the first choice starts nothing,
        // choices 1 and 4 send and choices 2 and 3 send to a recipient.
        String[] expected = {null, Intent.ACTION_SEND, Intent.ACTION_SENDTO, Intent.ACTION_SENDTO, Intent.ACTION_SEND};
        for (int choice = 0; choice < expected.length; choice++)
        {
            // The dialog is opened afresh for each choice.
            openDrawerEntry(main, 8);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(5, dialog.getListView().getAdapter().getCount());
            shadowOf(dialog).clickOnItem(choice);
            idle();
            Intent share = nextStarted();
            // A choice that starts nothing leaves nextStarted null, and the loop moves on without
            // checking text.
            if (expected[choice] == null)
            {
                assertNull(share);
                continue;
            }
            assertEquals(expected[choice], share.getAction());
            // Choice 3 carries its text as sms_body, every other choice as EXTRA_TEXT; the text is
            // the failure message.
            String text = choice == 3 ? share.getStringExtra("sms_body") : share.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.endsWith(STORE_PAGE));
        }
    }

    @Test
    public void moreAppsAndRateOpenThePlayStore() throws Exception
    {
        MainActivity main = AppStart.launch();
        // More Apps opens the developer listing, Rate App the app's own store page.
        openDrawerEntry(main, 5);
        Intent moreApps = nextStarted();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        openDrawerEntry(main, 6);
        assertEquals(STORE_PAGE, nextStarted().getDataString());
    }

    @Test
    public void backOpensTheExitDialog() throws Exception
    {
        MainActivity main = AppStart.launch();
        // Back on Home opens the exit dialog rather than finishing the activity.
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Rate starts the store page; No then closes the dialog.
        dialog.findViewById(R.id.customDialogRate).performClick();
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        dialog.findViewById(R.id.customDialogNo).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.customDialogOk));
    }
}
