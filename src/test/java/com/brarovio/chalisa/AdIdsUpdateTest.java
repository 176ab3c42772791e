/*
 * Robolectric tests for the ad ids JSON and the version update prompt. Each test serves a body
 * from a local HTTP server, launches the app with that URL, then idles the main looper until the
 * response is handled before checking preferences and the dialog. body is volatile because the
 * server thread reads it while the test thread sets it.
 */
package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** J20: the ad ids JSON into prefs, and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class AdIdsUpdateTest
{
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.pribevex.app";

    private HttpServer server;
    private String url;
    private volatile String body = "";
    /**
     * Counts written responses, so a test can wait for a response that changes no preference.
     */
    private final AtomicInteger served = new AtomicInteger();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception
    {
        // Port 0 lets the system pick a free port, and the URL below reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad_ids.json", exchange ->
        {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, which gives the empty-body
            // test a truly empty response. Any other length is sent exactly.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(bytes);
            }
            served.incrementAndGet();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad_ids.json";
        AppStart.freshProcess();
        prefs = AppStart.prefs();
        prefs.edit().putBoolean("isFirstTimeOpening", false).commit();
    }

    @After
    public void tearDown()
    {
        server.stop(0);
    }

    /** The fetched ids are stored; the newer version code prompts on the next start. */
    @Test
    public void fetchedIdsAreStoredAndANewerVersionPrompts() throws Exception
    {
        body = "{\"bannerAdId\":\"b1\",\"interstitialAdId\":\"i1\",\"nativeAdId\":\"n1\","
                + "\"nativeExitAdId\":\"e1\",\"appVersionCode\":\"2\"}";

        AppStart.launch(url);
        waitFor(() -> prefs.contains("bannerAdId"));

        assertEquals("b1", prefs.getString("bannerAdId", null));
        assertEquals("i1", prefs.getString("interestitialAdId", null));
        assertEquals("n1", prefs.getString("nativeAdId", null));
        assertEquals("e1", prefs.getString("nativeExitAdId", null));
        assertEquals("2", prefs.getString("appVersionCode", null));

        // A second launch without a URL reads the stored code 2. That is newer than the code the
        // last test treats as installed (1), so a dialog is expected.
        AppStart.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.customDialogUpdate).performClick();
        Intent store = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** An empty body leaves the stored ids as they were. */
    @Test
    public void emptyBodyKeepsTheStoredIds() throws Exception
    {
        prefs.edit().putString("bannerAdId", "old").putString("nativeExitAdId", "oldExit").commit();

        AppStart.launch(url);
        // served only shows the response was written. The loop then gives about half a second (10
        // × 50 ms) for delivery, since an empty body leaves no preference to wait for.
        waitFor(() -> served.get() > 0);
        for (int i = 0; i < 10; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("old", prefs.getString("bannerAdId", null));
        assertEquals("oldExit", prefs.getString("nativeExitAdId", null));
        assertFalse(prefs.contains("appVersionCode"));
    }

    /** Ignore stores the code; an ignored or an installed code prompts no more. */
    @Test
    public void ignoredOrInstalledVersionDoesNotPrompt() throws Exception
    {
        prefs.edit().putString("appVersionCode", "2").commit();
        AppStart.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.customDialogIgnore).performClick();
        // The string "2" is stored back as the int 2.
        assertEquals(2, prefs.getInt("ignoreThisVersion", 0));
        assertFalse(dialog.isShowing());

        AppStart.launch();
        // The same dialog object still being the latest shows that this launch opened no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Removing the ignore entry means code 1 must stay silent on its own.
        prefs.edit().putString("appVersionCode", "1").remove("ignoreThisVersion").commit();
        AppStart.launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** Idles the main looper, where Volley delivers, until done or 10 s passed. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException
    {
        // 200 rounds of 50 ms make the 10 s limit. The condition is checked once more after the
        // loop, so a final delivery still counts.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("no response in 10 s", done.getAsBoolean());
    }
}
