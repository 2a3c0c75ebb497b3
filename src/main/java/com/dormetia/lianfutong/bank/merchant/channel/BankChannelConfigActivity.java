/*
 * Shows a paged list of channel configurations for one store and one payment channel, with two
 * tabs: signed configurations and audit records. onCreate reads the merchant, store, channel and
 * merchant flag from the intent into one IncomingAndConfigRequest, which every later load reuses,
 * changing only its page number. Tab clicks and pull gestures reset or advance currentPage and ask
 * the presenter for the selected tab's list. The presenter answers through showConfigs,
 * showAuditConfigs or showToast, which replace the shared configs list on page 1 or append to it
 * on later pages. state records the tab, so an item click opens the detail screen with the
 * matching id.
 */
package com.dormetia.lianfutong.bank.merchant.channel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.bank.store.config.ConfigDetailActivity;
import com.dormetia.lianfutong.model.BankChannelConfig;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.IncomingAndConfigRequest;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道配置界面
 */
public class BankChannelConfigActivity extends BaseActivity<BankChannelConfigPresenter> implements BankChannelConfigContract.ViewContract, ItemClickSupport.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_tv_audit_record)
    TextView mTvAuditRecord;

    @BindView(R.id.id_tv_already_config)
    TextView mTvAlreadyConfig;

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    /**
     * Backing list shared by reference with the adapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<BankChannelConfig> configs;
    private BankChannelConfigAdapter adapter;

    /**
     * Page last requested; 1 means the next result replaces the list rather than extending it.
     */
    private int currentPage = 1;
    private IncomingAndConfigRequest request;
    /**
     * Starts as ALREADY_SIGN because the first load in onCreate fetches signed configurations
     * before any tab is clicked.
     */
    private Params.State state = Params.State.ALREADY_SIGN;

    /**
     * Null until a tab is clicked; onRefresh treats null like the signed tab.
     */
    private View selectedTabView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_channel_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        request = new IncomingAndConfigRequest();

        configs = new ArrayList<>();
        adapter = new BankChannelConfigAdapter(this, configs);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(1);
        // The divider is half a dp thick, converted to pixels for the screen density.
        divider.setSpacing((float) DensityUtils.dp2px(this, 0.5f));
        divider.setDivider(ContextCompat.getDrawable(this, R.color.line_bg));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);

        Intent intent = getIntent();
        String merchantCode = intent.getStringExtra("key_merchant_code");
        String storeCode = intent.getStringExtra("key_store_code");
        // passType is used in the switch and the request below without a null check, so the intent
        // must carry key_pass_type.
        PassType passType = (PassType) intent.getSerializableExtra("key_pass_type");
        MerchantFlag merchantFlag = (MerchantFlag) getIntent().getSerializableExtra("key_merchant_flag");

        // Only the two channels listed set a title; any other PassType leaves the layout's title
        // unchanged.
        switch (passType) {
            case ALIPAY_TWO:
                mTitleBar.setTitle(R.string.channel_alipay);
                break;

            case WECHAT_TWO:
                mTitleBar.setTitle(R.string.channel_wechat);
                break;
        }

        request.setStoreNo(storeCode);
        request.setCoreMerchantCode(merchantCode);
        request.setCurrentPage(currentPage);
        request.setPassType(passType.getType());
        request.setMerchantFlag(merchantFlag);

        // First load: page 1 of signed configurations.
        presenter.loadConfigs(request);
    }

    @Override
    protected void onDestroy() {
        ItemClickSupport.detach(mRecyclerView);
        super.onDestroy();
    }

    @OnClick({R.id.id_tv_audit_record, R.id.id_tv_already_config})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Ignores rapid repeat clicks and clicks on the tab already selected, so the same list is
        // not reloaded; the first click on the signed tab still reloads because selectedTabView
        // starts null.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v) || selectedTabView == v) {
            return;
        }
        // Switching tabs always starts again from page 1, so the reply replaces whatever the other
        // tab had shown.
        request.setCurrentPage(currentPage = 1);
        selectedTabView = v;
        switch (v.getId()) {
            case R.id.id_tv_audit_record:
                state = Params.State.REVIEW_RECORD;

                mTvAuditRecord.setTextColor(Color.WHITE);
                mTvAuditRecord.setBackgroundResource(R.drawable.shape_bank_channel_config_right_selected);

                mTvAlreadyConfig.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
                mTvAlreadyConfig.setBackgroundResource(R.drawable.shape_bank_channel_config_left_unselect);

                presenter.loadAuditConfigs(request);
                break;
            case R.id.id_tv_already_config:
                state = Params.State.ALREADY_SIGN;

                mTvAlreadyConfig.setTextColor(Color.WHITE);
                mTvAlreadyConfig.setBackgroundResource(R.drawable.shape_bank_channel_config_left_selected);

                mTvAuditRecord.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
                mTvAuditRecord.setBackgroundResource(R.drawable.shape_bank_channel_config_right_unselect);

                presenter.loadConfigs(request);
                break;
        }
    }

    /**
     * Failure path from the presenter: it stops the spinner and, for page 1, empties the list so
     * rows from the previous tab or query do not remain.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
        mSwipyRefreshLayout.setRefreshing(false);
        if (currentPage == 1) {
            configs.clear();
            adapter.notifyDataSetChanged();
        } else {
            // The next pull-up asks for the failed page again.
            currentPage--;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        Intent intent = new Intent(this, ConfigDetailActivity.class);
        Params params = new Params();
        switch (state) {
            case REVIEW_RECORD:
                params.setAgentAuditNo(configs.get(position).getConfigureCommonAuditId());
                break;

            case ALREADY_SIGN:
                params.setAgentAuditNo(configs.get(position).getId());
                break;
        }
        params.setState(state);
        // The channel comes from the clicked row, not from the intent.
        params.setPassType(PassType.typeOf(configs.get(position).getPassType()));
        intent.putExtra("key_params", params);
        startActivity(intent);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP:
                currentPage = 1;    // 刷新
                break;
            case BOTTOM:    // 加载跟多
                ++currentPage;
                break;
        }

        request.setCurrentPage(currentPage);
        if (selectedTabView == null) {
            presenter.loadConfigs(request);
        } else {
            switch (selectedTabView.getId()) {
                case R.id.id_tv_already_config:
                    presenter.loadConfigs(request);
                    break;
                case R.id.id_tv_audit_record:
                    presenter.loadAuditConfigs(request);
                    break;
            }
        }
    }

    @Override
    public void showConfigs(List<BankChannelConfig> configs) {
        mSwipyRefreshLayout.setRefreshing(false);
        if (currentPage == 1) {
            this.configs.clear();
        }

        if (configs == null) {
            if (currentPage == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            }
        } else {
            this.configs.addAll(configs);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAuditConfigs(List<ConfigureCommonAuditParamOut> configs) {
        mSwipyRefreshLayout.setRefreshing(false);
        if (currentPage == 1) {
            this.configs.clear();
        }

        if (configs == null) {
            if (currentPage == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            }
        } else {
            this.configs.addAll(configs);
            adapter.notifyDataSetChanged();
        }
    }
}
