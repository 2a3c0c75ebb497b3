/*
 * Pairs each merchant category's display label with a fixed sixteen-character string code;
 * toString gives the label, getCode gives the code, and the only lookup is by label.
 */
package com.dormetia.lianfutong.bank.dictionary;

import java.util.HashMap;
import java.util.Map;

public enum MerchantCategory {

    FOOD("美食", "2015050700000000"),
    SUPER_MARKET("超市便利店", "2015091000052157"),
    LEISURE_ENTERTAINMENT("休闲娱乐", "2015062600004525"),
    SHOPPING("购物", "2015062600002758"),
    CAR("爱车", "2016062900190124"),
    LIVE_SERVICE("生活服务", "2015063000020189"),
    EDUCATION_TRAINING("教育培训", "2016042200000148"),
    MEDICAL_HEALTH("医疗健康", "2016062900190296"),
    TRAVEL("航旅", "2015080600000001"),
    SALES_WHOLESALE("专业销售/批发", "2016062900190337"),
    GOVERNMENT_ORGANIZATION("政府/社会组织", "2016062900190371");

    /**
     * Keyed by toString, which is the display name, and filled once when the enum class
     * initializes.
     */
    private static final Map<String, MerchantCategory> categoryByName = new HashMap<>();

    static{
        for (MerchantCategory category : MerchantCategory.values()) {
            categoryByName.put(category.toString(), category);
        }
    }

    /**
     * The display name comes first and the code second, the reverse of the field order below.
     */
    MerchantCategory(String displayName, String code){
        this.displayName = displayName;
        this.code = code;
    }

    private String code;
    private String displayName;

    public String getCode(){
        return code;
    }

    @Override
    public String toString(){
        return displayName;
    }

    /**
     * Returns null unless the argument matches a display name exactly.
     */
    public static MerchantCategory fromDisplayName(String displayName) {
        return categoryByName.get(displayName);
    }
}
