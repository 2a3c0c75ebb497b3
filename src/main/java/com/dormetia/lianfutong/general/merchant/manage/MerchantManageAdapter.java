/*
 * Binds each merchant to a card row and starts follow-up screens from the row's two buttons.
 * convert fills in the name, full name and contact line. It rebuilds a strip of channel icons, one
 * for each non-empty payment id, and styles a state badge and the buttons from MerchantState. Only
 * ENABLED merchants get working buttons. A button click passes a double-click filter and then
 * builds a Params object for either channel choice or store creation. The activity class comes
 * from the product id kept in preferences.
 */
package com.dormetia.lianfutong.general.merchant.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.incoming.ChannelChooseActivity;
import com.dormetia.lianfutong.bank.store.addedit.StoreAddActivity;
import com.dormetia.lianfutong.general.incoming.SelectChannelActivity;
import com.dormetia.lianfutong.model.AgentAppMerchantInfo;
import com.dormetia.lianfutong.model.MerchantState;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;

import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class MerchantManageAdapter extends CommonAdapter<AgentAppMerchantInfo> {
    /**
     * Used for resources and icon creation, and by the click handlers to start activities after
     * binding.
     */
    private Context mContext;

    public MerchantManageAdapter(Context context, List<AgentAppMerchantInfo> merchants) {
        super(context, R.layout.adapter_merchant_manage, merchants);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, AgentAppMerchantInfo info,int position) {
        holder.setText(R.id.item_cardview_storename, info.getMerchantName());
        holder.setText(R.id.item_cardview_company, info.getMerchantFullName());
        // The contact_phone string resource takes the contact name and phone as its two format
        // arguments.
        holder.setText(R.id.item_cardview_contact,
                mContext.getString(R.string.contact_phone, info.getContactName(), info.getContactPhone()));

        ViewGroup channelLayout = holder.getView(R.id.id_channel_layout);
        // Rows are recycled, so old icons are removed first. Without this, icons from earlier
        // bindings would pile up.
        channelLayout.removeAllViews();
        // Icons appear in this order, one for each non-empty id. A merchant with only wechat and
        // ceb ids shows two icons.
        addChannelIcon(channelLayout, info.getAlipayId(), R.drawable.alipay);
        addChannelIcon(channelLayout, info.getWechatId(), R.drawable.wechat);
        addChannelIcon(channelLayout, info.getCebId(), R.drawable.guang_da);
        addChannelIcon(channelLayout, info.getPfId(), R.drawable.pufa);
        addChannelIcon(channelLayout, info.getWsId(), R.drawable.wang_shang);
        addChannelIcon(channelLayout, info.getKsId(), R.drawable.ke_shang);

        // 设置商户状态
        MerchantState state = MerchantState.codeOf(info.getStatus());
        // A status that codeOf does not recognise ends binding here, so no badge or button colors
        // are set in this pass, and the click handlers are cleared.
        if (state == null) {
            holder.setOnClickListener(R.id.item_cardview_creatstore, null);
            holder.setOnClickListener(R.id.item_cardview_jinjian, null);
            return;
        }
        // The badge shape is tinted with the state's color in ADD mode and then set as the badge
        // background.
        Drawable drawableShape = ContextCompat.getDrawable(mContext, R.drawable.shape_state_bg);
        drawableShape.setColorFilter(state.getBackgroundColor(), PorterDuff.Mode.ADD);
        TextView tvState = holder.getView(R.id.id_tv_merchant_state);
        ViewCompat.setBackground(tvState, drawableShape);
        tvState.setText(state.getText());
        holder.setTextColor(R.id.item_cardview_jinjian, state.getButtonTextColor());
        holder.setTextColor(R.id.item_cardview_creatstore, state.getButtonTextColor());

        // 设置按钮点击事件
        switch (state) {
            // Each bind creates fresh listeners that hold this row's info, so a recycled row never
            // acts on an earlier merchant.
            case ENABLED:
                holder.setOnClickListener(R.id.item_cardview_creatstore, new ActionClickListener(info));
                holder.setOnClickListener(R.id.item_cardview_jinjian, new ActionClickListener(info));
                break;
            // Other states clear both listeners. This also removes listeners left by an earlier
            // binding of the recycled holder.
            default:
                holder.setOnClickListener(R.id.item_cardview_creatstore, null);
                holder.setOnClickListener(R.id.item_cardview_jinjian, null);
                break;
        }
    }

    /**
     * Null and empty ids both add nothing, since TextUtils.isEmpty treats them the same.
     */
    private void addChannelIcon(ViewGroup container, String id, int iconRes) {
        if (!TextUtils.isEmpty(id)) {
            ImageView ivChannel = createChannelIcon(iconRes);
            container.addView(ivChannel);
        }
    }

    private ImageView createChannelIcon(int iconRes) {
        ImageView imageView = new ImageView(mContext);

        // A 15dp square icon with an 8dp left gap, converted to pixels for the current density.
        int size = DensityUtils.dp2px(mContext, 15.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = DensityUtils.dp2px(mContext, 8.0F);
        imageView.setImageResource(iconRes);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(params);
        // The tag holds the drawable resource id.
        imageView.setTag(iconRes);

        return imageView;
    }

    /**
     * Holds one merchant. One instance is set on each button, and onClick tells the two apart by
     * view id.
     */
    private class ActionClickListener implements View.OnClickListener {
        private AgentAppMerchantInfo mInfo;

        public ActionClickListener(AgentAppMerchantInfo info) {
            this.mInfo = info;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Repeat clicks flagged by the shared filter, keyed by the activity class name and the
            // view, are dropped.
            if (ClickFilter.getInstance().isDoubleClick(MerchantManageActivity.class.getName(), v)) {
                return;
            }

            switch (v.getId()) {
                case R.id.item_cardview_jinjian:
                    startChannelChoose(mInfo);
                    break;
                case R.id.item_cardview_creatstore:
                    startStoreAdd(mInfo);
                    break;
            }
        }
    }

    /**
     * 进件
     */
    private void startChannelChoose(AgentAppMerchantInfo info) {
        // Sends source MERCHANT with the merchant's code, name and full name under key_params.
        Params params = new Params();
        params.setSource(Source.MERCHANT);
        params.setMerchantCode(info.getMerchantCode());
        params.setMerchantName(info.getMerchantName());
        params.setMerchantFullName(info.getMerchantFullName());
        Intent intent = new Intent();
        // The product id is read from preferences at click time. XU_CHANG_* and XIN_YANG_* go to
        // ChannelChooseActivity, and GENERAL_* go to SelectChannelActivity.
        ProductId productId = ProductId.idOf(
                PrefsUtils.getString(mContext, "key_product_id"));
        intent.putExtra("key_params", params);
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(mContext, ChannelChooseActivity.class);
                break;
            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                intent.setClass(mContext, SelectChannelActivity.class);
                break;
        }
        // Started from the adapter's context, which MerchantManageActivity passes in as itself.
        mContext.startActivity(intent);
    }

    /**
     * 创建门店
     */
    private void startStoreAdd(AgentAppMerchantInfo info) {
        // Unlike startChannelChoose, this sets no source and adds the salesman id and name.
        Intent intent = new Intent();
        Params params = new Params();
        params.setMerchantCode(info.getMerchantCode());
        params.setMerchantName(info.getMerchantName());
        params.setMerchantFullName(info.getMerchantFullName());
        params.setSalesmanId(info.getSalesmanId());
        params.setSalesmanName(info.getSalesmanName());
        intent.putExtra("key_params", params);
        ProductId productId = ProductId.idOf(
                PrefsUtils.getString(mContext, "key_product_id"));
        // Same product split: the bank StoreAddActivity, or the general class of the same name.
        switch (productId) {
            case XU_CHANG_ONLINE:
            case XU_CHANG_OFFLINE:
            case XIN_YANG_ONLINE:
            case XIN_YANG_OFFLINE:
                intent.setClass(mContext, StoreAddActivity.class);
                break;
            case GENERAL_ONLINE:
            case GENERAL_OFFLINE:
                intent.setClass(mContext, com.dormetia.lianfutong.general.store.addedit.StoreAddActivity.class);
                break;
        }
        mContext.startActivity(intent);
    }
}
