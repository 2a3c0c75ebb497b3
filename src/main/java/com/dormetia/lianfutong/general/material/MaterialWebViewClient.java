package com.dormetia.lianfutong.general.material;

import android.webkit.WebViewClient;

/**
 * Keeps the links of the training material inside the activity's WebView.
 */
public class MaterialWebViewClient extends WebViewClient {
}
