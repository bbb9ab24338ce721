package app.compat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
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
    public final BaseActivity host0;

    public AppWebViewClient(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.host0 = baseActivity;
    }

    private final void handleError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (this.mode) {
            case 0:
                ((BrowserActivity) this.host0).loadingIcon.setVisibility(8);
                return;
            case 1:
                ((ExamActivity) this.host0).loadingIcon.setVisibility(8);
                return;
            default:
                ((ExamActivityCbt) this.host0).loadingIcon.setVisibility(8);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (this.mode) {
            case 0:
                ((BrowserActivity) this.host0).loadingIcon.setVisibility(0);
                return;
            case 1:
                ((ExamActivity) this.host0).loadingIcon.setVisibility(0);
                return;
            default:
                ((ExamActivityCbt) this.host0).loadingIcon.setVisibility(0);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 0:
                super.onReceivedError(view, errorCode, description, failingUrl);
                ((BrowserActivity) this.host0).errorText.setText(description);
                return;
            case 1: {
                ExamActivity examActivity = (ExamActivity) this.host0;
                Toast.makeText(examActivity, "Error! " + description, 0).show();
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
                examActivity.errorText.setText(description);
                examActivity.webView.setVisibility(8);
                examActivity.urlErrorLayout.setVisibility(0);
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
            default: {
                ExamActivityCbt examActivityCbt = (ExamActivityCbt) this.host0;
                Toast.makeText(examActivityCbt, "Error! " + description, 0).show();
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
                examActivityCbt.webView.setVisibility(8);
                examActivityCbt.urlErrorLayout.setVisibility(0);
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.mode) {
            case 0:
                return;
            case 1: {
                String message;
                switch (error.getErrorCode()) {
                    case -15:
                        message = "Too many requests during this load";
                        break;
                    case -14:
                        message = "File not found";
                        break;
                    case -13:
                        message = "Generic file error";
                        break;
                    case -12:
                        message = "Check entered URL.";
                        break;
                    case -11:
                        message = "Failed to perform SSL handshake";
                        break;
                    case -10:
                        message = "Unsupported scheme";
                        break;
                    case -9:
                        message = "Too many redirects";
                        break;
                    case -8:
                        message = "The server is taking too much time to communicate. Try again later.";
                        break;
                    case -7:
                        message = "The server failed to communicate. Try again later.";
                        break;
                    case -6:
                        message = "Failed to connect to the server";
                        break;
                    case -5:
                        message = "User authentication failed on proxy";
                        break;
                    case -4:
                        message = "User authentication failed on server";
                        break;
                    case -3:
                        message = "Unsupported authentication scheme (not basic or digest)";
                        break;
                    case -2:
                        Log.d("WebView", "ERROR_HOST_LOOKUP: ");
                        message = "Server or proxy hostname lookup failed";
                        break;
                    case -1:
                        Log.d("WebView", "ERROR_UNKNOWN: ");
                    default:
                        message = null;
                        break;
                }
                if (message != null) {
                    ExamActivity examActivity = (ExamActivity) this.host0;
                    examActivity.errorText.setText(message);
                    examActivity.webView.setVisibility(8);
                    examActivity.urlErrorLayout.setVisibility(0);
                }
                return;
            }
            default: {
                String message;
                switch (error.getErrorCode()) {
                    case -15:
                        message = "Too many requests during this load";
                        break;
                    case -14:
                        message = "File not found";
                        break;
                    case -13:
                        message = "Generic file error";
                        break;
                    case -12:
                        message = "Check entered URL.";
                        break;
                    case -11:
                        message = "Failed to perform SSL handshake";
                        break;
                    case -10:
                        message = "Unsupported scheme";
                        break;
                    case -9:
                        message = "Too many redirects";
                        break;
                    case -8:
                        message = "The server is taking too much time to communicate. Try again later.";
                        break;
                    case -7:
                        message = "The server failed to communicate. Try again later.";
                        break;
                    case -6:
                        message = "Failed to connect to the server";
                        break;
                    case -5:
                        message = "User authentication failed on proxy";
                        break;
                    case -4:
                        message = "User authentication failed on server";
                        break;
                    case -3:
                        message = "Unsupported authentication scheme (not basic or digest)";
                        break;
                    case -2:
                        Log.d("WebView", "ERROR_HOST_LOOKUP: ");
                        message = "Server or proxy hostname lookup failed";
                        break;
                    case -1:
                        Log.d("WebView", "ERROR_UNKNOWN: ");
                    default:
                        message = null;
                        break;
                }
                if (message != null) {
                    ExamActivityCbt examActivityCbt = (ExamActivityCbt) this.host0;
                    examActivityCbt.errorText.setText(message);
                    examActivityCbt.webView.setVisibility(8);
                    examActivityCbt.urlErrorLayout.setVisibility(0);
                }
                return;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (this.mode) {
            case 0:
                Toast.makeText(((BrowserActivity) this.host0).getApplicationContext(), "Error SSL ,periksa alamat pakai http atau https", 1).show();
                return;
            case 1:
                Toast.makeText(((ExamActivity) this.host0).getApplicationContext(), "Error SSL ,periksa alamat pakai http atau https", 1).show();
                return;
            default:
                Toast.makeText(((ExamActivityCbt) this.host0).getApplicationContext(), "Error SSL ,periksa alamat pakai http atau https", 1).show();
                return;
        }
    }

    @Override // android.webkit.WebViewClient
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

    @Override // android.webkit.WebViewClient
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

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 0:
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    if (url.startsWith("intent")) {
                        try {
                            String stringExtra = Intent.parseUri(url, 1).getStringExtra("browser_fallback_url");
                            if (stringExtra != null) {
                                ((BrowserActivity) this.host0).webView.loadUrl(stringExtra);
                                return true;
                            }
                        } catch (URISyntaxException ignored) {
                        }
                    }
                    try {
                        view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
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
                        Intent parsedIntent = Intent.parseUri(url, 1);
                        // a page may only open what a browser link could: no explicit component or selector
                        parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        parsedIntent.setComponent(null);
                        parsedIntent.setSelector(null);
                        String stringExtra = parsedIntent.getStringExtra("browser_fallback_url");
                        if (stringExtra != null) {
                            ((ExamActivity) this.host0).webView.loadUrl(stringExtra);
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
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception ignored) {
                    return false;
                }
                return true;
            default:
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (url.startsWith("intent:")) {
                    try {
                        Intent parsedIntent = Intent.parseUri(url, 1);
                        parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        parsedIntent.setComponent(null);
                        parsedIntent.setSelector(null);
                        String stringExtra = parsedIntent.getStringExtra("browser_fallback_url");
                        if (stringExtra != null) {
                            ((ExamActivityCbt) this.host0).webView.loadUrl(stringExtra);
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
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception ignored) {
                    return false;
                }
                return true;
        }
    }
}
