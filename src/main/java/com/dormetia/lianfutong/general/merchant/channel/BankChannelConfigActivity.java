/*
 * Shows a bank channel's configurations for one merchant or store as a paged list with two tabs:
 * already-configured and audit records. The Params read from the key_params extra carry the
 * merchant, store and pass type. The activity keeps its own page counter and copies it into Params
 * before each presenter call. The presenter answers through showConfigList, showAuditList or
 * showToast, and both lists feed the one configList that the adapter draws. Until a tab is tapped,
 * selectedTab is null and every branch treats it as the already-configured tab; tapping a row
 * opens the detail screen for the pass type.
 */
package com.dormetia.lianfutong.general.merchant.channel;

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
import com.dormetia.lianfutong.general.incoming.guangda.ConfigDetailActivity;
import com.dormetia.lianfutong.general.incoming.keshang.KeShangConfigDetailActivity;
import com.dormetia.lianfutong.general.incoming.pufa.PufaConfigDetailActivity;
import com.dormetia.lianfutong.general.incoming.wangshang.WangShangConfigDetailActivity;
import com.dormetia.lianfutong.model.BankChannelConfig;
import com.dormetia.lianfutong.model.CebPlatformInfoParamsOut;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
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

public class BankChannelConfigActivity extends BaseActivity<BankChannelPresenter> implements BankChannelContract.BankChannelViewContract, ItemClickSupport.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_tv_audit_record)
    TextView mTvReviewing;
    @BindView(R.id.id_tv_already_config)
    TextView mTvAlreadyConfig;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;

    /**
     * The adapter was given this same list, so it is cleared and filled in place and the adapter
     * is then notified. Both result types are added to it, so each must be a BankChannelConfig.
     */
    private List<BankChannelConfig> configList;

    private BankChannelConfigAdapter adapter;
    private Params params;
    /**
     * The page now shown or being loaded, starting at 1. A top pull resets it, a bottom pull adds
     * one, and a failure or an empty later page takes one back.
     */
    private int currentPage = 1;
    /**
     * Null until the first tab tap. Null is handled as the already-configured tab, which is the
     * list loaded on create.
     */
    private View selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_channel_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Must follow initView, which reads params from the intent; loading first would pass a
        // null Params.
        initData();
    }

    private void initData() {
        presenter.loadConfigList(params);
    }

    private void initView() {
        configList = new ArrayList<>();
        adapter = new BankChannelConfigAdapter(this, configList);
        mRecyclerView.setAdapter(adapter);

        // Puts a 0.5dp line in the line_bg color between rows, with dp converted to pixels for
        // this screen.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(1);
        itemDecoration.setSpacing((float) DensityUtils.dp2px(this, 0.5f));
        itemDecoration.setDivider(ContextCompat.getDrawable(this, R.color.line_bg));
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // Row taps come to onItemClick; the support is detached again in onDestroy.
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);

        // The key_params extra is required: without it, params is null and the pass type lookup
        // below throws.
        params = getIntent().getParcelableExtra("key_params");

        PassType passType = params.getPassType();
        mTitleBar.setTitle(getString(R.string.title_bank_channel, passType.getText()));
    }

    @Override
    protected void onDestroy() {
        ItemClickSupport.detach(mRecyclerView);
        super.onDestroy();
    }

    @OnClick({R.id.id_tv_audit_record, R.id.id_tv_already_config})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A repeated tap and a tap on the tab already chosen both return here, so neither reloads.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)
                || selectedTab == view) return;
        // The assignment sets both the local counter and the Params page to 1, so a new tab always
        // starts from its first page. The old rows stay until that page's result clears them.
        params.setCurrentPage(currentPage = 1);
        selectedTab = view;
        switch (view.getId()) {
            case R.id.id_tv_audit_record:
                //审核记录
                mTvReviewing.setTextColor(Color.WHITE);
                mTvReviewing.setBackgroundResource(R.drawable.shape_bank_channel_config_right_selected);
                mTvAlreadyConfig.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
                mTvAlreadyConfig.setBackgroundResource(R.drawable.shape_bank_channel_config_left_unselect);

                presenter.loadAuditList(params);
                break;
            case R.id.id_tv_already_config:
                //已配置
                mTvAlreadyConfig.setTextColor(Color.WHITE);
                mTvAlreadyConfig.setBackgroundResource(R.drawable.shape_bank_channel_config_left_selected);
                mTvReviewing.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
                mTvReviewing.setBackgroundResource(R.drawable.shape_bank_channel_config_right_unselect);

                presenter.loadConfigList(params);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        Intent intent = new Intent();
        // The detail screen is picked by pass type, one class per channel.
        switch (params.getPassType()) {
            case PU_FA:
                //普发银行
                intent.setClass(this, PufaConfigDetailActivity.class);
                break;
            case GUANG_DA:
                //光大银行
                intent.setClass(this, ConfigDetailActivity.class);
                break;
            case WANG_SHANG:
                //网商银行
                intent.setClass(this, WangShangConfigDetailActivity.class);
                break;
            case KE_SHANG:
                //柯商通道
                intent.setClass(this, KeShangConfigDetailActivity.class);
                break;
        }

        // The outgoing Params are read again from the intent extra and then given the source,
        // state and audit number for this row.
        Params extras = getIntent().getParcelableExtra("key_params");
        MerchantFlag merchantFlag = extras.getMerchantFlag();
        if (merchantFlag != null) {
            switch (merchantFlag) {
                case MERCHANT:
                    extras.setSource(Source.MERCHANT);
                    //商户
                    break;
                case STORE:
                    //门店
                    extras.setSource(Source.STORE);
                    break;
            }
        }
        // With no tab chosen, the row is treated as an already-configured entry. Audit rows pass
        // getConfigureCommonAuditId as the audit number, and configured rows pass getId.
        if (selectedTab == null) {
            extras.setState(Params.State.ALREADY_SIGN);
            extras.setAgentAuditNo(configList.get(position).getId());
        } else {
            switch (selectedTab.getId()) {
                case R.id.id_tv_audit_record:
                    extras.setState(Params.State.REVIEW_RECORD);
                    extras.setAgentAuditNo(configList.get(position).getConfigureCommonAuditId());
                    break;
                case R.id.id_tv_already_config:
                    extras.setState(Params.State.ALREADY_SIGN);
                    extras.setAgentAuditNo(configList.get(position).getId());
                    break;
            }
        }

        intent.putExtra("key_params", extras);
        startActivity(intent);
    }

    @Override
    public void showToast(String content) {
        // Every failure from either list lands here, so the spinner is stopped first.
        mSwipyRefreshLayout.setRefreshing(false);
        // A failed later page is asked for again on the next pull from the bottom.
        if (currentPage > 1) {
            currentPage--;
        }
        super.showToast(content);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Example: with page 2 shown, a bottom pull asks for page 3, and if that fails or comes
        // back empty the counter returns to 2. A top pull always asks for page 1.
        switch (direction) {
            case BOTTOM:
                //上拉加载
                currentPage++;
                break;
            case TOP:
                //下拉刷新
                currentPage = 1;
                break;
        }
        // The new page is copied into Params before the request, since that is where the presenter
        // reads it.
        params.setCurrentPage(currentPage);
        if (selectedTab == null) {
            presenter.loadConfigList(params);
        } else {
            switch (selectedTab.getId()) {
                case R.id.id_tv_audit_record:
                    //审核记录列表
                    presenter.loadAuditList(params);
                    break;
                case R.id.id_tv_already_config:
                    //已配置列表
                    presenter.loadConfigList(params);
                    break;
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty later page stops the spinner,
     * leaves the list as it is and steps the page back.
     */
    @Override
    public void showConfigList(List<CebPlatformInfoParamsOut> configs) {
        mSwipyRefreshLayout.setRefreshing(false);
        // The list is cleared before the emptiness check, so an empty first page leaves an empty
        // screen, which the notify below redraws.
        if (currentPage == 1) {
            configList.clear();
        }
        if (configs == null || configs.isEmpty()) {
            if (currentPage == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            } else {
                currentPage--;
            }
            return;
        }
        configList.addAll(configs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAuditList(List<ConfigureCommonAuditParamOut> audits) {
        // Same paging rules as showConfigList, applied to audit record rows.
        mSwipyRefreshLayout.setRefreshing(false);
        if (currentPage == 1) {
            configList.clear();
        }
        if (audits == null || audits.isEmpty()) {
            if (currentPage == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            } else {
                currentPage--;
            }
            return;
        }
        configList.addAll(audits);
        adapter.notifyDataSetChanged();
    }
}
