// Stand-in for aigestudio's DatePicker (cn.aigestudio.datepicker.views.DatePicker), which the library
// is not served for. A small working month calendar: a title with previous/next month arrows and a
// grid of days; tapping a day reports it as "yyyy-M-d". Only the members that the performance
// screens call are here.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.cons.DPMode;

import java.util.Calendar;

public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final LinearLayout grid;
    private int year;
    private int month;
    private DPMode mode = DPMode.SINGLE;
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("<", Color.DKGRAY);
        title = cell("", Color.BLACK);
        TextView next = cell(">", Color.DKGRAY);
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
            }
        });
        header.addView(previous, new LayoutParams(0, dp(40), 1));
        header.addView(title, new LayoutParams(0, dp(40), 5));
        header.addView(next, new LayoutParams(0, dp(40), 1));
        addView(header);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);

        Calendar now = Calendar.getInstance();
        showMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * Shows the given month; month counts from 1 (January) to 12.
     */
    public void setDate(int year, int month) {
        showMonth(year, month);
    }

    /**
     * The stub's DPMode has only SINGLE, so whatever is set here, taps on days always reach the
     * listener. The library's DPMode offers other modes as well.
     */
    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    /** Holidays are not marked in this stand-in; the setting is accepted. */
    public void setFestivalDisplay(boolean display) {
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        title.setText(year + "年" + month + "月");
        grid.removeAllViews();

        LinearLayout row = new LinearLayout(getContext());
        for (String day : WEEK_DAYS) {
            row.addView(cell(day, Color.GRAY), new LayoutParams(0, dp(32), 1));
        }
        grid.addView(row);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = null;
        for (int i = 0; i < blanks + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            if (i < blanks) {
                row.addView(cell("", Color.BLACK), new LayoutParams(0, dp(40), 1));
            } else {
                final int day = i - blanks + 1;
                TextView cell = cell(String.valueOf(day), Color.BLACK);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mode == DPMode.SINGLE && listener != null) {
                            listener.onDatePicked(DatePicker.this.year + "-" + DatePicker.this.month + "-" + day);
                        }
                    }
                });
                row.addView(cell, new LayoutParams(0, dp(40), 1));
            }
        }
        // Pads the last week so every day keeps the same width.
        for (int i = (blanks + days) % 7; i != 0 && i < 7; i++) {
            row.addView(cell("", Color.BLACK), new LayoutParams(0, dp(40), 1));
        }
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
