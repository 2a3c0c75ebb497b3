/*
 * Callback with a single onFinish method and no arguments.
 */
package com.dormetia.lianfutong.utils;

public interface Callback2 {

    void onFinish();
}
