/*
 * Shows the merchant type glossary by rendering a string resource as HTML into a single text view.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;

/**
 * 广义商户类型释义
 */

public class MerchantTypeGlossaryActivity extends BaseActivity {

    @BindView(R.id.id_tv_glossary) TextView mTvGlossary;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_glossary_merchant_type;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The view is bound before this line runs, so the text field is ready here.
        mTvGlossary.setText(Html.fromHtml(getString(R.string.glossary_merchant_type)));
    }
}
