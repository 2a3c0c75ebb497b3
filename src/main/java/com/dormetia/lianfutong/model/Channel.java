/*
 * Enumerates three payment channels, each with a numeric index and a lowercase name.
 */
package com.dormetia.lianfutong.model;

public enum Channel {
    WECHAT(1, "wechat"),
    ALIPAY(2, "alipay"),
    BANK(3, "bank");
    public final int index;
    public final String name;

    private Channel(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Scans all constants regardless of the receiver. For example, 2 yields "alipay", while an
     * unknown index yields null.
     */
    public String indexOf(int index) {
        for (Channel channel : Channel.values()) {
            if (index == channel.index) {
                return channel.name;
            }
        }
        return null;
    }
}
