/*
 * A WebView that can freeze scrolling and load a page invisibly. setScrollEnabled flips one flag
 * that both scrollTo and overScrollBy check, so programmatic and touch scrolling stop together.
 * loadUrlWithHiddenPrerender and showPrerenderedContent are a pair that toggles alpha around a
 * load.
 */
package com.ralleria.android.neutron.webapi.integrationapi.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that hosts the web app pages and their JS API. A page can be loaded hidden and shown
 * once it reports that it is ready; scrolling can be switched off.
 */
public class WebApiIntegratingView extends WebView {

    /**
     * Starts true, so a new view scrolls like a plain WebView.
     */
    private boolean scrollEnabled = true;

    public WebApiIntegratingView(Context context) {
        super(context);
    }

    public WebApiIntegratingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * The scroll bars follow the flag, so none is drawn for a page that cannot move.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
        setVerticalScrollBarEnabled(scrollEnabled);
        setHorizontalScrollBarEnabled(scrollEnabled);
    }

    // While scrolling is off, the page keeps its position.
    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The flag is tested first, so while scrolling is off the parent method never runs and the
        // call reports false.
        return scrollEnabled && super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * Remote debugging of web views is one switch for the whole app.
     */
    public void setWebContentsDebugging(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /**
     * Loads the page without showing it; showPrerenderedContent() shows it.
     */
    public void loadUrlWithHiddenPrerender(String url) {
        // Alpha 0 keeps the view laid out while the page loads, and it stays invisible until
        // showPrerenderedContent runs.
        setAlpha(0f);
        loadUrl(url);
    }

    public void showPrerenderedContent() {
        setAlpha(1f);
    }
}
