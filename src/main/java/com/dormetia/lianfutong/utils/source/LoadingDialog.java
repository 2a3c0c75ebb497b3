/*
 * Builds a progress dialog from the progress_dialog layout, centred on screen with a transparent
 * window background.
 */
package com.dormetia.lianfutong.utils.source;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.dormetia.lianfutong.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * The transparent background replaces the theme's default dialog frame, so only the layout
     * itself is visible.
     */
    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setContentView(R.layout.progress_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
