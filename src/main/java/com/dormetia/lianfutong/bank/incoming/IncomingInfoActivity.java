/*
 * Lists onboarding audit records and lets the user filter them by keyword, audit status and
 * merchant-or-store type. Every filter change resets pageNo to 1 and asks the presenter for
 * records with the current keyword, merchantFlag and auditorStatus. Pulling from the bottom asks
 * for the next page. The presenter answers through showConfigures, or through showToast on
 * failure, and both step pageNo back when a later page brings nothing. Tapping a row opens that
 * record's detail screen.
 */
package com.dormetia.lianfutong.bank.incoming;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.bank.store.config.ConfigDetailActivity;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.ScreenUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class IncomingInfoActivity extends BaseActivity<AuditConfigPresenter>
        implements TabLayout.OnTabSelectedListener, View.OnClickListener,
        AuditConfigContract.View2, ItemClickSupport.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_et_search)
    EditText mEtSearch;

    @BindView(R.id.id_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_title_bar)
    CustomTitleBar titleBar;

    /**
     * 1-based page of the last request. Reset to 1 by every filter change and top refresh, raised
     * by bottom refresh, and stepped back when a later page fails or comes back empty.
     */
    private int pageNo = 1;
    //类型：商户/网点
    private int merchantFlag = MerchantFlag.ALL.getType();
    //审核状态
    private int auditorStatus = AuditorStatus.ALL.getState();
    private AuditConfigAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter, so rows change by editing this list in
     * place and then notifying the adapter.
     */
    private List<ConfigureCommonAuditParamOut> configureAuditList;
    private PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incoming_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtSearch.setHint(R.string.input_key_word_search);
        // Adds one tab for each AuditorStatus constant from ALL to PASS in declaration order, and
        // tags each tab with its constant so onTabSelected can read it back.
        for (AuditorStatus status : EnumSet.range(AuditorStatus.ALL, AuditorStatus.PASS)) {
            mTabLayout.addTab(mTabLayout.newTab().setText(status.toString()).setTag(status));
        }
        // Registered after the tabs are added, so the automatic selection of the first tab does
        // not fire a second load next to the one at the end of onCreate.
        mTabLayout.addOnTabSelectedListener(this);

        configureAuditList = new ArrayList<>();
        adapter = new AuditConfigAdapter(this, configureAuditList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(1);
        decoration.setSpacing((float) DensityUtils.dp2px(this, 0.5f));
        decoration.setDivider(ContextCompat.getDrawable(this, R.color.line_bg));
        mRecyclerView.addItemDecoration(decoration);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        // Initial load: page 1 with the ALL filters. User-started reloads pass true and pull
        // refreshes pass false.
        presenter.loadAuditConfigs(pageNo, StringUtils.removeSpaces(mEtSearch.getText()),
                true, merchantFlag, auditorStatus);
    }

    @Override
    protected void onDestroy() {
        // Tears down the listeners and closes a popup that is still showing before the window goes
        // away.
        mTabLayout.removeOnTabSelectedListener(this);
        ItemClickSupport.detach(mRecyclerView);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }


    @OnEditorAction(R.id.id_et_search)
    public boolean search(TextView textView, int actionId, KeyEvent event) {
        boolean isDone = false;
        // Typing alone never triggers a search. Only the keyboard's search action reloads page 1
        // with the keyword, spaces removed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageNo = 1;
            presenter.loadAuditConfigs(pageNo, StringUtils.removeSpaces(mEtSearch.getText()),
                    true, merchantFlag, auditorStatus);
            KeyboardUtils.hideKeyboard(this);
            isDone = true;
        }
        return isDone;
    }

    @OnTextChanged(value = R.id.id_et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Clearing the field reloads page 1 with no keyword, so the full list comes back without
        // pressing search.
        if (TextUtils.isEmpty(editable)) {
            pageNo = 1;
            presenter.loadAuditConfigs(pageNo, "", true, merchantFlag, auditorStatus);
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // Pulling down restarts at page 1. Pulling up moves to the next page, whose rows
        // showConfigures appends.
        switch (swipyRefreshLayoutDirection) {
            case TOP:
                pageNo = 1;
                break;
            case BOTTOM:
                pageNo++;
                break;
        }
        presenter.loadAuditConfigs(pageNo, StringUtils.removeSpaces(mEtSearch.getText()),
                false, merchantFlag, auditorStatus);

    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View v) {
        // Opens the detail screen in review-record mode, with a Params object built from the
        // tapped row and passed under "key_params".
        Intent intent = new Intent(this, ConfigDetailActivity.class);
        Params params = new Params();
        params.setStoreFullName(configureAuditList.get(position).getStoreName());
        params.setMerchantFullName(configureAuditList.get(position).getCoreMerchantName());
        params.setPassType(PassType.typeOf(configureAuditList.get(position).getPassType()));
        params.setAgentAuditNo(configureAuditList.get(position).getConfigureCommonAuditId());
        params.setState(Params.State.REVIEW_RECORD);
        intent.putExtra("key_params", params);
        startActivity(intent);
    }

    /**
     * 显示选择类型弹框
     */
    @OnClick(R.id.tv_right)
    public void showPopupWindow(View view) {
        // Rapid repeat taps on the same view are ignored.
        if (ClickFilter.getInstance().isDoubleClick(IncomingInfoActivity.this.getClass().getName(), view)) {
            return;
        }

        // The horizontal offset is the screen width minus 110dp, which places the popup toward the
        // right edge under the title bar.
        int mScreenWidth = ScreenUtils.getScreenWidth(IncomingInfoActivity.this) - DensityUtils.dp2px(this, 110);
        // The popup is inflated and wired once, on the first tap, and only shown again after that.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(titleBar, mScreenWidth, 0);
        } else {
            View popView = View.inflate(this, R.layout.popupwindow_incomming, null);
            LinearLayout mllPopupAll = (LinearLayout) popView.findViewById(R.id.popup_incomming_all);
            LinearLayout mllPopupMerchant = (LinearLayout) popView.findViewById(R.id.popup_incomming_merchant);
            LinearLayout mllPopupStroe = (LinearLayout) popView.findViewById(R.id.popup_incomming_store);
            mllPopupAll.setOnClickListener(this);
            mllPopupStroe.setOnClickListener(this);
            mllPopupMerchant.setOnClickListener(this);

            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            // The empty background is set together with outside-touchable, so taps outside the
            // popup close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // 设置按钮关闭弹窗
            popupWindow.setOutsideTouchable(true);
            // 设置好参数之后再show
            popupWindow.showAsDropDown(titleBar, mScreenWidth, 0);
        }

    }

    @Override
    public void showConfigures(List<ConfigureCommonAuditParamOut> outList) {
        mSwipyRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list, and later pages append to it. For example, pulling up from
        // page 2 requests page 3; if that comes back empty, pageNo returns to 2 and the existing
        // rows stay.
        if (pageNo == 1) {
            configureAuditList.clear();
        }
        if (outList == null) {
            // A null result on page 1 clears the list and shows a "no data" toast. An empty
            // non-null list clears it without a toast.
            if (pageNo == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            }
        } else {
            configureAuditList.addAll(outList);
            adapter.notifyDataSetChanged();
        }
        // A null or empty result on a later page keeps the rows already shown and steps pageNo back.
        if ((outList == null || outList.isEmpty()) && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showToast(String content) {
        // Stops the refresh spinner whether the load came from a pull or from a filter change.
        mSwipyRefreshLayout.setRefreshing(false);
        // A failed later page is asked for again on the next pull from the bottom.
        if (pageNo > 1) {
            pageNo--;
        }
        super.showToast(content);
    }

    @Override
    public void onClick(View view) {
        if (ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            return;
        }
        // Each popup entry closes the popup, sets merchantFlag to its type and reloads page 1 with
        // the current keyword and audit status.
        switch (view.getId()) {
            case R.id.popup_incomming_all:
                pageNo = 1;
                popupWindow.dismiss();
                merchantFlag = MerchantFlag.ALL.getType();
                presenter.loadAuditConfigs(pageNo, StringUtils.removeSpaces(mEtSearch.getText()),
                        true, merchantFlag, auditorStatus);
                break;
            case R.id.popup_incomming_merchant:
                pageNo = 1;
                popupWindow.dismiss();
                merchantFlag = MerchantFlag.MERCHANT.getType();
                presenter.loadAuditConfigs(pageNo, StringUtils.removeSpaces(mEtSearch.getText()),
                        true, merchantFlag, auditorStatus);
                break;
            case R.id.popup_incomming_store:
                pageNo = 1;
                popupWindow.dismiss();
                merchantFlag = MerchantFlag.STORE.getType();
                presenter.loadAuditConfigs(pageNo, StringUtils.removeSpaces(mEtSearch.getText()),
                        true, merchantFlag, auditorStatus);
                break;
        }

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object object = tab.getTag();
        // Only tabs tagged with an AuditorStatus change the filter; other tags are ignored.
        if (object instanceof AuditorStatus) {
            auditorStatus = ((AuditorStatus) object).getState();
            pageNo = 1;
            presenter.loadAuditConfigs(pageNo, StringUtils.removeSpaces(mEtSearch.getText()),
                    true, merchantFlag, auditorStatus);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        // When the filter popup is open, the first back press only closes it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
