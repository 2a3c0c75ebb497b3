/*
 * Shows merchant statistics for one date: a summary of new merchants, total merchants and income,
 * above a paged, sortable list of merchant trades loaded through the presenter. onCreate reads the
 * date and summary from the Intent, marks the count tab as the active sort and requests page 1,
 * and the presenter answers through showMchstore and showMerchantTrades. The fields page and
 * orderBy, plus the inherited calendar, are shared by every request: a bottom pull increments
 * page, while a top pull, a sort click or loadData resets it to 1. An app-bar offset listener and
 * a list scroll listener turn pull-to-refresh on and off.
 */
package com.dormetia.lianfutong.general.performance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentMerchantTradeList;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商户统计信息
 *
 */
public class MerchantStatisticsActivity extends PerformanceBaseActivity<MerchantStatisticsPresenter>
        implements MerchantStatisticsContract.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_tv_new_merchant_count)
    TextView mTvNewMerchantCount;
    @BindView(R.id.id_tv_total_merchant_count)
    TextView mTvTotalMerchantCount;
    @BindView(R.id.id_tv_merchant_income)
    TextView mTvMerchantIncome;

    @BindView(R.id.id_tv_order_by_count)
    TextView mTvOrderByCount;
    @BindView(R.id.id_tv_order_by_money)
    TextView mTvOrderByMoney;
    @BindView(R.id.id_tv_order_by_income)
    TextView mTvOrderByIncome;
    @BindView(R.id.id_tv_order_by_store_count)
    TextView mTvOrderByStoreCount;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.id_appbar_layout)
    AppBarLayout mAppBarLayout;

    @BindDrawable(R.drawable.shape_order_by_selected_left_bg)
    Drawable mLeftSelected;
    @BindDrawable(R.drawable.shape_order_by_unselect_left_bg)
    Drawable mLeftUnselect;
    @BindDrawable(R.drawable.shape_order_by_selected_center_bg)
    Drawable mCenterSelected;
    @BindDrawable(R.drawable.shape_order_by_unselect_center_bg)
    Drawable mCenterUnselect;
    @BindDrawable(R.drawable.shape_order_by_selected_right_bg)
    Drawable mRightSelected;
    @BindDrawable(R.drawable.shape_order_by_unselect_right_bg)
    Drawable mRightUnselect;

    /**
     * The same instance is handed to the adapter in onCreate and afterwards only changed in place,
     * with a notify call after each change.
     */
    private List<AgentMerchantTradeList> tradeList;
    /**
     * One-based page of the last request; page 1 replaces the list's rows, while a higher page
     * appends to them.
     */
    private int page = 1;

    private MerchantStatisticsAdapter adapter;

    /**
     * Sort key sent with every request; it survives refreshes and date changes and only a tab
     * click changes it.
     */
    private OrderType orderBy;

    /**
     * Held so onDestroy can remove this exact listener instance.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //当AppBarLayout完全展开之后情况下 再下拉才刷新
        mAppBarLayout.addOnOffsetChangedListener(offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses; for example, at -120 with more rows below, refresh is disabled, but
                // at the end of the list it is enabled so a bottom pull can load the next page.
                if (verticalOffset >= 0)
                    mSwipyRefreshLayout.setEnabled(true);
                else if (!mRecyclerView.canScrollVertically(1))
                    mSwipyRefreshLayout.setEnabled(true);
                else
                    mSwipyRefreshLayout.setEnabled(false);
            }
        });

        //当 RecyclerView 不可下拉后才允许下拉刷新
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) asks whether more content lies below; these callbacks
                // only ever enable refresh, and only the offset listener disables it.
                if (mRecyclerView != null && !mRecyclerView.canScrollVertically(1))
                    mSwipyRefreshLayout.setEnabled(true);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mRecyclerView.canScrollVertically(1))
                    mSwipyRefreshLayout.setEnabled(true);
            }
        });

        // Precondition: the Intent must carry key_query_date; calendar keeps this date for the
        // later refresh and sort requests.
        Date date = (Date) getIntent().getSerializableExtra("key_query_date");
        calendar.setTime(date);
        CharSequence time = DateFormat.format("yyyy-MM-dd", date);
        mTvDate.setText(time);

        // The summary is optional, and when it is absent the three fields show empty text.
        AgentAppMchstore mchstore = getIntent().getParcelableExtra("key_agent_app_mchstore");
        mTvNewMerchantCount.setText(mchstore == null ? "" : String.valueOf(mchstore.getNewMerchant()));
        mTvTotalMerchantCount.setText(mchstore == null ? "" : String.valueOf(mchstore.getMerchantCount()));
        mTvMerchantIncome.setText(mchstore == null ? "" : mchstore.getIncomeFromMerchant().toString());

        // These backgrounds must agree with orderBy being set to ORDER_BY_COUNT below, so the left
        // count tab starts selected.
        ViewCompat.setBackground(mTvOrderByCount, mLeftSelected);
        ViewCompat.setBackground(mTvOrderByMoney, mCenterUnselect);
        ViewCompat.setBackground(mTvOrderByIncome, mCenterUnselect);
        ViewCompat.setBackground(mTvOrderByStoreCount, mRightUnselect);

        tradeList = new ArrayList<>();
        adapter = new MerchantStatisticsAdapter(this, tradeList);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSwipyRefreshLayout.setOnRefreshListener(this);

        orderBy = OrderType.ORDER_BY_COUNT;

        // First request: page 1, sorted by count, with the date as a yyyy-MM-dd string.
        presenter.loadMerchantTrades(page, String.valueOf(time), orderBy);
    }

    @Override
    protected void onDestroy() {
        // Detaches the stored listener so the app bar no longer calls back into this activity once
        // it is destroyed.
        mAppBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_statistics;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // BOTTOM loads the next page (for example 2 becomes 3) and TOP reloads from page 1; any
        // other direction repeats the current page.
        switch (direction) {
            case BOTTOM:
                page++;
                break;
            case TOP:
                page = 1;
                break;
        }
        // Uses the date held in calendar, formatted with the inherited dateFormat.
        String time = String.valueOf(dateFormat.format(calendar.getTime()));
        presenter.loadMerchantTrades(page, time, orderBy);
    }

    @Override
    public void showMchstore(AgentAppMchstore mchstore) {
        // Unlike onCreate, a null summary shows 0 here instead of empty text.
        mTvNewMerchantCount.setText(String.valueOf(mchstore == null ? 0 : mchstore.getNewMerchant()));
        mTvTotalMerchantCount.setText(String.valueOf(mchstore == null ? 0 : mchstore.getMerchantCount()));
        mTvMerchantIncome.setText(String.valueOf(mchstore == null ? 0 : mchstore.getIncomeFromMerchant().toString()));
    }

    @Override
    public void showMerchantTrades(List<AgentMerchantTradeList> list) {
        // Stops the spinner for both top and bottom pulls before the rows are merged.
        mSwipyRefreshLayout.setRefreshing(false);
        if (page == 1) tradeList.clear();
        // A null list on a later page keeps the existing rows without a toast and steps page back.
        // On page 1 the list was already cleared above.
        if (list == null) {
            if (page == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            } else {
                page--;
            }
        } else {
            // Example: 20 rows are shown and page 2 returns 20, so rows 20 to 39 are added with
            // notifyItemRangeInserted(20, 20); an empty list on a later page inserts nothing and
            // leaves page advanced.
            int start = tradeList.size();
            tradeList.addAll(list);
            if (page == 1) adapter.notifyDataSetChanged();
            else adapter.notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * The binding class routes clicks on all four sort tabs to this method.
     */
    @OnClick({R.id.id_tv_order_by_count, R.id.id_tv_order_by_money, R.id.id_tv_order_by_income,
            R.id.id_tv_order_by_store_count})
    public void orderBy(View v) {
        // Returns before any state changes when ClickFilter reports a repeat click for this class
        // and view.
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) return;
        // Changing the sort restarts from page 1, so showMerchantTrades clears the old rows
        // instead of appending.
        page = 1;
        // Each case picks the sort key and selects exactly one tab; the left, center and right
        // shapes match each tab's position in the row.
        switch (v.getId()) {
            case R.id.id_tv_order_by_count:
                orderBy = OrderType.ORDER_BY_COUNT;
                ViewCompat.setBackground(mTvOrderByCount, mLeftSelected);
                ViewCompat.setBackground(mTvOrderByMoney, mCenterUnselect);
                ViewCompat.setBackground(mTvOrderByIncome, mCenterUnselect);
                ViewCompat.setBackground(mTvOrderByStoreCount, mRightUnselect);
                break;
            case R.id.id_tv_order_by_money:
                orderBy = OrderType.ORDER_BY_MONEY;
                ViewCompat.setBackground(mTvOrderByCount, mLeftUnselect);
                ViewCompat.setBackground(mTvOrderByMoney, mCenterSelected);
                ViewCompat.setBackground(mTvOrderByIncome, mCenterUnselect);
                ViewCompat.setBackground(mTvOrderByStoreCount, mRightUnselect);
                break;
            case R.id.id_tv_order_by_income:
                orderBy = OrderType.ORDER_BY_INCOME;
                ViewCompat.setBackground(mTvOrderByCount, mLeftUnselect);
                ViewCompat.setBackground(mTvOrderByMoney, mCenterUnselect);
                ViewCompat.setBackground(mTvOrderByIncome, mCenterSelected);
                ViewCompat.setBackground(mTvOrderByStoreCount, mRightUnselect);
                break;
            case R.id.id_tv_order_by_store_count:
                orderBy = OrderType.ORDER_BY_STORE_COUNT;
                ViewCompat.setBackground(mTvOrderByCount, mLeftUnselect);
                ViewCompat.setBackground(mTvOrderByMoney, mCenterUnselect);
                ViewCompat.setBackground(mTvOrderByIncome, mCenterUnselect);
                ViewCompat.setBackground(mTvOrderByStoreCount, mRightSelected);
                break;
        }
        setTextColor(v);
        // Reuses the date held in calendar, in the same yyyy-MM-dd form onCreate used.
        String time = String.valueOf(DateFormat.format("yyyy-MM-dd", calendar.getTime()));
        presenter.loadMerchantTrades(page, time, orderBy);
    }

    /**
     * Resets all four tabs to main_color_enable and then paints the clicked one white; v must be
     * one of these TextViews or the cast fails.
     */
    public void setTextColor(View v) {
        mTvOrderByCount.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
        mTvOrderByMoney.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
        mTvOrderByIncome.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
        mTvOrderByStoreCount.setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));

        ((TextView) v).setTextColor(Color.WHITE);
    }

    @Override
    protected void loadData(String date) {
        presenter.loadMchstore(date);
        // Reloads the summary and the list from page 1 of the new date, keeping orderBy.
        page = 1;
        presenter.loadMerchantTrades(page, date, orderBy);
    }
}
