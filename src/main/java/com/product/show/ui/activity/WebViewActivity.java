/*
 * Opens the page from the intent's url in the smtt WebView, under the intent's title. The inflated
 * layout is wrapped in a MultiTypeHolder, and the title view and the WebView are taken from that
 * holder.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import holder.MultiTypeHolder;

import com.product.show.R;
import com.tencent.smtt.sdk.WebView;

import app.fragment.FragmentStore;
import base.BaseActivity;
import transport.HttpRequest;

/**
 * A web page (route action_web_view://, extras "url" and "title"): the title in the bar and the
 * page in the X5 WebView. The page is loaded from the configured server, as requests are
 * (HttpRequest.serverUrl), since the code names fixed hosts.
 */
public class WebViewActivity extends BaseActivity {
    /** MultiTypeHolder's web page binding (kind 7): root, title include, the WebView. */
    public MultiTypeHolder binding;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so the root can be wrapped in the holder before it is set as
        // content; the cast requires a ConstraintLayout root.
        View root = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        binding = new MultiTypeHolder((ConstraintLayout) root, FragmentStore.bindTitleLabel(root),
                (WebView) root.findViewById(R.id.webview));
        setContentView(binding.getRoot());
        initDefaultTitleBar();
        ((TextView) ((FragmentStore) binding.second).active).setText(getIntent().getStringExtra("title"));
        webView = (WebView) binding.third;
        webView.loadUrl(HttpRequest.serverUrl(getIntent().getStringExtra("url")));
    }
}
