/*
 * Renders each PermissionGroup as one row of the adapter_select_employee_role layout, showing only
 * its group name. CommonAdapter creates the rows from the given list.
 */
package com.dormetia.lianfutong.employee;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.PermissionGroup;

import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class EmployeeRoleAdapter extends CommonAdapter<PermissionGroup> {

    public EmployeeRoleAdapter(Context context, List<PermissionGroup> dataSets) {
        super(context, R.layout.adapter_select_employee_role, dataSets);
    }

    @Override
    protected void convert(ViewHolder holder, PermissionGroup item, int position) {
        // position is unused; the row text comes from getGroupName alone.
        holder.setText(R.id.id_tv_role, item.getGroupName());
    }
}
