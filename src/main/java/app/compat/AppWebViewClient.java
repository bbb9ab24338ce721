/*
 * Routes one WebView's page, error and navigation callbacks to one of three host activities,
 * chosen by the mode value fixed at construction. Each callback switches on mode and casts host to
 * the matching activity to reach its loadingIcon, errorText, webView and urlErrorLayout views, so
 * host must be an instance of the activity the mode selects or the cast throws ClassCastException.
 * Page start and finish show and hide the loading icon, and load errors fill errorText; in the
 * exam modes they also swap the WebView for the error layout. Non-web URLs are handed to other
 * apps through intents, while null, http and https URLs are left for the WebView to load.
 */
package app.compat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dalsavo.smkputrabangsabontang.BrowserActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;

import java.net.URISyntaxException;

public final class AppWebViewClient extends WebViewClient {
    // 0 = BrowserActivity, 1 = ExamActivity, anything else = ExamActivityCbt
    public final int mode;
    /**
     * Kept for the client's lifetime and cast again in each callback; the concrete type it needs
     * depends on mode.
     */
    public final BaseActivity host;

    /**
     * Neither argument is checked; a null host only fails, with a NullPointerException, in a
     * callback that dereferences it.
     */
    public AppWebViewClient(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private final void handleError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    /**
     * Hides the loading icon that onPageStarted made visible, so the two callbacks together
     * bracket each page load.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Any mode other than 0 and 1 is treated as the CBT activity, here and in every other
        // switch on mode.
        switch (this.mode) {
            case 0:
                ((BrowserActivity) this.host).loadingIcon.setVisibility(View.GONE);
                return;
            case 1:
                ((ExamActivity) this.host).loadingIcon.setVisibility(View.GONE);
                return;
            default:
                ((ExamActivityCbt) this.host).loadingIcon.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Shows the host's loading icon as soon as a page begins loading.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (this.mode) {
            case 0:
                ((BrowserActivity) this.host).loadingIcon.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((ExamActivity) this.host).loadingIcon.setVisibility(View.VISIBLE);
                return;
            default:
                ((ExamActivityCbt) this.host).loadingIcon.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Older error overload, which receives an integer code and a description string rather than
     * request and error objects.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 0:
                // Mode 0 lets the base class run and only puts the description into errorText; its
                // WebView stays visible.
                super.onReceivedError(view, errorCode, description, failingUrl);
                ((BrowserActivity) this.host).errorText.setText(description);
                return;
            case 1: {
                ExamActivity examActivity = (ExamActivity) this.host;
                // The same description reaches the user as a short toast and the log under the tag
                // WebView.
                Toast.makeText(examActivity, "Error! " + description, Toast.LENGTH_SHORT).show();
                Log.d("WebView", errorCode + " " + description);
                // stopLoading and clearView are wrapped separately, so an exception from one still
                // lets the other, the navigation back and the view swap run.
                try {
                    view.stopLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    view.clearView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Going back when history allows moves the WebView off the failed page before it
                // is hidden.
                if (view.canGoBack()) {
                    view.goBack();
                }
                examActivity.errorText.setText(description);
                // Hiding webView and showing urlErrorLayout replaces the page with the error
                // screen, whose text was just set.
                examActivity.webView.setVisibility(View.GONE);
                examActivity.urlErrorLayout.setVisibility(View.VISIBLE);
                // Here the base class runs last, after the UI has changed, unlike mode 0 where it
                // runs first.
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
            // Mirrors mode 1 step for step, but acts on the CBT activity's views.
            default: {
                ExamActivityCbt examActivityCbt = (ExamActivityCbt) this.host;
                Toast.makeText(examActivityCbt, "Error! " + description, Toast.LENGTH_SHORT).show();
                Log.d("WebView", errorCode + " " + description);
                try {
                    view.stopLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    view.clearView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (view.canGoBack()) {
                    view.goBack();
                }
                examActivityCbt.errorText.setText(description);
                examActivityCbt.webView.setVisibility(View.GONE);
                examActivityCbt.urlErrorLayout.setVisibility(View.VISIBLE);
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
        }
    }

    /**
     * Newer error overload; super is not called in any mode.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.mode) {
            // Mode 0 ignores errors reported through this overload, so its UI changes only come
            // from the older overload.
            case 0:
                return;
            case 1: {
                String message;
                // Each listed code maps to a fixed message, and a null message means the UI is
                // left untouched.
                switch (error.getErrorCode()) {
                    case ERROR_TOO_MANY_REQUESTS:
                        message = "Too many requests during this load";
                        break;
                    case ERROR_FILE_NOT_FOUND:
                        message = "File not found";
                        break;
                    case ERROR_FILE:
                        message = "Generic file error";
                        break;
                    case ERROR_BAD_URL:
                        message = "Check entered URL.";
                        break;
                    case ERROR_FAILED_SSL_HANDSHAKE:
                        message = "Failed to perform SSL handshake";
                        break;
                    case ERROR_UNSUPPORTED_SCHEME:
                        message = "Unsupported scheme";
                        break;
                    case ERROR_REDIRECT_LOOP:
                        message = "Too many redirects";
                        break;
                    case ERROR_TIMEOUT:
                        message = "The server is taking too much time to communicate. Try again later.";
                        break;
                    case ERROR_IO:
                        message = "The server failed to communicate. Try again later.";
                        break;
                    case ERROR_CONNECT:
                        message = "Failed to connect to the server";
                        break;
                    case ERROR_PROXY_AUTHENTICATION:
                        message = "User authentication failed on proxy";
                        break;
                    case ERROR_AUTHENTICATION:
                        message = "User authentication failed on server";
                        break;
                    case ERROR_UNSUPPORTED_AUTH_SCHEME:
                        message = "Unsupported authentication scheme (not basic or digest)";
                        break;
                    case ERROR_HOST_LOOKUP:
                        Log.d("WebView", "ERROR_HOST_LOOKUP: ");
                        message = "Server or proxy hostname lookup failed";
                        break;
                    // ERROR_UNKNOWN logs and then falls through to default, so it also yields null
                    // and shows no error screen.
                    case ERROR_UNKNOWN:
                        Log.d("WebView", "ERROR_UNKNOWN: ");
                    default:
                        message = null;
                        break;
                }
                // For example, ERROR_TIMEOUT sets the timeout message, hides webView and shows
                // urlErrorLayout, while an unlisted code changes nothing.
                if (message != null) {
                    ExamActivity examActivity = (ExamActivity) this.host;
                    examActivity.errorText.setText(message);
                    examActivity.webView.setVisibility(View.GONE);
                    examActivity.urlErrorLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Same mapping as mode 1, applied to the CBT activity's views.
            default: {
                String message;
                switch (error.getErrorCode()) {
                    case ERROR_TOO_MANY_REQUESTS:
                        message = "Too many requests during this load";
                        break;
                    case ERROR_FILE_NOT_FOUND:
                        message = "File not found";
                        break;
                    case ERROR_FILE:
                        message = "Generic file error";
                        break;
                    case ERROR_BAD_URL:
                        message = "Check entered URL.";
                        break;
                    case ERROR_FAILED_SSL_HANDSHAKE:
                        message = "Failed to perform SSL handshake";
                        break;
                    case ERROR_UNSUPPORTED_SCHEME:
                        message = "Unsupported scheme";
                        break;
                    case ERROR_REDIRECT_LOOP:
                        message = "Too many redirects";
                        break;
                    case ERROR_TIMEOUT:
                        message = "The server is taking too much time to communicate. Try again later.";
                        break;
                    case ERROR_IO:
                        message = "The server failed to communicate. Try again later.";
                        break;
                    case ERROR_CONNECT:
                        message = "Failed to connect to the server";
                        break;
                    case ERROR_PROXY_AUTHENTICATION:
                        message = "User authentication failed on proxy";
                        break;
                    case ERROR_AUTHENTICATION:
                        message = "User authentication failed on server";
                        break;
                    case ERROR_UNSUPPORTED_AUTH_SCHEME:
                        message = "Unsupported authentication scheme (not basic or digest)";
                        break;
                    case ERROR_HOST_LOOKUP:
                        Log.d("WebView", "ERROR_HOST_LOOKUP: ");
                        message = "Server or proxy hostname lookup failed";
                        break;
                    case ERROR_UNKNOWN:
                        Log.d("WebView", "ERROR_UNKNOWN: ");
                    default:
                        message = null;
                        break;
                }
                if (message != null) {
                    ExamActivityCbt examActivityCbt = (ExamActivityCbt) this.host;
                    examActivityCbt.errorText.setText(message);
                    examActivityCbt.webView.setVisibility(View.GONE);
                    examActivityCbt.urlErrorLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Every mode only shows a long toast telling the user to check whether the address uses http
     * or https. Neither handler.proceed() nor handler.cancel() is called, and super is not
     * invoked.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (this.mode) {
            case 0:
                // The application context is used for the toast rather than the activity itself.
                Toast.makeText(((BrowserActivity) this.host).getApplicationContext(), "Error SSL ,periksa alamat pakai http atau https", Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(((ExamActivity) this.host).getApplicationContext(), "Error SSL ,periksa alamat pakai http atau https", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((ExamActivityCbt) this.host).getApplicationContext(), "Error SSL ,periksa alamat pakai http atau https", Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Never substitutes a response: every branch returns the base result, which is null, so
     * WebView fetches the resource itself; modes 1 and 2 also log each requested URL.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                Log.d("WebView", "Requesting: " + request.getUrl());
                return super.shouldInterceptRequest(view, request);
            case 2:
                Log.d("WebView", "Requesting: " + request.getUrl());
                return super.shouldInterceptRequest(view, request);
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Modes 1 and 2 return false, keeping each navigation reported through this overload inside
     * the WebView; other modes, including 0, defer to the base class.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                return false;
            case 2:
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    // a page may only open what a browser link could: no explicit component or selector
    private static Intent browsableIntent(String url) throws URISyntaxException {
        // Throws URISyntaxException for a malformed intent URI; callers catch it and fall back to
        // a plain ACTION_VIEW intent.
        Intent parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        parsedIntent.setComponent(null);
        parsedIntent.setSelector(null);
        return parsedIntent;
    }

    /**
     * Returns true when the URL was dealt with outside the WebView and false to let the WebView
     * load it; in every mode a null, http or https URL returns false.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 0:
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    // The prefix test here is "intent" without the colon, and the parsed intent is
                    // only read for browser_fallback_url, never started.
                    if (url.startsWith("intent")) {
                        try {
                            String fallbackUrl = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null) {
                                ((BrowserActivity) this.host).webView.loadUrl(fallbackUrl);
                                return true;
                            }
                        } catch (URISyntaxException ignored) {
                        }
                    }
                    // Any other scheme, an intent URI without a fallback and one that fails to
                    // parse all go to ACTION_VIEW. Failure to start is swallowed and true is still
                    // returned, so a tel: URL with no matching app opens nothing and the WebView
                    // does not try it.
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                return false;
            case 1:
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (url.startsWith("intent:")) {
                    try {
                        // The intent passes through browsableIntent before any extra is read from
                        // it or it is started.
                        Intent parsedIntent = browsableIntent(url);
                        String fallbackUrl = parsedIntent.getStringExtra("browser_fallback_url");
                        // A fallback URL takes precedence over launching the intent and is loaded
                        // into the ExamActivity's WebView.
                        if (fallbackUrl != null) {
                            ((ExamActivity) this.host).webView.loadUrl(fallbackUrl);
                            return true;
                        }
                        // resolveActivity guards the launch; if no activity matches, control drops
                        // to the ACTION_VIEW attempt below using the raw URL.
                        if (parsedIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
                            view.getContext().startActivity(parsedIntent);
                            return true;
                        }
                    } catch (URISyntaxException ignored) {
                    }
                }
                // Unlike mode 0, an exception from startActivity returns false, handing the URL
                // back to the WebView to load.
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                    return false;
                }
                return true;
            default:
                // Same flow as mode 1, except that fallbacks load into the CBT activity's WebView.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (url.startsWith("intent:")) {
                    try {
                        Intent parsedIntent = browsableIntent(url);
                        String fallbackUrl = parsedIntent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            ((ExamActivityCbt) this.host).webView.loadUrl(fallbackUrl);
                            return true;
                        }
                        if (parsedIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
                            view.getContext().startActivity(parsedIntent);
                            return true;
                        }
                    } catch (URISyntaxException ignored) {
                    }
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                    return false;
                }
                return true;
        }
    }
}
