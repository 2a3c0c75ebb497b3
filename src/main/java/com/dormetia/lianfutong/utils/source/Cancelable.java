/*
 * Single-method contract that ApiClient implements to cancel its pending calls.
 */
package com.dormetia.lianfutong.utils.source;

public interface Cancelable {

    void cancelAll();
}
