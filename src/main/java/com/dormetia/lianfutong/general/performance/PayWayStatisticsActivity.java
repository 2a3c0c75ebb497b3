/*
 * Shows one day's trade figures split over eight pay-way channels: a pie chart of trade amounts, a
 * total amount, and a list of per-channel count, amount and income. onCreate reads a query date
 * and an AgentAppTrade from the launching intent, sets up the chart once, and renders that trade.
 * When the base class changes the day, it calls loadData, which asks the presenter. The
 * presenter's showTrade callback then re-renders through showStatistics. A null trade shows zeros
 * in the total and list and empties the chart.
 */
package com.dormetia.lianfutong.general.performance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AgentAppTrade;
import com.dormetia.lianfutong.model.PayWayStatistics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the trade view contract so the presenter can push each loaded day back through
 * showTrade.
 */
public class PayWayStatisticsActivity extends PerformanceBaseActivity<TradePresenter> implements TradeContract.View {

    /**
     * These three fields are filled by PayWayStatisticsActivity_ViewBinding as required views, so
     * every id must exist in the layout from getLayoutId.
     */
    @BindView(R.id.piechart)
    PieChart mChart;
    @BindView(R.id.id_tv_total_transaction_money)
    TextView mTvTotalTransactionMoney;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_way_statistics;
    }

    /**
     * The base class passes the newly shown day as a yyyy-MM-dd string after updating the label;
     * the result is not returned here but delivered later through showTrade.
     */
    @Override
    protected void loadData(String date) {
        presenter.loadTrade(date);
    }

    /**
     * Rebuilds the whole screen for one trade: chart first, then the total, then a fresh list of
     * eight rows. In the list, each channel's alipay row comes just before its wechat row.
     */
    private void showStatistics(AgentAppTrade trade) {
        updatePieChart(trade);
        // A present total is shown via BigDecimal.toString, so the scale arrives as received; for
        // example 12.5 stays 12.5 rather than becoming 12.50.
        mTvTotalTransactionMoney.setText(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getTradeAmount().toString());
        // Initial capacity 8 matches the eight rows added below.
        List<PayWayStatistics> stats = new ArrayList<>(8);

        // Each row pairs a label string resource and an icon drawable with three figures from the
        // trade. The alipay and wechat rows of one channel share the same icon.
        PayWayStatistics stat1 = new PayWayStatistics();
        stat1.setPayWay(R.string.alipay_official);
        stat1.setPayWayRes(R.drawable.alipay);
        stat1.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getAlipayTradeCount()));
        stat1.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getAlipayTradeAmount().toString());
        // The income fallback is the plain zero string, while count and amount fallbacks differ:
        // zero for count and the two-decimal string for amount.
        stat1.setIncome(trade == null ? getString(R.string.zero) : trade.getAlipayIncomeAmount().toString());
        stats.add(stat1);

        PayWayStatistics stat2 = new PayWayStatistics();
        stat2.setPayWay(R.string.wechat_official);
        stat2.setPayWayRes(R.drawable.wechat);
        stat2.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getWechatTradeCount()));
        stat2.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getWechatTradeAmount().toString());
        stat2.setIncome(trade == null ? getString(R.string.zero) : trade.getWechatIncomeAmount().toString());
        stats.add(stat2);

        PayWayStatistics stat3 = new PayWayStatistics();
        stat3.setPayWay(R.string.alipay_ke_shang);
        stat3.setPayWayRes(R.drawable.ke_shang);
        stat3.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getKsAlipayTradeCount()));
        stat3.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getKsAlipayTradeAmount().toString());
        stat3.setIncome(trade == null ? getString(R.string.zero) : trade.getKsAlipayIncomeAmount().toString());
        stats.add(stat3);

        PayWayStatistics stat4 = new PayWayStatistics();
        stat4.setPayWay(R.string.wechat_ke_shang);
        stat4.setPayWayRes(R.drawable.ke_shang);
        stat4.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getKsWechatTradeCount()));
        stat4.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getKsWechatTradeAmount().toString());
        stat4.setIncome(trade == null ? getString(R.string.zero) : trade.getKsWechatIncomeAmount().toString());
        stats.add(stat4);

        PayWayStatistics stat5 = new PayWayStatistics();
        stat5.setPayWay(R.string.alipay_wang_shang);
        stat5.setPayWayRes(R.drawable.wang_shang);
        stat5.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getWsAlipayTradeCount()));
        stat5.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getWsAlipayTradeAmount().toString());
        stat5.setIncome(trade == null ? getString(R.string.zero) : trade.getWsAlipayIncomeAmount().toString());
        stats.add(stat5);

        PayWayStatistics stat6 = new PayWayStatistics();
        stat6.setPayWay(R.string.wechat_wang_shang);
        stat6.setPayWayRes(R.drawable.wang_shang);
        stat6.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getWsWechatTradeCount()));
        stat6.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getWsWechatTradeAmount().toString());
        stat6.setIncome(trade == null ? getString(R.string.zero) : trade.getWsWechatIncomeAmount().toString());
        stats.add(stat6);

        PayWayStatistics stat7 = new PayWayStatistics();
        stat7.setPayWay(R.string.alipay_guang_da);
        stat7.setPayWayRes(R.drawable.guang_da);
        stat7.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getCebAlipayTradeCount()));
        stat7.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getCebAlipayTradeAmount().toString());
        stat7.setIncome(trade == null ? getString(R.string.zero) : trade.getCebAlipayIncomeAmount().toString());
        stats.add(stat7);

        PayWayStatistics stat8 = new PayWayStatistics();
        stat8.setPayWay(R.string.wechat_guang_da);
        stat8.setPayWayRes(R.drawable.guang_da);
        stat8.setTransactionCount(trade == null ? getString(R.string.zero) :  String.valueOf(trade.getCebWechatTradeCount()));
        stat8.setTransactionMoney(trade == null ? getString(R.string.zero_dot_zero_zero) : trade.getCebWechatTradeAmount().toString());
        stat8.setIncome(trade == null ? getString(R.string.zero) : trade.getCebWechatIncomeAmount().toString());
        stats.add(stat8);

        // A new adapter is built on every call, so a reload replaces all rows at once instead of
        // updating them in place.
        PayWayStatisticsAdapter adapter = new PayWayStatisticsAdapter(this, stats);
        mRecyclerView.setAdapter(adapter);
        // Turning nested scrolling off keeps the list from taking part in nested scrolling with an
        // enclosing scroll container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A null trade clears the chart data, while the list and total fall back to
     * zeros.
     */
    private void updatePieChart(AgentAppTrade trade) {
        if (trade != null) {
            // one slice per pay way, sized by its trade amount
            ArrayList<PieEntry> entries = new ArrayList<>();
            // The chart lists all alipay channels before all wechat channels, which is a different
            // order from the list rows. Slice colors therefore follow this entry order, not the
            // list order.
            entries.add(new PieEntry(toFloat(trade.getAlipayTradeAmount()), getString(R.string.alipay_official)));
            entries.add(new PieEntry(toFloat(trade.getKsAlipayTradeAmount()), getString(R.string.alipay_ke_shang)));
            entries.add(new PieEntry(toFloat(trade.getWsAlipayTradeAmount()), getString(R.string.alipay_wang_shang)));
            entries.add(new PieEntry(toFloat(trade.getCebAlipayTradeAmount()), getString(R.string.alipay_guang_da)));
            entries.add(new PieEntry(toFloat(trade.getWechatTradeAmount()), getString(R.string.wechat_official)));
            entries.add(new PieEntry(toFloat(trade.getKsWechatTradeAmount()), getString(R.string.wechat_ke_shang)));
            entries.add(new PieEntry(toFloat(trade.getWsWechatTradeAmount()), getString(R.string.wechat_wang_shang)));
            entries.add(new PieEntry(toFloat(trade.getCebWechatTradeAmount()), getString(R.string.wechat_guang_da)));

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(0f);
            dataSet.setIconsOffset(new MPPointF(0f, 40f));
            dataSet.setSelectionShift(10f);

            // Colors from legend_colors are given to slices by entry position, and the data set
            // cycles through the array if it holds fewer than eight colors.
            dataSet.setColors(getResources().getIntArray(R.array.legend_colors));

            PieData data = new PieData(dataSet);
            // Together with setUsePercentValues(true) from onCreate, each slice label shows its
            // share of the total; amounts of 30 and 70 are drawn as 30.0 % and 70.0 %.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            mChart.setData(data);
            // The chart does not redraw on setData alone, so invalidate is needed for the new
            // slices to appear.
            mChart.invalidate();
        } else {
            // Clearing the data makes the chart show its empty state instead of keeping the
            // previous day's slices.
            mChart.setData(null);
            mChart.invalidate();
        }
    }

    /**
     * This is the presenter callback for a finished load; it passes the trade, possibly null,
     * straight to the same renderer used at startup.
     */
    @Override
    public void showTrade(AgentAppTrade trade) {
        showStatistics(trade);
    }

    /**
     * A null amount becomes 0, giving that channel an empty slice instead of an exception.
     * floatValue can lose precision, but here that only affects slice size.
     */
    private float toFloat(BigDecimal number) {
        if (number == null)
            return 0f;
        return number.floatValue();
    }

    /**
     * super.onCreate runs first, so the views are already bound and the base class has set
     * calendar and mTvDate to yesterday. The lines below then replace both with the intent's date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Date date = (Date) getIntent().getSerializableExtra("key_query_date");
        // Pointing the shared calendar at the intent's date makes the arrow buttons step from the
        // shown day, while maxDate stays yesterday.
        calendar.setTime(date);
        CharSequence dateText = DateFormat.format("yyyy-MM-dd", date);
        mTvDate.setText(dateText);
        // The first trade comes with the intent, so the opening screen renders without calling
        // loadData.
        AgentAppTrade trade = getIntent().getParcelableExtra("key_agentapptrade");

        mChart.setUsePercentValues(true);
        mChart.getDescription().a(false);
        mChart.a(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Both radii are percentages of the chart radius. The hole at 58 sits inside the
        // translucent circle at 61, leaving a thin translucent ring 3 points wide.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.a(1400, Easing.EasingOption.EaseInOutQuad);
        mChart.setDrawEntryLabels(false);
        mChart.setUsePercentValues(true);
        mChart.a(null);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.b(false);
        l.c(0.0f);
        l.d(12.5f);
        l.b(12f);
        l.b(Color.parseColor("#FF323232"));
        l.a(0f);

        // The divider is added once here, so reloading another day does not stack dividers.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Rendering comes last so the chart and list setup above already applies to the first data
        // shown.
        showStatistics(trade);
    }
}
