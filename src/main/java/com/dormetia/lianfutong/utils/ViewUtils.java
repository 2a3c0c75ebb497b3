package com.dormetia.lianfutong.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small view helpers shared by the forms.
 */
public class ViewUtils {

    /**
     * Marks the field with the message, moves the focus to it and shows the message as a toast,
     * since a field that takes no focus shows no error popup.
     */
    public static void showError(TextView view, String message) {
        view.requestFocus();
        view.setError(message);
        ToastUtils.showShort(view.getContext(), message);
    }

    public static void showError(TextView view, int messageRes) {
        showError(view, view.getContext().getString(messageRes));
    }

    /**
     * Sets the right-hand drawable of the view (the arrow of a selectable field); 0 removes it.
     */
    public static void setArrowDrawable(int drawableRes, TextView view) {
        setArrowDrawable(drawableRes == 0 ? null : ContextCompat.getDrawable(view.getContext(), drawableRes), view);
    }

    /**
     * Sets the right-hand drawable of the view, keeping the others; null removes it.
     */
    public static void setArrowDrawable(Drawable drawable, TextView view) {
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    /**
     * Every view of the given type inside the group, at any depth.
     */
    public static <T extends View> List<T> findChildrenOfType(ViewGroup group, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof ViewGroup) {
                result.addAll(findChildrenOfType((ViewGroup) child, type));
            }
        }
        return result;
    }

    /**
     * Calls the listener whenever the suggestion list of the view closes.
     */
    public static void setOnDropDownDismissListener(AutoCompleteTextView view, final PopupWindow.OnDismissListener listener) {
        view.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
    }
}
