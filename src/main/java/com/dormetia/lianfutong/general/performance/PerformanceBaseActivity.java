/*
 * Base for day-based performance screens. The shown day is kept in one shared Calendar, displayed
 * in mTvDate, and changed by stepping back a day, stepping forward up to maxDate, or picking a
 * date from a dialog. Each accepted change first updates the label and then calls the subclass's
 * loadData with the day formatted as yyyy-MM-dd. maxDate is computed once in onCreate as
 * yesterday, and both the forward arrow and the picker check against it.
 */
package com.dormetia.lianfutong.general.performance;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.base.MvpPresenter;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class PerformanceBaseActivity<T extends MvpPresenter> extends BaseActivity<T> {
    protected final String dateFormatPattern = "yyyy-MM-dd";
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());
    /**
     * The single source of the shown day; every arrow step and every accepted pick changes this
     * one instance in place.
     */
    protected final Calendar calendar = Calendar.getInstance(Locale.getDefault());
    /**
     * Set once in onCreate, so it does not move forward if the screen stays open past midnight.
     */
    protected Date maxDate;
    @BindView(R.id.id_tv_today)
    TextView mTvDate;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the latest selectable date is yesterday
        calendar.add(Calendar.DATE, -1);
        maxDate = calendar.getTime();
        mTvDate.setText(DateFormat.format("yyyy-MM-dd", maxDate));
    }

    /**
     * One handler serves all three date controls, dispatched by view id.
     */
    @OnClick({R.id.id_tv_today, R.id.id_iv_after, R.id.id_iv_before})
    public void date(View view) {
        switch (view.getId()) {
            case R.id.id_tv_today:
                showDatePicker();
                break;
            case R.id.id_iv_after:
                // Forward stepping stops once DateUtils.isSameDay reports the shown day equals
                // maxDate, so the arrow can never move past yesterday. Backward stepping below has
                // no lower bound.
                if (DateUtils.isSameDay(calendar.getTime(), maxDate)) {
                    ToastUtils.showShort(this, "请选择今天之前的日期");
                    break;
                }
                calendar.add(Calendar.DATE, 1);
                mTvDate.setText(dateFormat.format(calendar.getTime()));
                loadData(dateFormat.format(calendar.getTime()));
                break;
            case R.id.id_iv_before:
                calendar.add(Calendar.DATE, -1);
                mTvDate.setText(dateFormat.format(calendar.getTime()));
                loadData(dateFormat.format(calendar.getTime()));
                break;
        }
    }

    /**
     * The picker opens on today's month; Calendar months count from 0, hence the +1 when passing
     * the month to the picker.
     */
    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);

        DatePicker picker = new DatePicker(this);
        picker.setDate(year, month + 1);
        picker.setMode(DPMode.SINGLE);
        picker.setFestivalDisplay(false);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                try {
                    // The picked string is parsed with a month pattern that accepts single-digit
                    // months. The result is midnight of that day, so yesterday passes the check
                    // against maxDate (yesterday at the current time), while today is after it and
                    // is rejected.
                    Date newDate = new SimpleDateFormat("yyyy-M-dd", Locale.getDefault()).parse(date);
                    if (newDate.after(maxDate)) {
                        // On a rejected pick the dialog stays open so another day can be chosen.
                        ToastUtils.showShort(PerformanceBaseActivity.this, "请选择今天之前的日期");
                    } else {
                        calendar.setTime(newDate);
                        mTvDate.setText(dateFormat.format(newDate));
                        dialog.dismiss();
                        String selectedDate = dateFormat.format(calendar.getTime());
                        loadData(selectedDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog field is assigned here so the pick handler can dismiss it; each opening
        // replaces the reference with a new dialog.
        dialog = new AlertDialog.Builder(PerformanceBaseActivity.this).create();
        dialog.show();
        dialog.getWindow().setContentView(picker, layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Implementations load data for the given yyyy-MM-dd day; the label and calendar already show
     * that day when this is called.
     */
    protected abstract void loadData(String date);
}
