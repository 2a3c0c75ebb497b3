// Stand-in for aigestudio's DatePicker mode (cn.aigestudio.datepicker.cons.DPMode), which the library
// is not served for: only the single-date mode that the performance screens use.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
