package com.dormetia.lianfutong.employee;

import android.content.Context;

import com.d.a.a.a_2;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.EmployeeInfoBean;

import java.util.List;

/**
 * Row adapter for the employee list, using layout adapter_my_employee.
 */
public class EmployeeAdapter extends a_2<EmployeeInfoBean> {

    /**
     * dataSets is the activity's own list, which the activity later clears and appends to.
     */
    public EmployeeAdapter(Context context, List<EmployeeInfoBean> dataSets) {
        super(context, R.layout.adapter_my_employee, dataSets);
    }

    @Override
    protected void a(com.d.a.a.a.c holder, EmployeeInfoBean item, int position) {
        holder.a(R.id.id_tv_employee_name, item.getEmployeeName());
        holder.a(R.id.id_tv_employee_phone_number, item.getMobile());
    }
}
