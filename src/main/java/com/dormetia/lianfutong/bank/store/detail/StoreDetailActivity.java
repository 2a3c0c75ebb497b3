/*
 * Hosts a store's detail page and its settlement bank card page as two fragments in one container,
 * switching between them by hiding and showing, and restyles the shared title bar on each switch.
 * onCreate either creates the detail fragment from intent extras or picks up whichever fragment
 * the manager restored. The detail fragment calls showStoreSettlement to move forward, and
 * onBackPressed moves back. The title bar's right text serves as an edit/cancel toggle for the
 * settlement fragment.
 */
package com.dormetia.lianfutong.bank.store.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.store.addedit.StoreSettlementFragment;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.StoreState;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

public class StoreDetailActivity extends BaseActivity {
    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    /**
     * Both references are kept across switches so that the hidden fragment stays alive and is
     * reused. Either may be null until its fragment is created or restored.
     */
    private StoreDetailFragment detailFragment;
    private StoreSettlementFragment settlementFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_activity_store_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.store_detail_bg), 1.0F);

        // A non-null result means the manager restored fragments after recreation, so adding a new
        // fragment here would put a second one into the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.id_content);
        if (fragment == null) {
            if (getIntent().hasExtra("key_store_code")) {
                // Position defaults to 0 when its extra is absent. The store code and status
                // strings go unchanged into the fragment's arguments.
                detailFragment = StoreDetailFragment.newInstance(getIntent().getIntExtra("key_position", 0),
                    getIntent().getStringExtra("key_store_code"),
                    getIntent().getStringExtra("key_status"));
            }
            FragmentUtils.addFragment(getSupportFragmentManager(), detailFragment, R.id.id_content);
        } else {
            // Returning here skips the mTitleBar.setRight call at the end of this method.
            if (fragment instanceof StoreDetailFragment) {
                detailFragment = (StoreDetailFragment) fragment;
                FragmentUtils.showFragment(getSupportFragmentManager(), detailFragment);
                return;
            } else if (fragment instanceof StoreSettlementFragment) {
                settlementFragment = (StoreSettlementFragment) fragment;
                // showStoreSettlement and onBackPressed switch between both references, so the
                // hidden, restored detail fragment is looked up as well.
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    if (restored instanceof StoreDetailFragment) {
                        detailFragment = (StoreDetailFragment) restored;
                    }
                }
                FragmentUtils.showFragment(getSupportFragmentManager(), settlementFragment);
            }
        }
        mTitleBar.setRight("");
    }

    @OnClick({R.id.ib_back_layout, R.id.tv_right})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ib_back_layout:
                onBackPressed();
                break;
            case R.id.tv_right:
                TextView edit = (TextView) view;
                CharSequence text = edit.getText();
                // Toggling applies only while the settlement page is visible, and the current
                // label sets the direction. With the edit label, editing is turned on and the
                // label becomes cancel. With the cancel label, editing is turned off and the label
                // goes back to edit.
                if (settlementFragment != null && !settlementFragment.isHidden()) {
                    mTitleBar.setRightColor(ContextCompat.getColor(this, R.color.gray_333));
                    if (TextUtils.equals(text, getString(R.string.edit))) {
                        settlementFragment.enableEditing();
                        mTitleBar.setRight(getString(R.string.cancel));
                    } else if (TextUtils.equals(text, getString(R.string.cancel))) {
                        settlementFragment.disableEditing();
                        mTitleBar.setRight(getString(R.string.edit));
                    }
                }
            default:
                break;
        }
    }

    /*
     * 显示结算银行卡信息页面
     */
    public void showStoreSettlement() {
        final int textColor = ContextCompat.getColor(this, R.color.gray_333);
        // Only an ENABLED store gets the edit action. Any other status, including an unknown code,
        // hides the right text instead.
        StoreState state = StoreState.codeOf(getIntent().getStringExtra("key_status"));
        if (state != StoreState.ENABLED) {
            mTitleBar.getRightText().setVisibility(View.GONE);
        } else {
            mTitleBar.setRight(getString(R.string.edit));
            mTitleBar.setRightColor(textColor);
        }
        mTitleBar.setTitle(R.string.store_settlement_info);
        mTitleBar.setTitleColor(textColor);
        mTitleBar.setLeftDrawable(R.drawable.backbtn);
        mTitleBar.setBackground(Color.WHITE);
        // On the first visit, the settlement fragment is built from the store info the detail
        // fragment has bound. Later visits reuse the same instance.
        if (settlementFragment == null) {
            settlementFragment = StoreSettlementFragment.newInstanceByStore(Source.STORE_EDIT, detailFragment.getStoreInfo());
            FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), detailFragment, settlementFragment, R.id.id_content);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), detailFragment, settlementFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the settlement page restores the detail page's white-on-colour title bar and
        // switches fragments instead of finishing. The press reaches the default handling only
        // while the detail page is showing.
        if (settlementFragment != null && !settlementFragment.isHidden()) {
            mTitleBar.setTitle(R.string.store_detail);
            mTitleBar.setRight("");
            mTitleBar.setRightColor(Color.WHITE);
            mTitleBar.setTitleColor(Color.WHITE);
            mTitleBar.setLeftDrawable(R.drawable.backbtn_w);
            mTitleBar.setBackground(ContextCompat.getColor(this, R.color.store_detail_bg));
            FragmentUtils.switchFragment(getSupportFragmentManager(), settlementFragment, detailFragment);
        } else if (detailFragment != null && !detailFragment.isHidden()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理图片
        for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
            // These fields live on enum constants, so they outlive this screen. Nulling them keeps
            // a later screen from showing this store's images.
            photo.photoUrl = null;
            photo.ltUrl = null;
        }
    }
}
