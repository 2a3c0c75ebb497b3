/*
 * Shows a paged list of one merchant's stores, loaded through StoreManagePresenter and shown by
 * StoreManageAdapter over the `stores` list. A search action, clearing the search box, and pulls
 * from the top or bottom each set `page` and then call presenter.loadStores. The presenter answers
 * through showStores or showToast, and both read `page` and may step it back, so `page` must be
 * set before every load. Tapping a row opens a detail screen chosen by the stored product id, and
 * bus events keyed by a position replace one row in place. The AppBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.dormetia.lianfutong.general.store.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.squareup.otto.Subscribe;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.store.addedit.SelectMerchantActivity;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/*
 * 商户管理界面
 */
public class StoreManageActivity extends BaseActivity<StoreManagePresenter> implements StoreManageContract.View, ItemClickSupport.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.id_et_search)
     EditText mEtSearch;

    @BindView(R.id.id_recycler_view)
     RecyclerView mRecyclerView;

    @BindView(R.id.id_refresh_layout)
     SwipyRefreshLayout mSwipyRefreshLayout;

    /**
     * 1-based page counter shared by every load path. A bottom pull raises it, and a null or
     * failed later page lowers it again: page 3 failing goes back to 2, so the next bottom pull
     * asks for 3 again.
     */
    private int page = 1;
    /**
     * Read from the "key_merchant_code" extra and passed unchanged to every load, so it is null
     * when the extra is absent.
     */
    private String merchantCode;
    /**
     * The same list object is handed to the adapter, so every change made here needs the matching
     * notify call on the adapter.
     */
    private List<AgentAppStoreInfo> stores;
    private StoreManageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBus.getInstance().register(this);

        // The list must exist before the adapter is built with it, and it is never reassigned
        // afterwards.
        stores = new ArrayList<>();
        adapter = new StoreManageAdapter(this, stores);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);

        mSwipyRefreshLayout.setOnRefreshListener(this);

        merchantCode = getIntent().getStringExtra("key_merchant_code");
        // The first load shows the loading indicator (true); swipe refreshes later pass false.
        presenter.loadStores(page, merchantCode, StringUtils.removeSpaces(mEtSearch.getText()), true);
    }

    @Override
    protected void onDestroy() {
        // Once unregistered, update no longer receives bus events for this destroyed screen.
        AppBus.getInstance().unregister(this);
        ItemClickSupport.detach(mRecyclerView);
        super.onDestroy();
    }

    @OnEditorAction(R.id.id_et_search)
    public boolean search(TextView v, int actionId, KeyEvent event) {
        // Returning true tells the editor the search action was consumed; other editor actions
        // fall through to the default handling.
        boolean isHandled = false;
        // 搜索功能
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A new search restarts at page 1, so showStores clears the old rows before adding the
            // new results.
            page = 1;
            presenter.loadStores(page, merchantCode, StringUtils.removeSpaces(mEtSearch.getText()), true);
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(this);
            isHandled = true;
        }
        return isHandled;
    }

    @OnTextChanged(R.id.id_et_search)
    public void afterTextChanged(Editable s) {
        // 搜索框清空自动刷新
        if (TextUtils.isEmpty(s)) {
            // This runs on every text change, but it loads only when the box becomes empty,
            // passing "" instead of reading the box.
            page = 1;
            presenter.loadStores(page, merchantCode, "", true);
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // BOTTOM asks for the next page and TOP reloads from page 1 with the current keyword.
        switch (direction) {
            case BOTTOM:
                page++;
                // 下一页
                break;
            case TOP:
                page = 1;
                // 刷新当前页
                break;
            default:
                break;
        }
        // Any other direction leaves `page` unchanged, so the same page is requested again.
        presenter.loadStores(page, merchantCode, StringUtils.removeSpaces(mEtSearch.getText()), false);
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View v) {
        // `position` indexes `stores` directly, which works because the adapter displays that
        // list.
        Intent intent = new Intent();
        intent.putExtra("key_position", position);
        intent.putExtra("key_store_code", stores.get(position).getStoreCode());
        intent.putExtra("key_status", stores.get(position).getStatus());

        ProductId productId = ProductId.idOf(PrefsUtils.getString(this, "key_product_id"));
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(this, com.dormetia.lianfutong.bank.store.detail.StoreDetailActivity.class);
                break;
            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                intent.setClass(this, com.dormetia.lianfutong.general.store.detail.StoreDetailActivity.class);
                break;
            default:
                break;
        }

        startActivity(intent);
    }

    @OnClick(R.id.tv_right)
    public void onClick(View v) {
        // A repeat tap is filtered by this class name and view before the merchant selection
        // screen opens.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            return;
        }

        startActivity(new Intent(this, SelectMerchantActivity.class));
    }

    @Override
    public void showStores(List<AgentAppStoreInfo> result) {
        // Stops the swipe indicator whichever branch follows.
        mSwipyRefreshLayout.setRefreshing(false);
        // 刷新页面
        if (page == 1) {
            // 清空历史数据
            int removedCount = stores.size();
            stores.clear();
            adapter.notifyItemRangeRemoved(0, removedCount);
        }

        // A null result on a later page leaves the list as it is and steps the page back; on page 1
        // the list was already cleared above.
        if (result == null) {
            if (page == 1) {
                ToastUtils.showShort(this, "没有数据");
                // 刷新页面时, 结果为空, 隐藏历史数据
                adapter.notifyDataSetChanged();
            } else {
                // For example, a null page 4 sets page to 3, so the next bottom pull asks for page
                // 4 again.
                page--;
            }
        } else {
            // 有分页数据
            int startPosition = stores.size();
            stores.addAll(result);
            adapter.notifyItemRangeInserted(startPosition, result.size());
        }
    }

    @Override
    public void showToast(String message) {
        mSwipyRefreshLayout.setRefreshing(false);
        // A failed later page is asked for again on the next pull from the bottom.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(this, message);
    }

    @Subscribe
    public void update(Pair pair) {
        // 只处理以位置为键的门店更新
        if(!(pair.first instanceof String)) {
            // Any pair whose first value is not a String must hold an int position within `stores`
            // and an AgentAppStoreInfo second, or the casts or set throw.
            int position = (int) pair.first;
            AgentAppStoreInfo bean = (AgentAppStoreInfo) pair.second;
            stores.set(position, bean);
            // The bean is passed as the change payload for that single row.
            adapter.notifyItemChanged(position, bean);
        }
    }

}
