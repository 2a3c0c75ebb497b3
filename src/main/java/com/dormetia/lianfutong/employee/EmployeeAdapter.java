/*
 * Binds each EmployeeInfoBean to one row of the adapter_my_employee layout, showing the employee's
 * name and mobile number. CommonAdapter creates and recycles the rows from the list passed to the
 * constructor.
 */
package com.dormetia.lianfutong.employee;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.EmployeeInfoBean;

import java.util.List;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class EmployeeAdapter extends CommonAdapter<EmployeeInfoBean> {

    public EmployeeAdapter(Context context, List<EmployeeInfoBean> dataSets) {
        super(context, R.layout.adapter_my_employee, dataSets);
    }

    @Override
    protected void convert(ViewHolder holder, EmployeeInfoBean item, int position) {
        holder.setText(R.id.id_tv_employee_name, item.getEmployeeName());
        holder.setText(R.id.id_tv_employee_phone_number, item.getMobile());
    }
}
