/*
 * Shows an agent's performance for one date: income, trade totals with their percentage changes,
 * per-payment-type figures, and merchant and store counts. Each load asks the presenter for two
 * results through loadTrade and loadMchstore. Its callbacks, showTrade and showMchstore, fill the
 * text views. They also keep the latest non-null result, so the three statistics buttons can pass
 * it with the query date to their detail activities. The first load waits until the page is
 * visible, and later loads come from pull-to-refresh. Two flags make sure the spinner stops only
 * after both callbacks have run, and showToast also stops it.
 */
package com.dormetia.lianfutong.general.performance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AgentAppMchstore;
import com.dormetia.lianfutong.model.AgentAppTrade;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ViewUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class PerformanceFragment extends PerformanceBaseFragment<AppStatisticsPresenter>
        implements AppStatisticsContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.id_tv_income)
    TextView mTvIncome;
    @BindView(R.id.id_tv_date_up_percent)
    TextView mTvIncomeDateUpPercent;
    @BindView(R.id.id_tv_percent)
    TextView mTvPercent;

    @BindView(R.id.id_tv_total_income_money)
    TextView mTvTotalIncomeMoney;
    @BindView(R.id.id_tv_total_transaction_money)
    TextView mTvTotalTransactionMoney;
    @BindView(R.id.id_tv_total_transaction_count)
    TextView mTvTotalTransactionCount;

    @BindView(R.id.id_tv_transaction_money)
    TextView mTvTransactionMoney;
    @BindView(R.id.id_tv_transaction_money_day_up_percent)
    TextView mTvTransactionMoneyDayUpPercent;
    @BindView(R.id.id_tv_transaction_count)
    TextView mTvTransactionCount;
    @BindView(R.id.id_tv_transaction_count_day_up_percent)
    TextView mTvTransactionCountDayUpPercent;
    @BindView(R.id.id_tv_alipay_transaction_money)
    TextView mTvAlipayTransactioinMoney;
    @BindView(R.id.id_tv_alipay_transaction_count)
    TextView mTvAlipayTransactioinCount;
    @BindView(R.id.id_tv_wechat_transaction_money)
    TextView mTvWechatTransactioinMoney;
    @BindView(R.id.id_tv_wechat_transaction_count)
    TextView mTvWechatTransactioinCount;

    @BindView(R.id.id_tv_new_merchant_count)
    TextView mTvNewMerchantCount;
    @BindView(R.id.id_tv_total_merchant_count)
    TextView mTvTotalMerchantCount;
    @BindView(R.id.id_tv_new_store_count)
    TextView mTvNewStoreCount;
    @BindView(R.id.id_tv_total_store_count)
    TextView mTvTotalStoreCount;

    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    /**
     * Stays true until the first visible load has been sent. It is cleared only when presenter is
     * non-null, so a visibility change that arrives before the presenter exists lets the next one
     * try again.
     */
    private boolean needsLoad = true;

    /**
     * The last non-null trade result, passed to the pay-way screen. It is null until one arrives.
     */
    private AgentAppTrade tradeData;
    private AgentAppMchstore merchantData;

    /**
     * Each callback sets its own flag, and onRefresh clears both. The spinner is stopped only once
     * both are true, so a pull waits for both requests to answer.
     */
    private boolean tradeLoaded;
    private boolean merchantLoaded;

    public static PerformanceFragment newInstance() {
        return new PerformanceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_performance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment so that a pull in the refresh layout calls onRefresh.
        mSwipyRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the page's first appearance triggers both loads, for the date formatted from
        // maxDate. Later visibility changes do nothing, which leaves reloading to onRefresh.
        if (needsLoad && isVisibleToUser) {
            String date = String.valueOf(dateFormat.format(maxDate));
            if (presenter != null) {
                presenter.loadTrade(date);
                presenter.loadMchstore(date);
                needsLoad = false;
            }
        }
    }

    @OnClick(R.id.id_tv_pay_way_statistics)
    public void payWayStatistics(View view) {
        Intent intent = new Intent(getActivity(), PayWayStatisticsActivity.class);
        // If no trade result has arrived yet, tradeData is null and the detail screen gets a null
        // extra. The query date goes as the Date held in calendar.
        intent.putExtra("key_agentapptrade", tradeData);
        intent.putExtra("key_query_date", calendar.getTime());
        startActivity(intent);
    }

    @OnClick(R.id.id_tv_merchant_statistics)
    public void merchantStatistics(View view) {
        Intent intent = new Intent(getActivity(), MerchantStatisticsActivity.class);
        // The merchant and store screens get the same merchantData object and query date; only the
        // target activity differs.
        intent.putExtra("key_agent_app_mchstore", merchantData);
        intent.putExtra("key_query_date", calendar.getTime());
        startActivity(intent);
    }

    @OnClick(R.id.id_tv_store_statistics)
    public void storeStatistics(View view) {
        Intent intent = new Intent(getActivity(), StoreStatisticsActivity.class);
        intent.putExtra("key_agent_app_mchstore", merchantData);
        intent.putExtra("key_query_date", calendar.getTime());
        startActivity(intent);
    }

    @Override
    public void loadData(String date) {
        // Sends both requests for the date held in calendar. Each result comes back later through
        // showTrade or showMchstore.
        if (presenter != null) {
            presenter.loadTrade(dateFormat.format(calendar.getTime()));
            presenter.loadMchstore(dateFormat.format(calendar.getTime()));
        }
    }

    @Override
    public void showMchstore(AgentAppMchstore mchstore) {
        // Marks the merchant half as done. The single & still checks both flags, and the spinner
        // stops only if showTrade has also run since the last refresh.
        merchantLoaded = true;
        if (merchantLoaded & tradeLoaded)
            mSwipyRefreshLayout.setRefreshing(false);

        // A null result shows zeros and clears merchantData, so the detail screens get no values
        // from an earlier date.
        if (mchstore == null) {
            merchantData = null;
            mTvNewMerchantCount.setText(R.string.zero);
            mTvTotalMerchantCount.setText(R.string.zero);
            mTvNewStoreCount.setText(R.string.zero);
            mTvTotalStoreCount.setText(R.string.zero);
        } else {
            merchantData = mchstore;
            mTvNewMerchantCount.setText(String.valueOf(mchstore.getNewMerchant()));
            mTvTotalMerchantCount.setText(String.valueOf(mchstore.getMerchantCount()));
            mTvNewStoreCount.setText(String.valueOf(mchstore.getNewStore()));
            mTvTotalStoreCount.setText(String.valueOf(mchstore.getStoreCount()));
        }
    }

    @Override
    public void showTrade(AgentAppTrade trade) {
        // Mirrors showMchstore: the spinner stops here only if the merchant result is already in.
        tradeLoaded = true;
        if (merchantLoaded & tradeLoaded)
            mSwipyRefreshLayout.setRefreshing(false);

        if (trade == null) {
            // A null trade resets every view to zero or a dash, black text and no arrow, and hides
            // the percent sign.
            mTvIncome.setText(R.string.zero_dot_zero_zero);
            mTvPercent.setVisibility(View.INVISIBLE);
            mTvIncomeDateUpPercent.setText(R.string.horizontal_line);
            ViewUtils.setArrowDrawable(null, mTvIncomeDateUpPercent);
            mTvTotalIncomeMoney.setText(R.string.zero_dot_zero_zero);
            mTvTotalTransactionMoney.setText(R.string.zero_dot_zero_zero);
            mTvTotalTransactionCount.setText(R.string.zero);
            mTvTransactionMoney.setText(R.string.zero_dot_zero_zero);
            mTvTransactionMoneyDayUpPercent.setTextColor(Color.BLACK);
            mTvTransactionMoneyDayUpPercent.setText(R.string.horizontal_line);
            ViewUtils.setArrowDrawable(null, mTvTransactionMoneyDayUpPercent);
            mTvTransactionCount.setText(R.string.zero);
            mTvTransactionCountDayUpPercent.setTextColor(Color.BLACK);
            mTvTransactionCountDayUpPercent.setText(R.string.horizontal_line);
            ViewUtils.setArrowDrawable(null, mTvTransactionCountDayUpPercent);
            mTvAlipayTransactioinMoney.setText(R.string.zero_dot_zero_zero);
            mTvAlipayTransactioinCount.setText(R.string.zero);
            mTvWechatTransactioinMoney.setText(R.string.zero_dot_zero_zero);
            mTvWechatTransactioinCount.setText(R.string.zero);
        } else {
            tradeData = trade;
            // Every amount getter must return non-null, since each value is shown through
            // toString().
            mTvIncome.setText(trade.getIncomeAmount().toString());
            // A blank change shows a dash with no arrow and hides mTvPercent. Otherwise the sign
            // of the parsed number picks the white up or down arrow.
            if (StringUtils.isBlank(trade.getIncomeAmountMoM())) {
                mTvPercent.setVisibility(View.INVISIBLE);
                mTvIncomeDateUpPercent.setText(R.string.horizontal_line);
                ViewUtils.setArrowDrawable(null, mTvIncomeDateUpPercent);
            } else {
                // Throws NumberFormatException unless the text minus "%" is numeric. Example:
                // "12.5%" gives 12.5 and the up arrow. "NaN" shows no arrow.
                double percent = Double.parseDouble(trade.getIncomeAmountMoM().replace("%", ""));
                if (percent > 0) {
                    ViewUtils.setArrowDrawable(R.drawable.date_up_withe, mTvIncomeDateUpPercent);
                } else if (percent < 0) {
                    ViewUtils.setArrowDrawable(R.drawable.date_down_white, mTvIncomeDateUpPercent);
                } else {
                    ViewUtils.setArrowDrawable(null, mTvIncomeDateUpPercent);
                }

                // The percent sign lives in mTvPercent, so the text here has "%" stripped. For
                // example, "-3%" shows as -3 beside a visible %, with the down arrow.
                mTvPercent.setVisibility(View.VISIBLE);
                mTvIncomeDateUpPercent.setText(trade.getIncomeAmountMoM().replace("%", ""));
            }

            mTvTotalIncomeMoney.setText(trade.getAccumulatedIncomeAmount().toString());
            mTvTotalTransactionMoney.setText(trade.getAccumulatedTradeAmount().toString());
            mTvTotalTransactionCount.setText(String.valueOf(trade.getAccumulatedTradeCount()));
            mTvTransactionMoney.setText(trade.getTradeAmount().toString());

            // A blank trade amount change is shown as a black dash with no arrow.
            if (StringUtils.isBlank(trade.getTradeAmountMoM())) {
                mTvTransactionMoneyDayUpPercent.setTextColor(Color.BLACK);
                mTvTransactionMoneyDayUpPercent.setText(R.string.horizontal_line);
                ViewUtils.setArrowDrawable(null, mTvTransactionMoneyDayUpPercent);
            } else {
                // Same parsing as the income change. Above zero is red with an up arrow, below
                // zero is green with a down arrow, and zero or not a number is black with no arrow.
                double percent = Double.parseDouble(trade.getTradeAmountMoM().replace("%", ""));
                if (percent > 0) {
                    mTvTransactionMoneyDayUpPercent.setTextColor(Color.parseColor("#FFFF4430"));
                    ViewUtils.setArrowDrawable(R.drawable.date_up, mTvTransactionMoneyDayUpPercent);
                } else if (percent < 0) {
                    mTvTransactionMoneyDayUpPercent.setTextColor(Color.parseColor("#FF1DC06F"));
                    ViewUtils.setArrowDrawable(R.drawable.date_down, mTvTransactionMoneyDayUpPercent);
                } else {
                    ViewUtils.setArrowDrawable(null, mTvTransactionMoneyDayUpPercent);
                    mTvTransactionMoneyDayUpPercent.setTextColor(Color.BLACK);
                }

                // Unlike the income change, this text keeps its "%". For example, "-4.2%" parses
                // to -4.2, turns green with a down arrow, and is shown as -4.2%.
                mTvTransactionMoneyDayUpPercent.setText(trade.getTradeAmountMoM());
            }

            mTvTransactionCount.setText(String.valueOf(trade.getTradeCount()));

            if (StringUtils.isBlank(trade.getTradeCountMoM())) {
                mTvTransactionCountDayUpPercent.setTextColor(Color.BLACK);
                mTvTransactionCountDayUpPercent.setText(R.string.horizontal_line);
                ViewUtils.setArrowDrawable(null, mTvTransactionCountDayUpPercent);
            } else {
                // Same parsing and colours as the trade amount change. For example, "8%" parses to
                // 8, so the view turns red with an up arrow and shows 8%.
                double percent = Double.parseDouble(trade.getTradeCountMoM().replace("%", ""));
                if (percent > 0) {
                    mTvTransactionCountDayUpPercent.setTextColor(Color.parseColor("#FFFF4430"));
                    ViewUtils.setArrowDrawable(R.drawable.date_up, mTvTransactionCountDayUpPercent);
                } else if (percent < 0) {
                    mTvTransactionCountDayUpPercent.setTextColor(Color.parseColor("#FF1DC06F"));
                    ViewUtils.setArrowDrawable(R.drawable.date_down, mTvTransactionCountDayUpPercent);
                } else if (percent == 0) {
                    mTvTransactionCountDayUpPercent.setTextColor(Color.BLACK);
                    ViewUtils.setArrowDrawable(null, mTvTransactionCountDayUpPercent);
                }

                mTvTransactionCountDayUpPercent.setText(trade.getTradeCountMoM());
            }

            // The Alipay and WeChat amounts are shown through toString(), and their counts through
            // String.valueOf.
            mTvAlipayTransactioinMoney.setText(trade.getAlipayTypeTradeAmount().toString());
            mTvAlipayTransactioinCount.setText(String.valueOf(trade.getAlipayTypeTradeCount()));
            mTvWechatTransactioinMoney.setText(trade.getWechatTypeTradeAmount().toString());
            mTvWechatTransactioinCount.setText(String.valueOf(trade.getWechatTypeTradeCount()));
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Both flags are cleared before the requests go out. Otherwise a flag left over from the
        // previous load could stop the spinner as soon as only one new result arrives.
        tradeLoaded = false;
        merchantLoaded = false;
        loadData(String.valueOf(dateFormat.format(calendar.getTime())));
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // The null check covers a message that arrives after unbind has set this field to null.
        // Stopping here also ends the spinner when a message is shown while a load is in progress.
        if (mSwipyRefreshLayout != null)
            mSwipyRefreshLayout.setRefreshing(false);
    }
}
