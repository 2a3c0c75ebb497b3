package com.dormetia.lianfutong.utils.weight;

import android.app.Activity;

/**
 * PickerContract.OptionPicker under the name the forms import.
 */
public class OptionPicker extends PickerContract.OptionPicker {

    public OptionPicker(Activity activity) {
        super(activity);
    }
}
