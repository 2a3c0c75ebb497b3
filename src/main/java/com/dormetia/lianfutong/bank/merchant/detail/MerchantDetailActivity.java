/*
 * Hosts the merchant detail screen. It adds or reuses a MerchantDetailFragment in R.id.id_content,
 * and switches to a MerchantSettlementFragment when that fragment calls showSettlementInfo. The
 * shared CustomTitleBar is restyled on each switch: the settlement screen gets a white bar, dark
 * text and an edit/cancel label, and the detail screen gets white text on the main color and an
 * empty label. Back presses and the right label act on whichever fragment is visible. onDestroy
 * clears the photo URLs that the detail fragment writes onto the BankQualificationPhoto constants.
 */
package com.dormetia.lianfutong.bank.merchant.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.merchant.add.MerchantSettlementFragment;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.MerchantState;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class MerchantDetailActivity extends BaseActivity {
    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    /**
     * detailFragment is recovered from the fragment manager in onCreate; settlementFragment is set
     * only by showSettlementInfo and stays null until its first call.
     */
    private MerchantDetailFragment detailFragment;
    private MerchantSettlementFragment settlementFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_activity_merchant_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.main_color_disable), 1.0f);
        mTitleBar.setRightColor(Color.WHITE);

        // A new detail fragment is added, and the status check runs, only when this lookup finds
        // none. Otherwise the found fragment is reused.
        detailFragment = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MerchantDetailFragment) {
                    detailFragment = (MerchantDetailFragment) fragment;
                }
            }
        }

        if (detailFragment == null) {
            // The extra keyed "AgentAppMerchantInfo" must be present. Its status code decides
            // whether the right title text is hidden, so any state other than ENABLED hides it.
            AgentAppMerchantInfo merchantInfo = getIntent().getParcelableExtra("AgentAppMerchantInfo");

            if (MerchantState.codeOf(merchantInfo.getStatus()) != MerchantState.ENABLED) {
                mTitleBar.getRightText().setVisibility(View.GONE);
            }

            detailFragment = MerchantDetailFragment.newInstance();
            // Passing the whole extras bundle gives the fragment the merchant parcel under the
            // same key it reads in onViewCreated.
            detailFragment.setArguments(getIntent().getExtras());
            FragmentUtils.addFragment(getSupportFragmentManager(), detailFragment, R.id.id_content);
        }

        // The detail screen shows an empty right label; showSettlementInfo replaces it with the
        // edit text.
        mTitleBar.setRight("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Photo URLs are held on shared enum constants; clear them when leaving.
        for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
            photo.photoUrl = null;
            photo.ltUrl = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the settlement screen: the title bar is reset to the detail style and
        // the fragments are switched back. Only when the detail fragment is visible does back
        // finish the activity, and if neither is visible the press has no effect.
        if (settlementFragment != null && !settlementFragment.isHidden()) {
            mTitleBar.setTitle(R.string.merchant_detail);
            mTitleBar.setRight("");

            mTitleBar.setRightColor(Color.WHITE);
            mTitleBar.setTitleColor(Color.WHITE);
            mTitleBar.setLeftDrawable(R.drawable.backbtn_w);

            mTitleBar.setBackground(ContextCompat.getColor(this, R.color.main_color_enable));

            FragmentUtils.switchFragment(getSupportFragmentManager(), settlementFragment, detailFragment);
        } else if (detailFragment != null && !detailFragment.isHidden()) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ib_back_layout, R.id.tv_right})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ib_back_layout:
                // Delegating makes the title bar's back area behave exactly like the hardware back
                // key.
                onBackPressed();
                break;

            case R.id.tv_right:
                CharSequence text = ((TextView) view).getText();

                // The right label acts only while the settlement screen is showing; on the detail
                // screen the click falls through.
                if (settlementFragment == null || settlementFragment.isHidden()) {
                    break;
                }

                mTitleBar.setRightColor(ContextCompat.getColor(this, R.color.gray_333));
                // The label text holds the toggle state. "edit" turns editing on and relabels to
                // "cancel", and "cancel" turns it off and relabels to "edit"; any other text only
                // changes the label color.
                if (TextUtils.equals(text, getString(R.string.edit))) {
                    settlementFragment.enableEditing();
                    mTitleBar.setRight(getString(R.string.cancel));
                } else if (TextUtils.equals(text, getString(R.string.cancel))) {
                    settlementFragment.disableEditing();
                    mTitleBar.setRight(getString(R.string.edit));
                }
                break;
        }
    }

    /**
     * Called by MerchantDetailFragment when its bank channel config row is clicked. The first call
     * builds the settlement fragment from merchantInfo and adds it while hiding the detail
     * fragment. Later calls only switch visibility, so merchantInfo is not used after the first
     * call.
     */
    public void showSettlementInfo(AgentAppMerchantInfo merchantInfo) {
        mTitleBar.setTitle(R.string.merchant_settlement_info);
        mTitleBar.setRight(getString(R.string.edit));

        int color = ContextCompat.getColor(this, R.color.gray_333);
        mTitleBar.setRightColor(color);
        mTitleBar.setTitleColor(color);
        mTitleBar.setLeftDrawable(R.drawable.backbtn);

        mTitleBar.setBackground(Color.WHITE);
        if (settlementFragment == null) {
            settlementFragment = MerchantSettlementFragment.newInstanceWithMerchantInfo(Source.MERCHANT_EDIT, merchantInfo);

            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), detailFragment, settlementFragment, R.id.id_content);

        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), detailFragment, settlementFragment);

        }
    }
}
