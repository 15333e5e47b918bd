// Stand-in for the Group-IB anti-fraud SDK's MobileSdk (library not served here): a plain
// stand-in that keeps what the app sets and sends nothing, so it collects and identifies nothing
// and getCookies() is always empty.
package com.group_ib.sdk;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class MobileSdk {
    private static MobileSdk instance;
    private static boolean debugLogs;

    private final Context context;
    private final Set<Capability> capabilities = EnumSet.noneOf(Capability.class);
    private String customerId;
    private String targetUrl;
    private int keepAliveTimeout;
    private String publicKey;
    private boolean running;
    private String login;
    private String lastEvent;
    private WeakReference<WebView> webView;

    private MobileSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void enableDebugLogs() {
        debugLogs = true;
    }

    /** One SDK per process: a repeated init returns the same instance. */
    public static synchronized MobileSdk init(Context context) {
        if (instance == null) {
            instance = new MobileSdk(context);
        }
        return instance;
    }

    public MobileSdk setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public MobileSdk setTargetURL(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public MobileSdk setKeepAliveTimeout(int seconds) {
        this.keepAliveTimeout = seconds;
        return this;
    }

    public MobileSdk enableCapability(Capability capability) {
        capabilities.add(capability);
        return this;
    }

    public MobileSdk setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public MobileSdk run() {
        running = true;
        return this;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void registerWebView(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    /** Nothing was sent or received, so there are no cookies to add to requests. */
    public Map<String, String> getCookies() {
        return Collections.emptyMap();
    }

    /** Kept, not sent. */
    public void sendEvent(String event) {
        this.lastEvent = event;
    }

    public enum Capability {
        ActivityCollectionCapability,
        PackageCollectionCapability,
        GlobalIdentificationCapability,
        CloudIdentificationCapability
    }
}
