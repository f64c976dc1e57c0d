/*
 * Robolectric tests for MainActivity, which the package's launch intent must open. Before each
 * test, launch() resolves that intent, runs the activity through its full lifecycle and keeps its
 * WebView and progress bar. The tests then check four things: how the WebView is set up, how links
 * and the spinner behave, how back moves through history, and how the page state survives
 * recreation.
 */
package tv.valnoto.android;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * NEXT lies on the same host as START (START + "/next"), so a link to it should stay inside
     * the WebView.
     */
    private static final String START = "https://webapp.example", NEXT = START + "/next";
    private Intent intent;
    private MainActivity activity;
    private WebView webView;
    private View progressBar;

    @Before
    public void launch() {
        intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("tv.valnoto.android");
        // This fails early if the manifest's launcher entry points anywhere other than
        // MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start and resume, so the start URL is already loaded when each
        // test begins.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webView);
        progressBar = activity.findViewById(R.id.progressBar);
    }

    @Test
    public void startShowsTheWebApp() {
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.supportZoom());
        assertTrue(settings.getUserAgentString().endsWith("; harfroid 1.0.0"));
        assertEquals(View.OVER_SCROLL_NEVER, webView.getOverScrollMode());
        // Masking keeps only the FLAG_SECURE bit, so the check holds whatever other window flags
        // are set.
        assertEquals(FLAG_SECURE, activity.getWindow().getAttributes().flags & FLAG_SECURE);
        // The spinner is still showing because no onPageFinished call has happened yet.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
    }

    @Test
    public void linkOpensInTheSameWebViewWithTheSpinner() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The first page is finished first, so the spinner showing again later can only come from
        // the link load.
        client.onPageFinished(webView, START);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertTrue(client.shouldOverrideUrlLoading(webView, NEXT));
        assertEquals(NEXT, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        client.onPageFinished(webView, NEXT);
        assertEquals(View.GONE, progressBar.getVisibility());
        // A tel: link is handed to another activity, and the last loaded URL stays NEXT, so the
        // WebView does not navigate.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals("tel:123", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(NEXT, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesThroughHistoryThenCloses() {
        // With two history entries, the first back press returns to START and the second, with no
        // history left, finishes the activity.
        shadowOf(webView).pushEntryToHistory(START);
        shadowOf(webView).pushEntryToHistory(NEXT);
        activity.onBackPressed();
        assertEquals(START, webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationRestoresPagesWithoutLoadingTheStartAgain() {
        shadowOf(webView).pushEntryToHistory(START);
        shadowOf(webView).pushEntryToHistory(NEXT);
        Bundle saved = new Bundle();
        activity.onSaveInstanceState(saved);
        // Checked before onRestoreInstanceState, which sets the URL itself.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, intent).create(saved);
        WebView restored = again.get().findViewById(R.id.webView);
        assertNull(shadowOf(restored).getLastLoadedUrl());
        again.start().restoreInstanceState(saved);
        // Both the current page and the back entry survive, so the whole history came through the
        // Bundle.
        assertEquals(NEXT, restored.getUrl());
        assertTrue(restored.canGoBack());
    }
}
