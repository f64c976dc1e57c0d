/*
 * Shows a web app inside a WebView and keeps it working as an app shell. onCreate sets up the
 * window and WebView, then loads the start page only on a fresh launch. MyWebViewClient keeps web
 * links inside the view and shows a progress bar while a page loads. The back key steps through
 * the WebView's history, and saving and restoring instance state carry that history across
 * activity recreation.
 */
package tv.valnoto.android;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends AppCompatActivity
{
    private WebView webView;
    private ProgressBar progressBar;
    private String android_id;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FLAG_SECURE marks the window contents as secure, so the system blocks screenshots and
        // screen recording of it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_main);


        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // The web app needs JavaScript to run and DOM storage to keep its local data.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);

        // The marker appended to the default user agent lets the server tell this app's requests
        // apart from a plain browser.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "; harfroid 1.0.0");


        webView.setWebViewClient(new MyWebViewClient());

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // On recreation, onRestoreInstanceState restores the page and history, and loading here
        // would replace them.
        if (savedInstanceState == null) {
            webView.loadUrl("https://webapp.example");
        }

    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Web links stay in this WebView; returning true cancels the original navigation, so
            // only this loadUrl runs. The spinner shown here is hidden again in onPageFinished.
            // Other schemes, such as tel:, go to their app, if any.
            if (!url.startsWith("http")) {
                // If no app handles the scheme, the exception is swallowed and the link does
                // nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
            webView.loadUrl(url);
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url)
        {
            // Hides the spinner after every finished page, including loads that did not go through
            // shouldOverrideUrlLoading.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first, and only closes the activity when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The WebView's back/forward list goes into the same bundle that onRestoreInstanceState
        // later reads.
        super.onSaveInstanceState(outState);

        // Save the state of the WebView
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restore the state of the WebView
        webView.restoreState(savedInstanceState);
    }

    public void loaded() {}
}
