package com.dormetia.lianfutong.employee;

import android.content.Context;

import com.d.a.a.a_2;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.PermissionGroup;

import java.util.List;

/**
 * Row adapter for the role picker, using layout adapter_select_employee_role.
 */
public class EmployeeRoleAdapter extends a_2<PermissionGroup> {

    public EmployeeRoleAdapter(Context context, List<PermissionGroup> dataSets) {
        super(context, R.layout.adapter_select_employee_role, dataSets);
    }

    @Override
    protected void a(com.d.a.a.a.c holder, PermissionGroup item, int position) {
        holder.a(R.id.id_tv_role, item.getGroupName());
    }
}
