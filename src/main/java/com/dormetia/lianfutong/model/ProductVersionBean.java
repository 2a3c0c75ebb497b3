/*
 * Holds one product version entry as plain fields, each with a getter and setter. toString returns
 * only the product name, so any code that shows the bean through toString displays just that name.
 */
package com.dormetia.lianfutong.model;

public class ProductVersionBean {

    private int sortNum;
    private int productId;
    /**
     * merchantId is typed as Object, so callers have to check its runtime type before they use it
     * as anything more specific.
     */
    private Object merchantId;
    private int superProductId;
    private String productName;
    private String productComment;

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public Object getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Object merchantId) {
        this.merchantId = merchantId;
    }

    public int getSuperProductId() {
        return superProductId;
    }

    public void setSuperProductId(int superProductId) {
        this.superProductId = superProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductComment() {
        return productComment;
    }

    public void setProductComment(String productComment) {
        this.productComment = productComment;
    }


    @Override
    public String toString() {
        // Returns null when productName was never set, and string concatenation then shows "null".
        return productName;
    }
}
