/*
 * Shows a paged, searchable list of merchants and opens detail and creation screens from it.
 * Startup, the search field and pull-to-refresh all call the presenter's loadMerchants with a
 * keyword and mPage. The presenter answers through showMerchants or showToast, and showMerchants
 * decides whether to replace or append rows and then advances mPage. The list and its adapter
 * share one mMerchants instance, so every change is followed by notifyDataSetChanged. A bus event
 * published after an edit is written into the row last tapped, which mSelectedPosition records.
 */
package com.dormetia.lianfutong.general.merchant.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.bank.merchant.detail.MerchantDetailActivity;
import com.dormetia.lianfutong.general.merchant.addedit.SelectModeActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MerchantManageActivity extends BaseActivity<MerchantManagePresenter> implements MerchantManageContract.ManageView, ItemClickSupport.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener{
    @BindView(R.id.activity_merchant_manager_recycler)   RecyclerView         mRecyclerView;
    @BindView(R.id.activity_merchant_manager_srlayout)   SwipyRefreshLayout   mSwipyRefreshLayout;
    @BindView(R.id.activity_merchant_manager_searchet)   TextView             mTvKeyword;


    /**
     * The adapter is given this same instance, so it must be cleared or appended in place and
     * never replaced by a new list.
     */
    private ArrayList<AgentAppMerchantInfo> mMerchants = new ArrayList<>();
    private MerchantManageAdapter mAdapter;
    /**
     * Next page to request, starting at 1. showMerchants increments it after each non-null
     * response, so it sits one past the last page received.
     */
    private int mPage = 1;
    /**
     * 选中条目的位置
     */
    private int mSelectedPosition;

    @OnEditorAction(R.id.activity_merchant_manager_searchet)
    public boolean search(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query. A new search restarts at page 1 so
        // that showMerchants clears the old rows. Both paths return false, which leaves the event
        // to the default handling.
        if( actionId == EditorInfo.IME_ACTION_SEARCH ) {
            KeyboardUtils.hideKeyboard(this);
            mPage = 1;
            presenter.loadMerchants(textView.getText().toString(), mPage);
            return false;
        }

        return false;
    }

    @OnTextChanged(R.id.activity_merchant_manager_searchet)
    public void afterTextChanged(Editable s) {
        // Reloads the unfiltered first page only when the field becomes empty. Typing text does
        // not query until the search action.
        if (TextUtils.isEmpty(s)) {
            mPage = 1;
            presenter.loadMerchants(s.toString(), mPage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load so that update can receive edit events. onDestroy
        // unregisters it.
        AppBus.getInstance().register(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MerchantManageAdapter(this, mMerchants);
        mRecyclerView.setAdapter(mAdapter);
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);

        // First load uses an empty keyword and page 1.
        presenter.loadMerchants("", mPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_manage;
    }

    @Override
    protected void onDestroy() {
        // Detaches the click helper and leaves the bus before the base teardown runs.
        ItemClickSupport.detach(mRecyclerView);
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_right)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(this, SelectModeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        mSelectedPosition = position;

        Intent intent = new Intent();
        // The product id saved in preferences picks the screen. XU_CHANG_* and XIN_YANG_* open the
        // bank detail screen, and GENERAL_* open the general one.
        ProductId productId = ProductId.idOf(
                PrefsUtils.getString(this, "key_product_id"));
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(this, MerchantDetailActivity.class);
                break;
            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                intent.setClass(this, com.dormetia.lianfutong.general.merchant.detail.MerchantDetailActivity.class);
                break;
        }
        // The tapped merchant is sent under the key AgentAppMerchantInfo. mSelectedPosition lets
        // update write edits back to this row.
        intent.putExtra("AgentAppMerchantInfo", mMerchants.get(mSelectedPosition));
        startActivity(intent);
    }

    @Subscribe
    public void update(AgentAppMerchantInfo info) {
        // Ignores the event if the list is empty or was reloaded with fewer rows than the saved
        // position, so get cannot go out of range.
        if (mMerchants == null || mMerchants.isEmpty() || mSelectedPosition >= mMerchants.size()) {
            return;
        }

        // Copies seven fields into the existing row object in place. Its other fields keep their
        // values.
        AgentAppMerchantInfo info1 = mMerchants.get(mSelectedPosition);
        info1.setMerchantFullName(info.getMerchantFullName());
        info1.setMerchantName(info.getMerchantName());
        info1.setContactName(info.getContactName());
        info1.setContactPhone(info.getContactPhone());
        info1.setCebId(info.getCebId());
        info1.setWechatId(info.getWechatId());
        info1.setAlipayId(info.getAlipayId());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull from the top restarts at page 1. A pull from the bottom keeps mPage, which
        // already points at the next page; after pages 1 and 2 have loaded, mPage is 3, so a
        // bottom pull requests page 3. The current search text is reused so paging stays within
        // the same filter.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPage = 1;
        }

        presenter.loadMerchants(mTvKeyword.getText().toString(), mPage);
    }

    @Override
    public void showMerchants(List<AgentAppMerchantInfo> merchants) {
        // mPage is still 1 only for a fresh load, so the old rows are dropped before the new ones
        // are added. Later pages append.
        if (mPage == 1) {
            mMerchants.clear();
        }

        // A null result adds nothing and leaves mPage unchanged, so the next bottom pull asks for
        // the same page again. Only on page 1 does a null result show the no-data toast. An empty
        // non-null list still advances mPage.
        if (merchants != null) {
            mMerchants.addAll(merchants);
            mPage++;
        } else if (mPage == 1) {
            ToastUtils.showShort(this, "没有数据");
        }

        mAdapter.notifyDataSetChanged();
        // Stops the spinner whether or not rows arrived.
        mSwipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // A failed load also ends the refresh spinner. The null check covers a call made while the
        // field is not bound.
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(false);
        }
    }
}
