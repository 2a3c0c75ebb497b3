/*
 * Lists audit configuration records page by page, filtered by the search text, a status tab, a
 * merchant or store choice from a title-bar popup, and a pass type. The first display, each filter
 * change, each search and each pull call presenter.loadAuditConfigList with the current filters.
 * Results arrive in showConfigList(), and showToast() also ends the refresh. pageIndex is the
 * shared paging state: filter changes and a pull from the top reset it to 1, a pull from the
 * bottom advances it, and a toast or an empty later page steps it back. Tapping a row opens the
 * detail screen that matches the record's pass type.
 */
package com.dormetia.lianfutong.general.incoming;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.general.incoming.guangda.ConfigDetailActivity;
import com.dormetia.lianfutong.general.incoming.keshang.KeShangConfigDetailActivity;
import com.dormetia.lianfutong.general.incoming.pufa.PufaConfigDetailActivity;
import com.dormetia.lianfutong.general.incoming.wangshang.WangShangConfigDetailActivity;
import com.dormetia.lianfutong.model.AuditorStatus;
import com.dormetia.lianfutong.model.ConfigureCommonAuditParamOut;
import com.dormetia.lianfutong.model.MerchantFlag;
import com.dormetia.lianfutong.model.Params;
import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.Source;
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

public class IncomingInfoActivity extends BaseActivity<IncomingPresenterImpl> implements TabLayout.OnTabSelectedListener,
    View.OnClickListener, IncomingContract.IncomingView, ItemClickSupport.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {
    /**
     * 1-based number of the page last requested. Page 1 replaces the list and later pages append
     * to it.
     */
    private int pageIndex = 1;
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
    private IncomingInfoAdapter adapter;
    private MerchantFlag merchantFlag = MerchantFlag.ALL;
    private int auditorState = AuditorStatus.ALL.getState();
    /**
     * Not reassigned anywhere in this class, so every request here passes the ALL type.
     */
    private PassType passType = PassType.ALL;
    private PopupWindow popupWindow;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<ConfigureCommonAuditParamOut> auditItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incoming_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置搜索框的hint
        mEtSearch.setHint(R.string.input_key_word_search);
        //向标签布局中添加标签
        for (AuditorStatus status: EnumSet.range(AuditorStatus.ALL, AuditorStatus.BANK_HANDING)) {
            // Each tab carries its status as its tag, which onTabSelected reads back.
            // EnumSet.range covers the constants from ALL to BANK_HANDING inclusive, in
            // declaration order.
            mTabLayout.addTab(mTabLayout.newTab().setText(status.toString()).setTag(status));
        }
        // Registered after the tabs are added, so the automatic selection of the first tab does
        // not fire a load; the request at the end of onCreate is the initial one.
        mTabLayout.addOnTabSelectedListener(this);
        //初始化审核配置信息列表适配器
        auditItems = new ArrayList<>();
        adapter = new IncomingInfoAdapter(this, auditItems);
        //设置审核配置信息列表
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
        // Half a dp, converted to pixels for the current density, gives a hairline gap between
        // rows.
        divider.setSpacing((float) DensityUtils.dp2px(this, 0.5f));
        divider.setDivider(ContextCompat.getDrawable(this, R.color.line_bg));
        mRecyclerView.addItemDecoration(divider);
        //设置列表刷新控件
        mSwipyRefreshLayout.setOnRefreshListener(this);
        //设置列表点击监听
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        //请求进件信息
        presenter.loadAuditConfigList(
            pageIndex,
            StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)),
            true,
            merchantFlag.getType(),
            auditorState,
            passType.getType()
        );
    }

    @Override
    protected void onDestroy() {
        //注销列表点击监听
        mTabLayout.removeOnTabSelectedListener(this);
        // Releases the item click support attached to the list in onCreate.
        ItemClickSupport.detach(mRecyclerView);
        super.onDestroy();
    }

    @OnEditorAction(R.id.id_et_search)
    public boolean search(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action returns true and is marked consumed; any other editor action
        // keeps its default handling.
        boolean handled = false;
        //判断软键盘上的操作是否为搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A new search starts again from the first page, so the result replaces the list
            // instead of appending to it.
            pageIndex = 1;
            presenter.loadAuditConfigList(
                pageIndex,
                StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)),
                true,
                merchantFlag.getType(),
                auditorState,
                passType.getType()
            );
            //隐藏软键盘
            KeyboardUtils.hideKeyboard(this);
            handled = true;
        }
        return handled;
    }

    @OnTextChanged(R.id.id_et_search)
    public void afterTextChanged(Editable editable) {
        //判断搜索框内容是否为空
        if (TextUtils.isEmpty(editable)) {
            // Only an emptied box triggers a reload, with an empty keyword, so clearing the text
            // restores the unfiltered list. Typing text does not search until the search key is
            // pressed.
            pageIndex = 1;
            presenter.loadAuditConfigList(
                pageIndex,
                "",
                true,
                merchantFlag.getType(),
                auditorState,
                passType.getType()
            );
            //隐藏软键盘
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void showToast(String content) {
        // The refresh spinner is stopped here as well as in showConfigList.
        mSwipyRefreshLayout.setRefreshing(false);
        // A failed later page is asked for again on the next pull from the bottom.
        if (pageIndex > 1) {
            pageIndex--;
        }
        super.showToast(content);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull from the bottom asks for the next page and a pull from the top restarts at page
        // 1. Any other direction reloads the current page.
        switch (direction) {
            case BOTTOM:
                pageIndex++;
                break;
            case TOP:
                pageIndex = 1;
                break;
        }
        // The third argument is false here, unlike every other load call in this class.
        presenter.loadAuditConfigList(
            pageIndex,
            StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)),
            false,
            merchantFlag.getType(),
            auditorState,
            passType.getType()
        );
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View v) {
        // Builds Params from the tapped record and sends them as "key_params" to the detail screen
        // for its pass type. Params carry the audit id, the source taken from the merchant flag,
        // the pass type and the review-record state.
        Intent intent = new Intent();
        Params params = new Params();
        ConfigureCommonAuditParamOut item = auditItems.get(position);
        params.setAgentAuditNo(item.getConfigureCommonAuditId());
        MerchantFlag flag = MerchantFlag.typeOf(item.getMerchantFlag());
        // A flag other than MERCHANT or STORE leaves the source unset.
        switch (flag) {
            case MERCHANT:
                params.setSource(Source.MERCHANT);
                break;
            case STORE:
                params.setSource(Source.STORE);
                break;
        }
        Integer passTypeInt = item.getPassType();
        // A record with no pass type, or with one that PassType.typeOf does not recognise, is
        // ignored: no screen opens and no toast is shown.
        if (passTypeInt != null) {
            PassType passType = PassType.typeOf(passTypeInt);
            if (passType != null) {
                switch (passType) {
                    case GUANG_DA:
                        intent.setClass(this, ConfigDetailActivity.class);
                        break;
                    case WANG_SHANG:
                        intent.setClass(this, WangShangConfigDetailActivity.class);
                        break;
                    case KE_SHANG:
                        intent.setClass(this, KeShangConfigDetailActivity.class);
                        break;
                    case PU_FA:
                        intent.setClass(this, PufaConfigDetailActivity.class);
                        break;
                    // Any other type without a detail screen shows a toast and does not navigate.
                    default:
                        ToastUtils.showLong(this, getString(R.string.unknown_pass_type, passType.getType()));
                        return;
                }
                params.setPassType(PassType.typeOf(passTypeInt));
                params.setState(Params.State.REVIEW_RECORD);
                intent.putExtra("key_params", params);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showConfigList(List<ConfigureCommonAuditParamOut> auditItems) {
        mSwipyRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list; later pages append to it.
        if (pageIndex == 1) {
            this.auditItems.clear();
        }
        // A null reply shows a no-data toast. The rows are redrawn only on page 1, where the list
        // was just cleared, so a later page leaves the shown rows as they were.
        if (auditItems == null) {
            if (pageIndex == 1) {
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showShort(this, "没有数据");
        } else {
            this.auditItems.addAll(auditItems);
            adapter.notifyDataSetChanged();
        }
        // A null or empty result on a later page steps pageIndex back.
        if ((auditItems == null || auditItems.isEmpty()) && pageIndex > 1) {
            // Example: on page 2, a bottom pull sets pageIndex to 3. An empty reply appends
            // nothing and steps pageIndex back to 2, so the next bottom pull asks for page 3
            // again.
            pageIndex--;
        }
    }

    @OnClick(R.id.tv_right)
    public void showPopupWindow(View view) {
        // Taps that ClickFilter judges a double click, keyed by this class name and the view, are
        // ignored.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            // The x offset is the screen width less 110dp. On a 1080px wide screen at density 3,
            // that is 1080 − 330 = 750px, which places the popup near the right edge below the
            // title bar.
            int width = ScreenUtils.getScreenWidth(IncomingInfoActivity.this) - DensityUtils.dp2px(IncomingInfoActivity.this, 110.0F);
            // The popup is built on first use and then reused, together with its item listeners.
            if (popupWindow != null) {
                VdsAgent.showAsDropDown(popupWindow, titleBar, width, 0);
            } else {
                View contentView = View.inflate(this, R.layout.popupwindow_incomming, null);
                LinearLayout allLL = (LinearLayout) contentView.findViewById(R.id.popup_incomming_all);
                LinearLayout merchantLL = (LinearLayout) contentView.findViewById(R.id.popup_incomming_merchant);
                LinearLayout storeLL = (LinearLayout) contentView.findViewById(R.id.popup_incomming_store);
                allLL.setOnClickListener(this);
                storeLL.setOnClickListener(this);
                merchantLL.setOnClickListener(this);
                popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
                // The background is set together with outside touch so that a touch outside the
                // popup can close it; the popup itself is created non-focusable.
                popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                popupWindow.setOutsideTouchable(true);
                VdsAgent.showAsDropDown(popupWindow, titleBar, width, 0);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // All three options follow the same flow: return to page 1, close the popup, set the
        // merchant filter and reload with it. popupWindow is non-null here because these views
        // exist only inside it.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            switch (v.getId()) {
                case R.id.popup_incomming_all://全部
                    pageIndex = 1;
                    popupWindow.dismiss();
                    merchantFlag = MerchantFlag.ALL;
                    presenter.loadAuditConfigList(
                        pageIndex,
                        StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)),
                        true,
                        merchantFlag.getType(),
                        auditorState,
                        passType.getType()
                    );
                    break;
                case R.id.popup_incomming_merchant://商户
                    pageIndex = 1;
                    popupWindow.dismiss();
                    merchantFlag = MerchantFlag.MERCHANT;
                    presenter.loadAuditConfigList(
                        pageIndex,
                        StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)),
                        true,
                        merchantFlag.getType(),
                        auditorState,
                        passType.getType()
                    );
                    break;
                case R.id.popup_incomming_store://门店
                    pageIndex = 1;
                    popupWindow.dismiss();
                    merchantFlag = MerchantFlag.STORE;
                    presenter.loadAuditConfigList(
                        pageIndex,
                        StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)),
                        true,
                        merchantFlag.getType(),
                        auditorState,
                        passType.getType()
                    );
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter popup, and leaves the screen only when no popup is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The page is reset even when the tag is not an AuditorStatus; in that case no load is
        // made.
        pageIndex = 1;
        Object obj = tab.getTag();
        if (obj instanceof AuditorStatus) {
            auditorState = ((AuditorStatus) obj).getState();
            presenter.loadAuditConfigList(
                pageIndex,
                StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)),
                true,
                merchantFlag.getType(),
                auditorState,
                passType.getType()
            );
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so it does not trigger a reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
