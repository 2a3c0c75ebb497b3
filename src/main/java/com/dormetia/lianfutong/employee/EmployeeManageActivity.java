/*
 * Shows a paged, searchable list of a merchant's employees and lets the user open an employee's
 * details or start adding one. Loads go through EmployeeListPresenterImpl. Replies come back in
 * showEmployees and failures in showToast, and both stop the refresh spinner. Every load path
 * shares pageNumber: searching, clearing the search box and pulling from the top reset it to 1,
 * and pulling from the bottom advances it. A failed or null later page steps it back. Page 1
 * replaces the shown list and other pages append to it.
 */
package com.dormetia.lianfutong.employee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.Authority;
import com.dormetia.lianfutong.model.EmployeeInfoBean;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.KeyboardUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmployeeManageActivity extends BaseActivity<EmployeeListPresenterImpl> implements
        EmployeeListContract.ListView, ItemClickSupport.OnItemClickListener,
        SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;
    @BindView(R.id.id_et_search)
    EditText mEtSearch;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    /**
     * Holds the page of the latest request, not of the last reply received. showEmployees reads it
     * to choose between replacing and appending.
     */
    private int pageNumber = 1;
    private EmployeeAdapter adapter;
    /**
     * Backing list of the adapter; every change to it here is followed by a matching adapter
     * notify call.
     */
    private List<EmployeeInfoBean> employees;

    @OnClick({R.id.tv_right})
    public void addEmployee(View view) {
        // Ignores a repeat tap that ClickFilter counts as a double click.
        if (ClickFilter.getInstance().isDoubleClick(EmployeeManageActivity.class
                .getName(), view)) return;
        startActivity(new Intent(this, EmployeeAddActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        employees = new ArrayList<>();
        adapter = new EmployeeAdapter(this, employees);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
        itemDecoration.setSpacing((float) DensityUtils.dp2px(this, 0.5f));
        itemDecoration.setDivider(ContextCompat.getDrawable(this, R.color.line_bg));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mEtSearch.setHint(R.string.input_employee_name_search_word);
        // Without the ADD_EMPLOYEE authority the right-hand title text is hidden.
        if (!hasAuthority(Authority.ADD_EMPLOYEE)) {
            mTitleBar.getRightText().setVisibility(View.GONE);
        }
        // The first load asks for page 1, with the search text passed through
        // StringUtils.removeSpaces and showLoading set to true.
        presenter.loadEmployees(pageNumber, StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the click support attached to the RecyclerView in onCreate.
        ItemClickSupport.detach(mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_employee;
    }

    @Override
    public void showEmployees(List<EmployeeInfoBean> employees) {
        mSwipyRefreshLayout.setRefreshing(false);
        // removed records the old size before clearing, so the removal notice covers exactly the
        // rows that were shown. For example, clearing 10 rows gives notifyItemRangeRemoved(0, 10).
        if (pageNumber == 1) {
            int removed = this.employees.size();
            this.employees.clear();
            adapter.notifyItemRangeRemoved(0, removed);
        }
        // A null reply on page 1 leaves an empty list and shows a toast. On later pages it only
        // steps the page back, so the next pull asks for the same page again.
        if (employees == null) {
            if (pageNumber == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            } else {
                pageNumber--;
            }
        } else {
            // Filtering removes entries from the reply list itself, so the inserted count is the
            // count after filtering. A non-null reply, even an empty one, leaves an advanced page
            // number in place.
            Iterator<EmployeeInfoBean> iterator = employees.iterator();
            while (iterator.hasNext()) {
                EmployeeInfoBean employeeInfoBean = iterator.next();
                //只保留状态为1的员工
                if (employeeInfoBean.getStatus() != 1) {
                    iterator.remove();
                    continue;
                }
                //过滤掉与本地保存的员工ID相同的员工
                if (TextUtils.equals(String.valueOf(employeeInfoBean.getEmployeeId()).trim(),
                        PrefsUtils.getString(this, "key_employee_id").trim())) {
                    iterator.remove();
                }
            }
            // Example: with 10 rows shown and a reply of 10 from which 3 are dropped, start is 10
            // and the 7 kept rows are announced at positions 10 to 16.
            int start = this.employees.size();
            this.employees.addAll(employees);
            adapter.notifyItemRangeInserted(start, employees.size());
        }
    }

    @Override
    public void showToast(String content) {
        mSwipyRefreshLayout.setRefreshing(false);
        // A failed later page is asked for again on the next pull from the bottom.
        if (pageNumber > 1) {
            pageNumber--;
        }
        super.showToast(content);
    }

    @OnEditorAction(R.id.id_et_search)
    public boolean search(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a new query from page 1. Other editor actions return
        // false, so the TextView handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageNumber = 1;
            presenter.loadEmployees(pageNumber, StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)), true);
            KeyboardUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.id_et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Clearing the box reloads the full list from page 1; typing non-empty text loads nothing
        // until the search action.
        if (TextUtils.isEmpty(s)) {
            pageNumber = 1;
            presenter.loadEmployees(pageNumber, "", true);
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Any other direction leaves pageNumber as it is and reloads that page.
        switch (direction) {
            case BOTTOM:
                // The page is advanced before the request, so a failure or a null reply has to
                // undo it.
                ++pageNumber;
                break;

            case TOP:
                pageNumber = 1;
                break;
        }
        // Refresh loads pass showLoading as false.
        presenter.loadEmployees(pageNumber, StringUtils.removeSpaces(VdsAgent.trackEditTextSilent(mEtSearch)), false);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        // position indexes employees directly, so the adapter's rows must match this list.
        EmployeeDetailFragment fragment = EmployeeDetailFragment.newInstance
                (employees.get(position));
        // The fragment's presenter is created and attached to it here, before the fragment is
        // shown.
        fragment.presenter = new EmployeeRolePresenterImpl();
        fragment.presenter.attachView(fragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String fragmentName = EmployeeDetailFragment.class.getName();
        if (fragment instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment)fragment,supportFragmentManager, fragmentName);
        } else {
            fragment.show(supportFragmentManager, fragmentName);
        }
    }
}
