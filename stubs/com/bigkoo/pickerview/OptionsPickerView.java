// Stand-in for bigkoo's Android-PickerView OptionsPickerView (not served): the members the
// callers use. A dialog with up to three linked NumberPicker wheels (items shown by toString())
// and a confirm button that reports the chosen indices. The wheels are filled when the picker is
// shown, so the lists may be handed over from any thread.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int titleColor = Color.BLACK;
        private int contentColor = Color.BLACK;
        private int textSize = 18;
        private boolean cancelable = true;
        private int option1;
        private int option2;
        private int option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        /**
         * The stub applies this colour to every TextView child of the wheels, not only to the
         * centred item as the library does.
         */
        public Builder setTextColorCenter(int color) {
            contentColor = color;
            return this;
        }

        /**
         * In this stub the size reaches only the title text, and the wheels keep NumberPicker's
         * own size. The library applies the content size to the wheel items.
         */
        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int contentColor;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private int option1;
    private int option2;
    private int option3;

    private OptionsPickerView(final Builder builder) {
        contentColor = builder.contentColor;
        option1 = builder.option1;
        option2 = builder.option2;
        option3 = builder.option3;
        Context context = builder.context;
        // The stub shows the picker in a plain Dialog. By default the library attaches its view to
        // the activity's decor view instead of using a dialog.
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setTextColor(builder.titleColor);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(builder.textSize);
        root.addView(titleView);
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            }
        });
        root.addView(confirm);
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                option2 = 0;
                option3 = 0;
                refresh();
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option2 = newVal;
                option3 = 0;
                refresh();
            }
        });
        dialog.setContentView(root);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    public void show() {
        refresh();
        dialog.show();
    }

    private void refresh() {
        List<?> level2 = items2 == null || items1 == null || items1.isEmpty() ? null : items2.get(clamp(option1, items1));
        List<?> level3 = items3 == null || level2 == null || level2.isEmpty() ? null
                : items3.get(clamp(option1, items1)).get(clamp(option2, level2));
        option1 = fill(wheels[0], items1, option1);
        option2 = fill(wheels[1], level2, option2);
        option3 = fill(wheels[2], level3, option3);
    }

    private static int clamp(int index, List<?> items) {
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private int fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(items == null ? View.GONE : View.INVISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return 0;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(clamp(selected, items));
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof TextView) {
                ((TextView) wheel.getChildAt(i)).setTextColor(contentColor);
            }
        }
        return wheel.getValue();
    }
}
