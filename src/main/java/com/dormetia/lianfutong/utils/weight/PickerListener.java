package com.dormetia.lianfutong.utils.weight;

/**
 * PickerContract.PickerListener under the name the forms import.
 */
public interface PickerListener extends PickerContract.PickerListener {
}
