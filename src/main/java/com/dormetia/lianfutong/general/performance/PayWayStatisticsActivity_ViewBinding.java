/*
 * Connects PayWayStatisticsActivity's chart, total text and list fields to required views in the
 * given source, on top of the base binding that handles the date controls. The constructor runs
 * the base binding first. unbind clears these three fields before the base unbind clears the date
 * label and listeners. A second unbind throws IllegalStateException.
 */
package com.dormetia.lianfutong.general.performance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.dormetia.lianfutong.R;

public class PayWayStatisticsActivity_ViewBinding extends PerformanceBaseActivity_ViewBinding {
    private PayWayStatisticsActivity target;

    public PayWayStatisticsActivity_ViewBinding(PayWayStatisticsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTotalTransactionMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_total_transaction_money, "field 'mTvTotalTransactionMoney'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mChart'", PieChart.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PayWayStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTotalTransactionMoney = null;
        target.mChart = null;
        target.mRecyclerView = null;

        super.unbind();
    }
}
