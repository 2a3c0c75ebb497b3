/*
 * Shows one merchant's details. On view creation it reads the merchant parcel from its arguments,
 * shows the status at once and asks MerchantDetailPresenter to fetch fresh details, which arrive
 * in showMerchantInfo. Otto bus events can replace the data later, and every update goes through
 * bindMerchantInfo. That method fills the text views and a two-column grid of four qualification
 * photos whose URLs are written onto shared BankQualificationPhoto constants. Clicks open store
 * management, channel configuration or the edit screen, or ask the hosting MerchantDetailActivity
 * to show settlement info.
 */
package com.dormetia.lianfutong.bank.merchant.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.merchant.channel.BankChannelConfigActivity;
import com.dormetia.lianfutong.bank.merchant.edit.MerchantEditActivity;
import com.dormetia.lianfutong.bank.store.config.ConfigPhotoAdapter;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.general.store.manage.StoreManageActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.MerchantState;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MerchantDetailFragment extends DormetiaFragment<MerchantDetailPresenter> implements MerchantDetailContract.MerchantDetailViewContract {
    @BindView(R.id.id_tv_count)
    TextView mStoreCount;
    @BindView(R.id.id_tv_detail_area)
    TextView mTvMerchantBelongArea;
    @BindView(R.id.id_tv_address)
    TextView mTvMerchantDetailAddress;
    @BindView(R.id.id_tv_contact)
    TextView mContactName;
    @BindView(R.id.id_tv_contact_phone)
    TextView mContactPhone;
    @BindView(R.id.id_tv_contact_email)
    TextView mContactEmail;
    @BindView(R.id.id_tv_clerk)
    TextView employeeName;
    @BindView(R.id.id_channel_layout_wx_icon)
    ImageView wxIcon;
    @BindView(R.id.id_channel_layout_ali_icon)
    ImageView aliIcon;
    @BindView(R.id.id_tv_login_name)
    TextView loginName;
    @BindView(R.id.id_tv_merchant_id)
    TextView merchantId;
    @BindView(R.id.id_bank_channel_config)
    LinearLayout channelConfig;
    @BindView(R.id.id_tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;
    @BindView(R.id.id_tv_bank_number)
    TextView mTvBankNumber;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_tv_edit)
    TextView mTvEdit;
    @BindView(R.id.id_tv_state)
    TextView mTvStatus;

    /**
     * Holds the latest merchant data. It is first set from the arguments, is replaced by presenter
     * results and bus events, and supplies the values used in the intents built on click.
     */
    private AgentAppMerchantInfo merchantInfo;
    /**
     * Kept so that each rebind removes the previous decoration rather than stacking another
     * spacing on top.
     */
    private DividerItemDecoration mPhotoDivider;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_merchant_detail;
    }

    public static MerchantDetailFragment newInstance() {
        return new MerchantDetailFragment();
    }

    /**
     * Each id listed here also needs a listener in the generated binding, which is what actually
     * delivers the click.
     */
    @OnClick({R.id.id_tv_count, R.id.id_bank_channel_config, R.id.id_tv_edit, R.id.id_alipay_channel_layout, R.id.id_wechat_channel_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Clicks that ClickFilter flags as double clicks are dropped before any navigation
        // happens.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.id_tv_edit) {
            startMerchantEdit();
        } else if (id == R.id.id_bank_channel_config) {
            // The cast requires this fragment to be hosted by MerchantDetailActivity.
            if (merchantInfo != null) {
                ((MerchantDetailActivity) getActivity()).showSettlementInfo(merchantInfo);
            }
        } else {
            // Each remaining id starts an activity. Every case sets the target class and passes
            // the merchant code under "key_merchant_code", and the two channel cases also add a
            // pass type and a merchant flag.
            Intent intent = new Intent();

            switch (id) {
                case R.id.id_tv_count:
                    intent.setClass(getActivity(), StoreManageActivity.class);
                    intent.putExtra("key_merchant_code", merchantInfo.getMerchantCode());
                    break;

                case R.id.id_wechat_channel_layout:
                    intent.setClass(getActivity(), BankChannelConfigActivity.class);
                    intent.putExtra("key_pass_type", PassType.WECHAT_TWO);
                    intent.putExtra("key_merchant_flag", MerchantFlag.MERCHANT);
                    intent.putExtra("key_merchant_code", merchantInfo.getMerchantCode());
                    break;

                case R.id.id_alipay_channel_layout:
                    intent.setClass(getActivity(), BankChannelConfigActivity.class);
                    intent.putExtra("key_pass_type", PassType.ALIPAY_TWO);
                    intent.putExtra("key_merchant_flag", MerchantFlag.MERCHANT);
                    intent.putExtra("key_merchant_code", merchantInfo.getMerchantCode());
                    break;
            }
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must hold the merchant parcel under "AgentAppMerchantInfo"; the hosting
        // activity passes its intent extras for this.
        merchantInfo = getArguments().getParcelable("AgentAppMerchantInfo");

        // The fetch is asynchronous. Until it returns, only the status set below comes from the
        // argument data; the other views are filled when the result reaches showMerchantInfo.
        presenter.loadMerchantInfo(merchantInfo.getMerchantCode());

        MerchantState state = MerchantState.codeOf(merchantInfo.getStatus());

        mTvStatus.setText(state.getText());

        // For any state other than ENABLED, the edit button stops accepting clicks and gets the
        // disabled background.
        if (state != MerchantState.ENABLED) {
            mTvEdit.setClickable(false);
            mTvEdit.setBackgroundResource(R.drawable.shape_main_color_disable_circle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister call in onDestroy. Between the two, any
        // AgentAppMerchantInfo or String posted on the bus reaches the @Subscribe methods below.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        // Photo URLs are held on shared enum constants; clear them when leaving.
        for (BankQualificationPhoto photo : BankQualificationPhoto.values()) {
            photo.photoUrl = null;
            photo.ltUrl = null;
        }
    }

    @Override
    public void showMerchantInfo(AgentAppMerchantInfo merchantInfo) {
        // A null result leaves the data from the arguments in place.
        if (merchantInfo != null) {
            this.merchantInfo = merchantInfo;
            bindMerchantInfo(merchantInfo);
        }
    }

    @Subscribe
    public void onEditSuccess(AgentAppMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
        bindMerchantInfo(merchantInfo);
    }

    private void bindMerchantInfo(AgentAppMerchantInfo merchantInfo) {
        // The view fields are null before binding and after unbind, so updates that arrive then
        // are skipped; the later null checks guard in the same way.
        if (merchantInfo == null || mTvMerchantBelongArea == null) {
            return;
        }
        // Reads this.merchantInfo, which both callers set to the parameter just before, so it
        // matches the other fields.
        mTvMerchantBelongArea.setText(getString(R.string.province_city_area, this.merchantInfo.getProvince(),
                this.merchantInfo.getCity(),
                this.merchantInfo.getArea()));
        mTvMerchantDetailAddress.setText(merchantInfo.getAddress());
        if (mTvMerchantName == null) {
            return;
        }
        mTvMerchantName.setText(merchantInfo.getMerchantName());
        mContactPhone.setText(merchantInfo.getContactPhone());
        if (mTvMerchantFullName != null) {
            mTvMerchantFullName.setText(merchantInfo.getMerchantFullName());
            mStoreCount.setText(getString(R.string.store_count, merchantInfo.getStoreNum()));
            mContactName.setText(merchantInfo.getContactName());
            mContactEmail.setText(merchantInfo.getContactEmail());
            employeeName.setText(merchantInfo.getSalesmanName());
            // Each channel icon is shown only when its id is non-null; an empty string still
            // counts as present.
            aliIcon.setVisibility(merchantInfo.getAlipayId() != null ? View.VISIBLE : View.GONE);
            wxIcon.setVisibility(merchantInfo.getWechatId() != null ? View.VISIBLE : View.GONE);
            loginName.setText(merchantInfo.getLoginName());
            merchantId.setText(merchantInfo.getMerchantCode());
            mTvBankNumber.setText(merchantInfo.getCardNo());
            // The adapter receives the list while it is still empty. The four photos and their
            // URLs are set afterwards, and notifyDataSetChanged is called last.
            List<BankQualificationPhoto> photos = new ArrayList<>();
            ConfigPhotoAdapter adapter = new ConfigPhotoAdapter(getActivity(), photos);
            adapter.setEditable(false);
            mRecyclerView.setAdapter(adapter);
            DividerItemDecoration divider = new DividerItemDecoration(0);
            // 14.5dp of spacing, converted to pixels for the current display density.
            divider.setSpacing((float) DensityUtils.dp2px(getActivity(), 14.5F));
            divider.setDivider(ContextCompat.getDrawable(getActivity(), android.R.color.white));
            if (mPhotoDivider != null) {
                mRecyclerView.removeItemDecoration(mPhotoDivider);
            }
            mPhotoDivider = divider;
            mRecyclerView.addItemDecoration(divider);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            photos.add(BankQualificationPhoto.ONE);
            photos.add(BankQualificationPhoto.TWO);
            photos.add(BankQualificationPhoto.THREE);
            photos.add(BankQualificationPhoto.FOUR);

            // These URLs are written onto shared enum constants, so they persist beyond this
            // fragment until onDestroy here or in the activity clears them.
            BankQualificationPhoto.ONE.ltUrl = this.merchantInfo.getBusinessLicenseUrl();
            BankQualificationPhoto.TWO.ltUrl = this.merchantInfo.getCertificateUrl();
            BankQualificationPhoto.THREE.ltUrl = this.merchantInfo.getIdentificationFrontUrl();
            BankQualificationPhoto.FOUR.ltUrl = this.merchantInfo.getIdentificationOppositeUrl();

            adapter.notifyDataSetChanged();
        }
    }

    public void startMerchantEdit() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MerchantEditActivity.class);
        // The edit screen receives the latest merchant data under a different key,
        // "key_agent_app_merchant_info".
        intent.putExtra("key_agent_app_merchant_info", merchantInfo);
        startActivity(intent);
    }

    @Subscribe
    public void updateBankNumber(String bankNumber) {
        mTvBankNumber.setText(bankNumber);
    }
}
