/*
 * Shows one store's details, lets the user pick the Alipay and WeChat pay configurations, and
 * opens the channel, settlement and edit screens. Once the view exists, it registers with the app
 * event bus and asks the presenter for the store. The presenter's showStoreInfo callback and bus
 * update events both lead into bindStoreInfo, which fills the views and keeps storeInfo. That
 * storeInfo is shared state read by the click handlers, the picker callback and the host activity.
 * Each channel's chosen configuration is stored as the tag of its TextView, and
 * refreshChannelViews rebuilds the icon row from those tags.
 */
package com.dormetia.lianfutong.bank.store.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.dormetia.lianfutong.bank.store.addedit.StoreEditActivity;
import com.dormetia.lianfutong.bank.store.config.ConfigPhotoAdapter;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.model.AgentAppPayConfigure;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.BankQualificationPhoto;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.model.StoreState;
import com.dormetia.lianfutong.utils.AddressPicker;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.weight.PickerContract;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailFragment extends DormetiaFragment<StoreDetailPresenter> implements StoreDetailContract.View2,
    AddressPicker.OnAddressSelectedListener, PickerContract.PickerListener {
    @BindView(R.id.id_tv_merchant_full_name)
    TextView mTvMerchantFullName;
    @BindView(R.id.id_tv_store_full_name)
    TextView mTvStoreFullName;
    @BindView(R.id.id_tv_contact)
    TextView mTvContact;
    @BindView(R.id.id_tv_contact_email)
    TextView mTvContactEmail;
    @BindView(R.id.id_tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_area)
    TextView mTvArea;
    @BindView(R.id.id_tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.id_tv_store_id)
    TextView mTvStoreId;
    @BindView(R.id.id_tv_bank_number)
    TextView mTvBankNumber;
    @BindView(R.id.id_tv_alipay_set)
    TextView mTvAlipaySet;
    @BindView(R.id.id_tv_wechat_set)
    TextView mTvWechatSet;
    @BindView(R.id.id_tv_state)
    TextView mTvState;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_tv_edit)
    TextView mTvEdit;
    @BindView(R.id.id_login_name_layout)
    View mLoginNameLayout;
    @BindView(R.id.id_merchant_id_layout)
    View mMerchantIdLayout;
    @BindView(R.id.id_used_channel_layout)
    View mUsedChannelLayout;
    @BindView(R.id.id_channel_layout)
    ViewGroup mChannelGroup;
    /**
     * Icons are created once and reused. refreshChannelViews removes them from the group before
     * adding them again, since a view can have only one parent.
     */
    private ImageView alipayIcon, wechatIcon;
    private AgentAppStoreInfo storeInfo;
    private DividerItemDecoration photoDecoration;
    /**
     * Picker item lists hold the store's configurations followed by AgentAppPayConfigure.NONE. A
     * list stays null when the store has no configurations for that channel.
     */
    private List<AgentAppPayConfigure> alipayConfigures, wechatConfigures;
    /**
     * These are the selected transition ids. Both are sent on every pay info update, so changing
     * one channel keeps the other.
     */
    private String alipayTransitionId, wechatTransitionId;
    /**
     * Picker start positions are written only by onOptionSelected, so they are 0 for a newly
     * created fragment.
     */
    private int alipayIndex, wechatIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_fragment_store_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so bus events reach this fragment only while
        // its views exist.
        AppBus.getInstance().register(this);

        // The presenter answers through showStoreInfo, and the fields stay unfilled until that
        // call arrives.
        String storeCode = getArguments().getString("key_store_code");
        presenter.loadStoreDetail(storeCode);

        // A store that is not ENABLED, or whose status code is unknown, gets an edit button that
        // can't be clicked and shows the disabled background.
        StoreState state = StoreState.codeOf(getArguments().getString("key_status"));
        if (state != StoreState.ENABLED) {
            mTvEdit.setClickable(false);
            mTvEdit.setBackgroundResource(R.drawable.shape_main_color_disable_circle);
        }
    }

    private void refreshChannelViews() {
        // The row is cleared and rebuilt from both tags on every call, so no icon is left over
        // from an earlier choice.
        mChannelGroup.removeAllViews();
        final Object weContent = mTvWechatSet.getTag();
        if (weContent instanceof AgentAppPayConfigure) {
            addChannelIcon(weContent);
        }
        if (mTvAlipaySet.getTag() instanceof AgentAppPayConfigure) {
            // When both tags are equal, only one icon is added. The icon depends on the
            // configuration's type, not on which channel's TextView holds it.
            if (!mTvAlipaySet.getTag().equals(weContent)) {
                addChannelIcon(mTvAlipaySet.getTag());
            }
        }
    }

    private void addChannelIcon(Object object) {
        AgentAppPayConfigure passType = (AgentAppPayConfigure) object;
        // Type 1 adds the Alipay icon and type 2 the WeChat icon. A null type or any other value
        // adds nothing.
        if (passType.getConfigType() != null) {
            switch (passType.getConfigType()) {
                case 1: {
                    if (alipayIcon == null) {
                        alipayIcon = createIcon(R.drawable.alipay);
                    }
                    mChannelGroup.addView(alipayIcon);
                    break;
                }
                case 2: {
                    if (wechatIcon == null) {
                        wechatIcon = createIcon(R.drawable.wechat);
                    }
                    mChannelGroup.addView(wechatIcon);
                    break;
                }
            }
        }
    }

    private ImageView createIcon(int id) {
        ImageView imageView = new ImageView(getActivity());

        // Each icon is a 15dp square with an 8dp gap on its left. Its tag holds the drawable
        // resource id.
        int size = DensityUtils.dp2px(getActivity(), 15.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = DensityUtils.dp2px(getActivity(), 8.0F);

        imageView.setImageResource(id);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(params);
        imageView.setTag(id);

        return imageView;
    }

    @OnClick({
        R.id.id_tv_edit, R.id.id_alipay_channel_layout,
        R.id.id_wechat_channel_layout, R.id.id_bank_channel_config,
        R.id.id_alipay_config_layout, R.id.id_wechat_config_layout
    })
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Taps that ClickFilter reports as double clicks for this class are dropped before any
        // handling.
        if (ClickFilter.getInstance().isDoubleClick(this.getClass().getName(), view)) return;
        switch (view.getId()) {
            case R.id.id_tv_edit: {
                openEditPage();
                break;
            }
            // The cast requires the host to be StoreDetailActivity, which swaps in the settlement
            // fragment.
            case R.id.id_bank_channel_config: {
                ((StoreDetailActivity) getActivity()).showStoreSettlement();
                break;
            }
            case R.id.id_alipay_channel_layout: {
                // Both channel cases read storeInfo, so they rely on bindStoreInfo having run.
                // They differ only in the pass type they send.
                Intent intent = new Intent();
                intent.setClass(getActivity(), BankChannelConfigActivity.class);
                intent.putExtra("key_pass_type", PassType.ALIPAY_TWO);
                intent.putExtra("key_merchant_flag", MerchantFlag.STORE);
                intent.putExtra("key_merchant_code", storeInfo.getMerchantCode());
                intent.putExtra("key_store_code", storeInfo.getStoreCode());
                startActivity(intent);
                break;
            }
            case R.id.id_wechat_channel_layout: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BankChannelConfigActivity.class);
                intent.putExtra("key_pass_type", PassType.WECHAT_TWO);
                intent.putExtra("key_merchant_flag", MerchantFlag.STORE);
                intent.putExtra("key_merchant_code", storeInfo.getMerchantCode());
                intent.putExtra("key_store_code", storeInfo.getStoreCode());
                startActivity(intent);
                break;
            }
            case R.id.id_alipay_config_layout: {
                PickerContract.OptionPicker optionPicker = new PickerContract.OptionPicker(getActivity());
                // The picker is given the very list held in alipayConfigures, so the index it
                // returns to onOptionSelected addresses this list directly.
                optionPicker.setItems(alipayConfigures)
                    .setPickerId(R.id.id_alipay_config_layout)
                    .setTitle(R.string.choose_pay_config)
                    .setListener(this)
                    .setSelectedIndex(alipayIndex);
                optionPicker.show();
                break;
            }
            case R.id.id_wechat_config_layout: {
                PickerContract.OptionPicker optionPicker = new PickerContract.OptionPicker(getActivity());
                optionPicker.setItems(wechatConfigures)
                    .setPickerId(R.id.id_wechat_config_layout)
                    .setTitle(R.string.choose_pay_config)
                    .setListener(this)
                    .setSelectedIndex(wechatIndex);
                optionPicker.show();
                break;
            }
        }
    }

    /**
     * onViewCreated reads the store code and status back from these arguments.
     */
    public static StoreDetailFragment newInstance(int position, String storeCode, String status) {
        StoreDetailFragment fragment = new StoreDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_position", position);
        bundle.putString("key_store_code", storeCode);
        bundle.putString("key_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showStoreInfo(AgentAppStoreInfo storeInfo) {
        // This is the presenter callback. Bus updates reuse the same binding through update.
        bindStoreInfo(storeInfo);
    }

    /**
     * Only the in-memory storeInfo and the area text change here. Nothing is sent to the
     * presenter.
     */
    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        // 更新地址
        storeInfo.setProvince(province.getName());
        storeInfo.setCity(city.getName());
        storeInfo.setArea(area.getName());
        storeInfo.setProvinceId(String.valueOf(province.getId()));
        storeInfo.setCityId(String.valueOf(city.getId()));
        storeInfo.setAreaId(String.valueOf(area.getId()));
        mTvArea.setText(getString(R.string.province_city_area,
            storeInfo.getProvince(),
            storeInfo.getCity(),
            storeInfo.getArea()));
    }

    private void bindStoreInfo(AgentAppStoreInfo storeInfo) {
        // storeInfo is kept by reference. Later setter calls from the picker and address callbacks
        // change the same object that the host activity passes to the settlement page.
        this.storeInfo = storeInfo;
        this.alipayTransitionId = storeInfo.getAlipayTransitionId();
        this.wechatTransitionId = storeInfo.getWechatTransitionId();
        mTvMerchantFullName.setText(getString(R.string.belong_merchant, storeInfo.getMerchantFullName()));
        mTvStoreFullName.setText(storeInfo.getStoreFullName());
        mTvContact.setText(storeInfo.getContactName());
        mTvContactEmail.setText(storeInfo.getContactEmail());
        mTvContactPhone.setText(storeInfo.getContactPhone());
        mTvAddress.setText(storeInfo.getAddress());
        mTvArea.setText(getString(R.string.province_city_area,
            storeInfo.getProvince(),
            storeInfo.getCity(),
            storeInfo.getArea()));
        mTvLoginName.setText(storeInfo.getLoginName());
        mTvStoreId.setText(storeInfo.getStoreCode());
        mTvBankNumber.setText(storeInfo.getCardNo());
        // Example: configures [A with id "a", B with id "b"] become [A, B, NONE]. With
        // alipayTransitionId "b", the loop tags B, rebuilds the icons and shows B's text. If no
        // entry matches, the text and tag keep whatever they held before.
        if (storeInfo.getAlipayConfigures() != null && !storeInfo.getAlipayConfigures().isEmpty()) {
            this.alipayConfigures = new ArrayList<>();
            this.alipayConfigures.addAll(storeInfo.getAlipayConfigures());
            this.alipayConfigures.add(AgentAppPayConfigure.NONE);
            if (TextUtils.isEmpty(alipayTransitionId)) {
                mTvAlipaySet.setText(AgentAppPayConfigure.NONE.toString());
            } else {
                for (AgentAppPayConfigure configure : alipayConfigures) {
                    if (TextUtils.equals(alipayTransitionId, configure.getTransitionId())) {
                        mTvAlipaySet.setTag(configure);
                        refreshChannelViews();
                        mTvAlipaySet.setText(configure.toString());
                    }
                }
            }
        } else {
            mTvAlipaySet.setText(AgentAppPayConfigure.NONE.toString());
        }
        if (storeInfo.getWechatConfigures() != null && !storeInfo.getWechatConfigures().isEmpty()) {
            this.wechatConfigures = new ArrayList<>();
            this.wechatConfigures.addAll(storeInfo.getWechatConfigures());
            this.wechatConfigures.add(AgentAppPayConfigure.NONE);
            if (TextUtils.isEmpty(wechatTransitionId)) {
                mTvWechatSet.setText(AgentAppPayConfigure.NONE.toString());
            } else {
                for (AgentAppPayConfigure configure : wechatConfigures) {
                    if (TextUtils.equals(wechatTransitionId, configure.getTransitionId())) {
                        mTvWechatSet.setTag(configure);
                        refreshChannelViews();
                        mTvWechatSet.setText(configure.toString());
                    }
                }
            }
        } else {
            mTvWechatSet.setText(AgentAppPayConfigure.NONE.toString());
        }

        List<BankQualificationPhoto> photos = new ArrayList<>();
        // 设置展示数据
        ConfigPhotoAdapter adapter = new ConfigPhotoAdapter(getActivity(), photos);
        adapter.setEditable(false);
        mRecyclerView.setAdapter(adapter);
        // The previous decoration is removed first, so rebinding after an update doesn't stack
        // spacing. Items are spaced 14.5dp apart in a two-column grid.
        if (photoDecoration != null) {
            mRecyclerView.removeItemDecoration(photoDecoration);
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(0);
        itemDecoration.setSpacing((float) DensityUtils.dp2px(getActivity(), 14.5F));
        itemDecoration.setDivider(ContextCompat.getDrawable(getActivity(), android.R.color.white));
        mRecyclerView.addItemDecoration(itemDecoration);
        photoDecoration = itemDecoration;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter already holds this list, so the four photos and URLs added afterwards appear
        // through notifyDataSetChanged.
        photos.add(BankQualificationPhoto.ONE);
        photos.add(BankQualificationPhoto.TWO);
        photos.add(BankQualificationPhoto.THREE);
        photos.add(BankQualificationPhoto.FOUR);

        // ltUrl is set on shared enum constants, which the host activity clears in its onDestroy.
        BankQualificationPhoto.ONE.ltUrl = this.storeInfo.getBusinessLicenseUrl();
        BankQualificationPhoto.TWO.ltUrl = this.storeInfo.getCertificateUrl();
        BankQualificationPhoto.THREE.ltUrl = this.storeInfo.getIdentificationFrontUrl();
        BankQualificationPhoto.FOUR.ltUrl = this.storeInfo.getIdentificationOppositeUrl();
        adapter.notifyDataSetChanged();

        // 设置门店状态
        StoreState state = StoreState.codeOf(storeInfo.getStatus());
        // An unknown status code leaves the state label as it was.
        if (state != null) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_state_bg);
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.ADD);
            ViewCompat.setBackground(mTvState, drawable);
            mTvState.setText(state.getText());
        }
    }

    /**
     * Takes an updated store posted on the bus, confirms it with a toast and rebinds every view
     * from it.
     */
    @Subscribe
    public void update(AgentAppStoreInfo storeInfo) {
        ToastUtils.showShort(getActivity(), "修改成功");
        bindStoreInfo(storeInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppBus.getInstance().unregister(this);
    }

    /**
     * Otto delivers events by type, so any String posted on the bus while this fragment is
     * registered replaces the card number shown.
     */
    @Subscribe
    public void updateBankNumber(String bankNumber) {
        mTvBankNumber.setText(bankNumber);
    }

    /*
     * 从明细页面进入门店编辑页面
     */
    public void openEditPage() {
        // The whole current storeInfo is handed to the edit screen as an extra.
        startActivity(new Intent(getActivity(), StoreEditActivity.class)
            .putExtra("key_store_list_bean", storeInfo));
    }

    /**
     * The host activity uses this to build the settlement page. It is null until bindStoreInfo has
     * run.
     */
    public AgentAppStoreInfo getStoreInfo() {
        return storeInfo;
    }

    @Override
    public void onOptionSelected(int id, int option1, int option2, int option3) {
        // id is the picker id set in onClick, which tells the two channels apart. option1 indexes
        // that channel's list.
        switch (id) {
            case R.id.id_alipay_config_layout: {
                alipayIndex = option1;
                final AgentAppPayConfigure configure = alipayConfigures.get(option1);
                mTvAlipaySet.setTag(configure);
                refreshChannelViews();
                // Example: with alipayTransitionId "a", picking B (id "b") stores "b" and copies
                // it into storeInfo. It then sends "b" plus the current WeChat id to the
                // presenter. Picking A again sends nothing, though the tag, icons and text are
                // still refreshed.
                if (!TextUtils.equals(alipayTransitionId, configure.getTransitionId())) {
                    alipayTransitionId = configure.getTransitionId();
                    storeInfo.setAlipayTransitionId(alipayTransitionId);
                    presenter.updateStorePayInfo(storeInfo.getStoreCode(),
                        storeInfo.getMerchantCode(),
                        alipayTransitionId,
                        wechatTransitionId);
                }
                mTvAlipaySet.setText(configure.toString());
                break;
            }
            case R.id.id_wechat_config_layout: {
                wechatIndex = option1;
                final AgentAppPayConfigure configure = wechatConfigures.get(option1);
                mTvWechatSet.setTag(configure);
                refreshChannelViews();
                if (!TextUtils.equals(wechatTransitionId, configure.getTransitionId())) {
                    wechatTransitionId = configure.getTransitionId();
                    storeInfo.setWechatTransitionId(wechatTransitionId);
                    presenter.updateStorePayInfo(storeInfo.getStoreCode(),
                        storeInfo.getMerchantCode(),
                        alipayTransitionId,
                        wechatTransitionId);
                }
                mTvWechatSet.setText(configure.toString());
                break;
            }
        }
    }
}
