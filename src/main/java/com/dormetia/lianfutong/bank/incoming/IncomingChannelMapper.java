/*
 * Maps a screen source and a pass type to the incoming-channel entry whose string resources label
 * that screen. A static table, built once at class load, groups the store sources and the merchant
 * sources, each pointing at a WeChat entry and an Alipay entry. findChannel looks up the two keys
 * in turn.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.support.v4.util.ArrayMap;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;

import java.util.Map;

public class IncomingChannelMapper {

    private static Map<Source, Map<PassType, IncomingChannel>> channelMap = new ArrayMap<>();

    static {
        Map<PassType, IncomingChannel> storeChannelNames = new ArrayMap<>();
        storeChannelNames.put(PassType.WECHAT_TWO, IncomingChannel.STORE_WECHAT);
        storeChannelNames.put(PassType.ALIPAY_TWO, IncomingChannel.STORE_ALIPAY);
        channelMap.put(Source.STORE, storeChannelNames);
        // The edit sources share the same inner map object as their non-edit counterparts, so both
        // resolve to the same channels.
        channelMap.put(Source.STORE_EDIT, storeChannelNames);

        Map<PassType, IncomingChannel> merchantChannelNames = new ArrayMap<>();
        merchantChannelNames.put(PassType.WECHAT_TWO, IncomingChannel.MERCHANT_WECHAT);
        merchantChannelNames.put(PassType.ALIPAY_TWO, IncomingChannel.MERCHANT_ALIPAY);
        channelMap.put(Source.MERCHANT, merchantChannelNames);
        channelMap.put(Source.MERCHANT_EDIT, merchantChannelNames);
    }

    /**
     * source must be one of the four mapped sources; otherwise the first get returns null and the
     * second get throws. An unmapped pass type returns null. For example, MERCHANT_EDIT with
     * ALIPAY_TWO gives MERCHANT_ALIPAY.
     */
    public static IncomingChannel findChannel(Source source, PassType passType) {
        return channelMap.get(source).get(passType);
    }

    /**
     * Each constant holds three string resource ids: a type label shared by all four, a store or
     * merchant label, and a WeChat or Alipay label.
     */
    public enum IncomingChannel {
        STORE_WECHAT(R.string.source_type, R.string.store_incoming, R.string.wechat),
        STORE_ALIPAY(R.string.source_type, R.string.store_incoming, R.string.alipay),
        MERCHANT_WECHAT(R.string.source_type, R.string.merchant_incoming, R.string.wechat),
        MERCHANT_ALIPAY(R.string.source_type, R.string.merchant_incoming, R.string.alipay),
        ;

        private IncomingChannel(int typeRes, int sourceRes, int channelRes) {
            this.typeRes = typeRes;
            this.sourceRes = sourceRes;
            this.channelRes = channelRes;
        }

        private final int typeRes;
        private final int sourceRes;
        private final int channelRes;

        public int getTypeRes() {
            return typeRes;
        }

        public int getSourceRes() {
            return sourceRes;
        }

        public int getChannelRes() {
            return channelRes;
        }
    }
}
