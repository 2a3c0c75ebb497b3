/*
 * Lets the user search and page through merchants, then opens the store-creation screen for an
 * enabled one. The activity keeps one list shared with the adapter and a 1-based pageIndex. A
 * search, a cleared search box or a pull from the top resets the page to 1, and a pull from the
 * bottom advances it. Each request goes to the presenter, which answers through onMerchantsLoaded
 * or showToast. Results for page 1 replace the list and later pages are appended. A failed or
 * empty later page steps pageIndex back, so the same page is asked for again.
 */
package com.dormetia.lianfutong.general.store.addedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.MerchantState;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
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

public class SelectMerchantActivity extends BaseActivity<MerchantListPresenter>
        implements MerchantListContract.View2, ItemClickSupport.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_et_search)
    EditText mEtSearch;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    /**
     * Read when each result arrives to choose between replacing and appending, so it must still
     * hold the page that was requested.
     */
    private int pageIndex = 1;

    private MerchantSelectAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and filled in place and then
     * announced; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AgentAppMerchantInfo> merchants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchants = new ArrayList<>();
        adapter = new MerchantSelectAdapter(this, merchants);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerLine = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
        dividerLine.setSpacing((float) DensityUtils.dp2px(this, 0.5f));
        dividerLine.setDivider(ContextCompat.getDrawable(this, R.color.line_bg));
        mRecyclerView.addItemDecoration(dividerLine);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mEtSearch.setHint(R.string.input_merchant_name_search_word);
        // The first load uses the search box text with spaces removed. The third argument is true
        // here and on search, and false on pull-to-refresh.
        presenter.loadMerchants(pageIndex, StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)), true);
    }

    @Override
    protected void onDestroy() {
        ItemClickSupport.detach(mRecyclerView);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_merchant;
    }

    @Override
    public void onMerchantsLoaded(List<AgentAppMerchantInfo> merchants) {
        mSwipyRefreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            this.merchants.clear();
        }
        // A null result on page 1 leaves the just-cleared list empty and reports that there is no
        // data. On a later page the rows already shown stay, and the page number is rolled back.
        if (merchants == null) {
            if (pageIndex == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            } else {
                pageIndex--;
            }
        } else {
            // The size before appending is the start index of the insert notice.
            int size = this.merchants.size();
            this.merchants.addAll(merchants);
            // On later pages only the appended range is announced. With 20 shown and 10 new, this is
            // notifyItemRangeInserted(20, 10).
            if (pageIndex == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(size, merchants.size());
            }
        }
    }

    @Override
    public void showToast(String content) {
        mSwipyRefreshLayout.setRefreshing(false);
        // A failed later page is asked for again on the next pull from the bottom.
        if (pageIndex > 1) {
            pageIndex--;
        }
        super.showToast(content);
    }

    /**
     * Only the keyboard's search action starts a new search from page 1 and hides the keyboard.
     * Any other action returns false and is not consumed here.
     */
    @OnEditorAction(R.id.id_et_search)
    public boolean search(TextView v, int actionId, KeyEvent event) {
        boolean isDone = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                pageIndex = 1;
                presenter.loadMerchants(pageIndex, StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)), true);
                KeyboardUtils.hideKeyboard(this);
                isDone = true;
                break;
        }
        return isDone;
    }

    /**
     * Runs after every edit but acts only when the box becomes empty. It then reloads page 1 with
     * no keyword, so clearing the text restores the full list without pressing search.
     */
    @OnTextChanged(R.id.id_et_search)
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            pageIndex = 1;
            presenter.loadMerchants(pageIndex, "", true);
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * TOP restarts at page 1 and BOTTOM asks for the next page, so with page 2 shown a bottom pull
     * requests page 3. Any other direction reloads the current page.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP:
                pageIndex = 1;
                break;
            case BOTTOM:
                pageIndex++;
                break;
            default:
                break;
        }
        presenter.loadMerchants(pageIndex, StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)), false);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        // Clicks on merchants whose status is not ENABLED do nothing.
        if (MerchantState.codeOf(merchants.get(position).getStatus()) == MerchantState.ENABLED) {
            // The stored product id picks the destination: the bank store screen for the XU_CHANG
            // and XIN_YANG products, or this package's StoreAddActivity for the GENERAL ones. The
            // chosen row's salesman and merchant fields travel under key_params.
            ProductId productId = ProductId.idOf(PrefsUtils.getString(this, "key_product_id"));
            Params params = new Params();
            params.setSalesmanId(merchants.get(position).getSalesmanId());
            params.setSalesmanName(merchants.get(position).getSalesmanName());
            params.setMerchantCode(merchants.get(position).getMerchantCode());
            params.setMerchantName(merchants.get(position).getMerchantName());
            params.setMerchantFullName(merchants.get(position).getMerchantFullName());
            Intent intent = new Intent();
            intent.putExtra("key_params", params);
            switch (productId) {
                case XU_CHANG_ONLINE:
                case XU_CHANG_OFFLINE:
                case XIN_YANG_ONLINE:
                case XIN_YANG_OFFLINE:
                    intent.setClass(this, com.dormetia.lianfutong.bank.store.addedit.StoreAddActivity.class);
                    break;
                case GENERAL_OFFLINE:
                case GENERAL_ONLINE:
                    intent.setClass(this, StoreAddActivity.class);
                    break;
                default:
                    break;
            }
            startActivity(intent);
        }
    }

}
