/*
 * Fills each store row with the merchant and store names, the contact text, one icon per non-empty
 * channel id, and a state badge and incoming button driven by StoreState. Only ENABLED stores get
 * a listener on the incoming button. That listener packs the store's identity into a Params object
 * and opens a channel selection screen chosen by the stored product id. Rows are recycled, so
 * every bind resets the icons and the button listener it touches.
 */
package com.dormetia.lianfutong.general.store.manage;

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

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.bank.incoming.ChannelChooseActivity;
import com.dormetia.lianfutong.general.incoming.SelectChannelActivity;
import com.dormetia.lianfutong.model.AgentAppStoreInfo;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.ProductId;
import com.dormetia.lianfutong.model.Source;
import com.dormetia.lianfutong.model.StoreState;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;

import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

/*
 * 商户适配器
 */
public class StoreManageAdapter extends CommonAdapter<AgentAppStoreInfo> {

    public StoreManageAdapter(Context context, List<AgentAppStoreInfo> data) {
        // Every row is inflated from adapter_store_manage.
        super(context, R.layout.adapter_store_manage, data);
    }

    @Override
    protected void convert(ViewHolder holder, AgentAppStoreInfo bean, int position) {
        holder.setText(R.id.id_tv_store_full_name, bean.getMerchantFullName());
        holder.setText(R.id.id_tv_store_name, bean.getStoreFullName());
        holder.setText(R.id.id_tv_contact, mContext.getString(R.string.contact_phone, bean.getContactName(), bean.getContactPhone()));
        // 通道Layout
        ViewGroup channelLayout = holder.getView(R.id.id_channel_layout);
        // Recycled rows still hold the previous store's icons, which would pile up without this
        // clear.
        channelLayout.removeAllViews();
        // Icons follow this fixed order and are skipped for empty ids: a store with only a wechat
        // id and a pf id shows two icons, wechat first.
        addChannelIcon(channelLayout, bean.getAlipayId(), R.drawable.alipay);
        addChannelIcon(channelLayout, bean.getWechatId(), R.drawable.wechat);
        addChannelIcon(channelLayout, bean.getCebId(), R.drawable.guang_da);
        addChannelIcon(channelLayout, bean.getPfId(), R.drawable.pufa);
        addChannelIcon(channelLayout, bean.getWsId(), R.drawable.wang_shang);
        addChannelIcon(channelLayout, bean.getKsId(), R.drawable.ke_shang);

        // 商户状态
        StoreState state = StoreState.codeOf(bean.getStatus());
        // A status code that StoreState does not know clears the state text and listener, then
        // ends binding here.
        if (state == null) {
            holder.setText(R.id.id_tv_store_state, "");
            holder.setOnClickListener(R.id.id_tv_incoming, null);
            return;
        }

        // 状态Tv
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_state_bg);
        drawable.setColorFilter(state.getBackgroundColor(), PorterDuff.Mode.ADD);
        TextView stateTv = holder.getView(R.id.id_tv_store_state);
        ViewCompat.setBackground(stateTv, drawable);
        stateTv.setText(state.getText());

        //  进件状态设置
        holder.setTextColor(R.id.id_tv_incoming, state.getButtonTextColor());
        // Every other state clears the listener, so a recycled row never keeps a previous store's
        // click action.
        if (state == StoreState.ENABLED) {
            // 已启用，可以进件
            holder.setOnClickListener(R.id.id_tv_incoming, new ChannelClickListener(bean));
        } else {
            // 不可以点击
            holder.setOnClickListener(R.id.id_tv_incoming, null);
        }
    }

    /**
     * 添加通道图标
     */
    private void addChannelIcon(ViewGroup layout, String channelId, int resId) {
        // A null or empty channel id adds no icon.
        if (!TextUtils.isEmpty(channelId)) {
            layout.addView(createChannelIcon(resId));
        }
    }

    /**
     * 创建图标
     */
    private ImageView createChannelIcon(int resId) {
        ImageView icon = new ImageView(mContext);
        // dp2px turns the 15dp icon size and the 8dp left margin into pixels for this screen's
        // density.
        int width = DensityUtils.dp2px(mContext, 15f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.leftMargin = DensityUtils.dp2px(mContext, 8f);
        icon.setImageResource(resId);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setLayoutParams(params);
        // The drawable resource id is stored as the icon's tag.
        icon.setTag(resId);
        return icon;
    }

    /**
     * Holds the store that was bound when the listener was created, so the click acts on that
     * row's data.
     */
    private class ChannelClickListener implements View.OnClickListener {
        private AgentAppStoreInfo store;

        public ChannelClickListener(AgentAppStoreInfo store) {
            this.store = store;
        }

        @Override
        public void onClick(View v) {
            // A repeat tap is filtered by the listener's class name and the clicked view.
            if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
                return;
            }

            if (mContext == null) {
                return;
            }

            // Source.STORE marks the origin, and the store and merchant codes and names travel to
            // the next screen under "key_params".
            Params params = new Params();
            params.setSource(Source.STORE);
            params.setStoreCode(store.getStoreCode());
            params.setStoreName(store.getStoreName());
            params.setStoreFullName(store.getStoreFullName());
            params.setMerchantCode(store.getMerchantCode());
            params.setMerchantName(store.getMerchantName());
            params.setMerchantFullName(store.getMerchantFullName());

            ProductId productId = ProductId.idOf(PrefsUtils.getString(mContext, "key_product_id"));
            Intent intent = new Intent();
            intent.putExtra("key_params", params);

            // The four XU_CHANG and XIN_YANG ids open ChannelChooseActivity; the two GENERAL ids
            // open SelectChannelActivity.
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
                default:
                    break;
            }

            mContext.startActivity(intent);
        }

    }

}
