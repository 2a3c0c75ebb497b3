/*
 * Shows store statistics for one date: new stores, total stores and store income at the top, and
 * below them a paged list of store trades sorted by count, money or income. The activity keeps the
 * sort order and the current page and asks the presenter for pages. showStoreTrades merges each
 * reply into the list behind the adapter. A top pull reloads page 1, a bottom pull fetches the
 * next page, and a new sort or date restarts at page 1.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Intent;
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
import com.dormetia.lianfutong.model.AgentStoreTradeList;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoreStatisticsActivity extends PerformanceBaseActivity<MerchantStorePresenter> implements
    StoreStatisticsContract.View, SwipyRefreshLayout.OnRefreshListener {

  @BindView(R.id.id_tv_new_store_count)
  TextView mTvNewStoreCount;
  @BindView(R.id.id_tv_total_store_count)
  TextView mTvTotalStoreCount;
  @BindView(R.id.id_tv_store_income)
  TextView mTvStoreIncome;
  @BindView(R.id.id_tv_order_by_count)
  TextView mTvOrderByCount;
  @BindView(R.id.id_tv_order_by_money)
  TextView mTvOrderByMoney;
  @BindView(R.id.id_tv_order_by_income)
  TextView mTvOrderByIncome;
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
   * Current sort, sent with every trade query; it starts as ORDER_BY_COUNT in onCreate.
   */
  private OrderType orderType;
  /**
   * The adapter holds this same list, so it is changed in place and the adapter is notified; it is
   * assigned only once, in onCreate.
   */
  private List<AgentStoreTradeList> storeTrades;
  private StoreStatisticsAdapter adapter;
  /**
   * Page last requested, starting at 1; a value of 1 makes showStoreTrades clear the list before
   * adding.
   */
  private int pageIndex = 1;
  private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_store_statistics;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // An app bar offset of 0 means fully expanded, so a top pull may refresh. Once the bar is
    // collapsed, pulling is enabled only when the list cannot scroll further down, so a bottom
    // pull loads the next page.
    appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset >= 0) {
          mSwipyRefreshLayout.setEnabled(true);
        } else {
          //cannot scroll down && app bar is collapsed-->enable
          mSwipyRefreshLayout.setEnabled(!mRecyclerView.canScrollVertically(1));
        }
      }
    };

    mAppBarLayout.addOnOffsetChangedListener(appBarOffsetListener);

    // Re-enables the pull layout whenever the list reaches its end, both when scrolling stops and
    // during a scroll, so a bottom pull can load more.
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mRecyclerView != null && !mRecyclerView.canScrollVertically(1)) {
          mSwipyRefreshLayout.setEnabled(true);
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!mRecyclerView.canScrollVertically(1)) {
          mSwipyRefreshLayout.setEnabled(true);
        }
      }
    });

    // The launching intent must carry a Date under key_query_date; it seeds the inherited calendar
    // that later requests format.
    Intent intent = getIntent();
    Date date = (Date) intent.getSerializableExtra("key_query_date");

    calendar.setTime(date);
    CharSequence str = DateFormat.format("yyyy-MM-dd", date);
    mTvDate.setText(str);

    // The summary passed in by the caller is optional; when it is absent the three summary fields
    // stay empty.
    AgentAppMchstore mchstore = intent
        .getParcelableExtra("key_agent_app_mchstore");

    mTvNewStoreCount.setText(mchstore == null ? "" : String.valueOf(mchstore.getNewStore()));
    mTvTotalStoreCount.setText(mchstore == null ? "" : String.valueOf(mchstore.getStoreCount()));
    mTvStoreIncome.setText(mchstore == null ? "" : mchstore.getIncomeFromStore().toString());

    // Backgrounds start with the count button selected, to match the ORDER_BY_COUNT set below.
    ViewCompat.setBackground(mTvOrderByCount, mLeftSelected);
    ViewCompat.setBackground(mTvOrderByMoney, mCenterUnselect);
    ViewCompat.setBackground(mTvOrderByIncome, mRightUnselect);

    storeTrades = new ArrayList<>();
    adapter = new StoreStatisticsAdapter(this, storeTrades);

    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    mRecyclerView
        .addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    mSwipyRefreshLayout.setOnRefreshListener(this);

    orderType = OrderType.ORDER_BY_COUNT;
    presenter.queryTrades(pageIndex, String.valueOf(str), orderType);
  }

  @Override
  protected void onDestroy() {
    // Removing the listener before super.onDestroy stops the app bar from calling back into this
    // activity after it is destroyed.
    mAppBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
    super.onDestroy();
  }

  /**
   * Reloads the summary and the trades for a new date string from page 1, keeping the current
   * sort order.
   */
  @Override
  protected void loadData(String dateStr) {
    presenter.queryMerchants(dateStr);
    // The page is reset before the trade query so the reply replaces the list rather than
    // appending to it.
    pageIndex = 1;
    presenter.queryTrades(pageIndex, dateStr, orderType);
  }

  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    // A bottom pull advances the page and a top pull restarts at 1. For example, on page 2 a
    // bottom pull asks for page 3, using the date rebuilt from the calendar.
    switch (direction) {
      case BOTTOM:
        pageIndex++;
        break;
      case TOP:
        pageIndex = 1;
        break;
      default:
        break;
    }

    String date = String.valueOf(dateFormat.format(calendar.getTime()));
    presenter.queryTrades(pageIndex, date, orderType);
  }

  @Override
  public void showMchstore(AgentAppMchstore mchstore) {
    // Unlike onCreate, a missing summary here shows 0 instead of empty text.
    mTvNewStoreCount.setText(String.valueOf(mchstore == null ? 0 : mchstore.getNewStore()));
    mTvTotalStoreCount.setText(String.valueOf(mchstore == null ? 0 : mchstore.getStoreCount()));
    mTvStoreIncome.setText(String.valueOf(mchstore == null ? 0 : mchstore.getIncomeFromStore().toString()));
  }

  @Override
  public void showStoreTrades(List<AgentStoreTradeList> storeTradeList) {
    mSwipyRefreshLayout.setRefreshing(false);

    // Page 1 replaces the list, so the old rows are cleared before anything is added.
    if (pageIndex == 1) {
      storeTrades.clear();
    }

    if (storeTradeList == null) {
      if (pageIndex == 1) {
        ToastUtils.showShort(this, "没有数据");
        adapter.notifyDataSetChanged();
      } else {
        // A null later page undoes the increment from onRefresh, so the next bottom pull asks for
        // the same page again; for example, a null page 3 sets pageIndex back to 2.
        pageIndex--;
      }
    } else {
      // The size before appending is the start of the inserted range: with 10 rows and 10 new
      // ones, items 10 to 19 are announced.
      int size = storeTrades.size();

      storeTrades.addAll(storeTradeList);
      if (pageIndex == 1) {
        adapter.notifyDataSetChanged();
      } else {
        adapter.notifyItemRangeInserted(size, storeTradeList.size());
      }
    }
  }

  @OnClick({R.id.id_tv_order_by_count, R.id.id_tv_order_by_money, R.id.id_tv_order_by_income})
  public void orderBy(View view) {
    if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
      return;
    }

    // Any sort change restarts at page 1 so the reply replaces the current rows.
    pageIndex = 1;

    switch (view.getId()) {
      case R.id.id_tv_order_by_count:
        orderType = OrderType.ORDER_BY_COUNT;

        ViewCompat.setBackground(mTvOrderByCount, mLeftSelected);
        ViewCompat.setBackground(mTvOrderByMoney, mCenterUnselect);
        ViewCompat.setBackground(mTvOrderByIncome, mRightUnselect);
        break;
      case R.id.id_tv_order_by_money:
        orderType = OrderType.ORDER_BY_MONEY;

        ViewCompat.setBackground(mTvOrderByCount, mLeftUnselect);
        ViewCompat.setBackground(mTvOrderByMoney, mCenterSelected);
        ViewCompat.setBackground(mTvOrderByIncome, mRightUnselect);
        break;
      case R.id.id_tv_order_by_income:
        orderType = OrderType.ORDER_BY_INCOME;

        ViewCompat.setBackground(mTvOrderByCount, mLeftUnselect);
        ViewCompat.setBackground(mTvOrderByMoney, mCenterUnselect);
        ViewCompat.setBackground(mTvOrderByIncome, mRightSelected);
        break;
      default:
        break;
    }

    setTextColor(view);

    String formatStr = String.valueOf(DateFormat.format("yyyy-MM-dd", calendar.getTime()));
    presenter.queryTrades(pageIndex, formatStr, orderType);
  }

  /**
   * The passed view must be a TextView because it is cast; orderBy only ever passes the three sort
   * labels.
   */
  public void setTextColor(View view) {
    //重置所有按钮颜色不被选中
    mTvOrderByCount
        .setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
    mTvOrderByMoney
        .setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));
    mTvOrderByIncome
        .setTextColor(ContextCompat.getColor(this, R.color.main_color_enable));

    //将当前点击的按钮颜色设置为被选中的颜色
    ((TextView) view).setTextColor(Color.WHITE);
  }
}
