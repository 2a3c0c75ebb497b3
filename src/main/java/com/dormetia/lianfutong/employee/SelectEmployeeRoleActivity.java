/*
 * Lets the user pick a permission group from a paged list and hands the choice back through AppBus
 * before closing. Pages load through RoleListPresenterImpl.loadRoles. Replies arrive in showRoles
 * and failures in showToast, and both stop the refresh spinner. These paths share pageNumber: a
 * pull from the top resets it to 1, a pull from the bottom advances it, and a failure or a null
 * later page steps it back. Roles of group type 1 are hidden unless the stored key_admin flag is
 * set.
 */
package com.dormetia.lianfutong.employee;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.PermissionGroup;
import com.dormetia.lianfutong.utils.DensityUtils;
import com.dormetia.lianfutong.utils.DividerItemDecoration;
import com.dormetia.lianfutong.utils.ItemClickSupport;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.WrapContentLinearLayoutManager;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectEmployeeRoleActivity extends BaseActivity<RoleListPresenterImpl> implements
        RoleListContract.RoleListView, ItemClickSupport.OnItemClickListener,
        SwipyRefreshLayout.OnRefreshListener {

    /**
     * Page of the latest request. showRoles and showToast read it, so it must be set before
     * loadRoles is called.
     */
    private int pageNumber = 1;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    /**
     * Backing list of the adapter; every change to it is followed by an adapter notify call.
     */
    private List<PermissionGroup> roles;
    private EmployeeRoleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roles = new ArrayList<>();
        adapter = new EmployeeRoleAdapter(this, roles);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
        itemDecoration.setSpacing((float) DensityUtils.dp2px(this, 0.5f));
        itemDecoration.setDivider(ContextCompat.getDrawable(this, R.color.line_bg));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ItemClickSupport.attach(mRecyclerView).setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        presenter.loadRoles(pageNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_employee_role;
    }

    /**
     * Page 1 replaces the shown roles; later pages append. A null reply on page 1 empties the list
     * and shows a toast; on a later page it steps the page back.
     */
    @Override
    public void showRoles(List<PermissionGroup> roles) {
        mSwipyRefreshLayout.setRefreshing(false);
        if (pageNumber == 1) {
            this.roles.clear();
            // The list is cleared and redrawn before the reply is examined, so an empty page 1
            // leaves no stale rows.
            adapter.notifyDataSetChanged();
        }
        if (roles == null) {
            if (pageNumber == 1) {
                ToastUtils.showShort(this, "没有数据");
                adapter.notifyDataSetChanged();
            } else {
                pageNumber--;
            }
        } else {
            // The admin flag is read on every reply. When it is false, the reply list itself is
            // pruned before it is appended.
            if (!PrefsUtils.getBoolean(this, "key_admin")) {
                Iterator<PermissionGroup> iterator = roles.iterator();
                while (iterator.hasNext()) {
                    PermissionGroup permissionGroup = iterator.next();
                    //非管理员时过滤掉groupType为1的角色
                    if (permissionGroup.getGroupType() == 1) {
                        iterator.remove();
                    }
                }
            }
            // Example: 20 roles shown and a reply of 20, of which 4 have group type 1 for a
            // non-admin, gives start 20 and 16 rows inserted at 20 to 35. An empty non-null reply
            // inserts nothing and keeps the advanced page.
            int start = this.roles.size();
            this.roles.addAll(roles);
            adapter.notifyItemRangeInserted(start, roles.size());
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

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Any other direction reloads the current page unchanged.
        switch (direction) {
            case BOTTOM:
                ++pageNumber;
                break;

            case TOP:
                pageNumber = 1;
                break;
        }
        // Unlike the employee list, this load takes no loading flag.
        presenter.loadRoles(pageNumber);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        if (this != null) {
            // The chosen PermissionGroup is posted on AppBus and the screen closes. position
            // indexes roles directly.
            AppBus.getInstance().post(roles.get(position));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Click support is detached before the base class's onDestroy runs.
        ItemClickSupport.detach(mRecyclerView);
        super.onDestroy();
    }
}
