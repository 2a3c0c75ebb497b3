/*
 * Shows training material in a WebView. onCreate loads the address from the lianfutong.materials
 * system property, falling back to a default, then attaches a MaterialWebViewClient and a
 * WebChromeClient. The back key first steps back through the page history, and closes the activity
 * only when there is no earlier page.
 */
package com.dormetia.lianfutong.general.material;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;

public class TrainingMaterialActivity extends BaseActivity {

    @BindView(R.id.id_web_view)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.loadUrl(System.getProperty("lianfutong.materials", "http://materials.example/"));
        // 设置WebViewClient
        mWebView.setWebViewClient(new MaterialWebViewClient());
        WebChromeClient client = new WebChromeClient();
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebChromeClient(client);
        } else {
            VdsAgent.setWebChromeClient(mWebView, client);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
