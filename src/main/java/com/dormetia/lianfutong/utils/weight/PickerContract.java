package com.dormetia.lianfutong.utils.weight;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

/**
 * A one-wheel option picker and the listener that receives its choice.
 */
public class PickerContract {

    public interface PickerListener {
        /**
         * pickerId tells the pickers of one screen apart; option1 to option3 are the chosen index
         * of each wheel (a one-wheel picker fills only option1).
         */
        void onOptionSelected(int pickerId, int option1, int option2, int option3);
    }

    /**
     * Shows the items (by toString()) on one wheel; the chosen index goes to the listener with
     * the picker id.
     */
    public static class OptionPicker {

        private final Activity activity;
        private List<?> items;
        private int pickerId;
        private int selectedIndex;
        private int titleRes;
        private PickerListener listener;

        public OptionPicker(Activity activity) {
            this.activity = activity;
        }

        public OptionPicker setItems(List<?> items) {
            this.items = items;
            return this;
        }

        public OptionPicker setPickerId(int pickerId) {
            this.pickerId = pickerId;
            return this;
        }

        public OptionPicker setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public OptionPicker setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public OptionPicker setListener(PickerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * With no items there is nothing to pick, so no picker shows and nothing is called back.
         */
        public void show() {
            if (items == null || items.isEmpty()) {
                return;
            }
            OptionsPickerView pickerView = new OptionsPickerView.Builder(activity, new PickerOptionsListener(listener, pickerId))
                    .setTitleText(titleRes == 0 ? "" : activity.getString(titleRes))
                    .setSelectOptions(selectedIndex, 0)
                    .build();
            pickerView.setPicker(items, null);
            pickerView.show();
        }

        /**
         * Passes the wheel indices of an OptionsPickerView on to a PickerListener, with the picker
         * id (0 when none is given).
         */
        public static class PickerOptionsListener implements OptionsPickerView.OnOptionsSelectListener {

            private final PickerListener listener;
            private final int pickerId;

            public PickerOptionsListener(PickerListener listener) {
                this(listener, 0);
            }

            public PickerOptionsListener(PickerListener listener, int pickerId) {
                this.listener = listener;
                this.pickerId = pickerId;
            }

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionSelected(pickerId, options1, options2, options3);
                }
            }
        }
    }
}
