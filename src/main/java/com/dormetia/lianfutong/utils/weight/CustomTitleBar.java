/*
 * Inflates a title bar layout into itself and wires up its three parts: a back area that finishes
 * the hosting Activity, a title text and a right-hand text that can carry an icon. The constructor
 * first looks up the views and then calls applyAttributes, which sets the initial title, size,
 * color, icons, right text and background from XML. The public setters change the same views at
 * run time. The background setters paint child 0, the first view added by the inflate, rather than
 * the bar itself.
 */
package com.dormetia.lianfutong.utils.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.StyleableAttrs;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.ViewUtils;

public class CustomTitleBar extends LinearLayout {

    private TextView titleText;
    private ImageView backIcon;
    /**
     * Default title size of 18dp in pixels. It is read in the constructor after super has set the
     * context, and it is kept only when the size attribute is absent.
     */
    private int titleSizePx = DensityUtils.dp2px(getContext(),18);
    /**
     * Fallback title color, kept only when the color attribute is absent.
     */
    private int titleColor = Color.parseColor("#333333");
    private TextView rightText;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER_VERTICAL);
        // Attaches the title_bar views as children of this bar. Every findViewById below and the
        // child-0 background calls depend on this running first.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);

        backIcon = (ImageView) findViewById(R.id.id_back);
        // The finish listener sits on the whole ib_back_layout area, not on the icon.
        // setOnLeftButtonClickListener adds a separate listener on the icon view only.
        findViewById(R.id.ib_back_layout)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // The click is forwarded to VdsAgent before the repeat check, so even
                        // filtered taps are passed to it.
                        VdsAgent.onClick(this, v);
                        // When ClickFilter flags the tap as a repeat for this listener class and
                        // view, the tap is dropped, so finish is not called twice.
                        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
                            return;
                        }
                        // Only an Activity context can be finished; with any other context the tap
                        // has no further effect.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });

        rightText = (TextView) findViewById(R.id.tv_right);
        // The right text is fixed at 15sp here; no attribute changes its size.
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText = (TextView) findViewById(R.id.title_name);

        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Attributes are read by position: 3 title, 0 size, 1 color, 4 back icon, 5 right icon, 7
        // right text and 2 background.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.Styleable.CustomTitleBar);
        try {
            String title = ta.getString(3);
            // A null title keeps whatever text the layout defines.
            if (title != null) {
                titleText.setText(title);
            }

            titleSizePx = ta.getDimensionPixelSize(0, titleSizePx);
            // The size is already in pixels, so the PX unit stops it being scaled a second time.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizePx);

            titleColor = ta.getColor(1, titleColor);
            titleText.setTextColor(titleColor);


            Drawable backIconDrawable = ta.getDrawable(4);
            if (backIconDrawable != null) {
                backIcon.setImageDrawable(backIconDrawable);
            }

            Drawable rightIconDrawable = ta.getDrawable(5);
            if (rightIconDrawable != null) {
                ViewUtils.setArrowDrawable(rightIconDrawable, rightText);
            }

            String rightStr = ta.getString(7);
            // An empty right string is skipped as well as null, unlike the title, which only skips
            // null.
            if (!TextUtils.isEmpty(rightStr)) {
                rightText.setText(rightStr);
            }

            Drawable background = ta.getDrawable(2);

            if (background != null) {
                ViewCompat.setBackground(getChildAt(0),background);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
    }

    public void setTitle(String string) {
        titleText.setText(string);
        // Visibility is forced on so the text shows even if it had been hidden.
        titleText.setVisibility(VISIBLE);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
        titleText.setVisibility(VISIBLE);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public String getTitle() {
        return titleText.getText().toString();
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRight(String text) {
        rightText.setText(text);
    }

    public void setRightColor(int color) {
        rightText.setTextColor(color);
    }

    public void setOnRightButtonClickListener(OnClickListener listener) {
        if (rightText != null) {
            rightText.setOnClickListener(listener);
        } else {
            // Only reachable if the layout has no tv_right view, since the field comes from
            // findViewById.
            throw new NullPointerException("mTvOperate is null");
        }
    }

    public void setOnLeftButtonClickListener(OnClickListener listener) {
        if (backIcon != null) {
            backIcon.setOnClickListener(listener);
        } else {
            throw new NullPointerException("mIvBack is null");
        }
    }

    public void setTitleDrawableRight(int id) {
        ViewUtils.setArrowDrawable(id, titleText);
    }

    public void setLeftDrawable(int id) {
        backIcon.setImageResource(id);
    }

    public void setBackground(int color) {
        // Overloads setBackground with a color int and paints child 0 with a solid ColorDrawable.
        ViewCompat.setBackground(getChildAt(0),new ColorDrawable(color));
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        titleText.setOnClickListener(listener);
    }
}
