package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BasePresenter;

import butterknife.BindView;

/**
 * Shows the page of extra "url" under the title of extra "title".
 */
public class ServiceAgreementActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getIntent().getStringExtra("title"));
        // Links open inside this WebView rather than in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
