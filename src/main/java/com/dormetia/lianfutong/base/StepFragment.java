/*
 * Base for a step fragment that carries a Parcelable request between steps. A fresh fragment
 * builds it in initRequest, a recreated one reads it back from saved state, and StepActivity can
 * replace it through setRequest.
 */
package com.dormetia.lianfutong.base;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class StepFragment<T extends MvpPresenter, REQUEST extends Parcelable> extends DormetiaFragment<T> {

    protected REQUEST request;

    public void setRequest(REQUEST request) {
        this.request = request;
    }

    public REQUEST getRequest() {
        return request;
    }

    // <editor-fold desc="override">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            initRequest();
        } else {
            request = savedInstanceState.getParcelable("key_step_request");
        }
    }

    /**
     * Optional hook; if it is left empty, request stays null until setRequest is called.
     */
    protected void initRequest() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("key_step_request", request);
        super.onSaveInstanceState(outState);
    }
    // </editor-fold>

}
