/*
 * Names four sources: merchant and store, each with an edit variant.
 */
package com.dormetia.lianfutong.model;

public enum Source {
    MERCHANT,
    STORE,
    STORE_EDIT,
    MERCHANT_EDIT
}
