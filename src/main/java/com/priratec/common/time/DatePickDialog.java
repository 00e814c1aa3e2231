/*
 * Hosts a wheel date picker inside a bottom-sheet dialog with confirm and cancel buttons. Callers
 * set the pick type, start date, visible rows, listeners and optional range checking through
 * setters. These must run before the view is created, because the picker is built from those
 * fields once in onCreateView. Each wheel change is relayed to the change listener, and confirming
 * hands the selected date to the confirm listener after an optional check against the start date.
 */
package com.priratec.common.time;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priratec.common.R;
import com.priratec.common.filter.BaseBottomDialogFragment;
import com.priratec.common.utils.ToastUtil;

import lib.wheel.date.picker.DatePicker;
import lib.wheel.date.picker.OnDateChangeListener;
import lib.wheel.date.picker.DateSelectListener;
import lib.wheel.date.picker.bean.DateType;

import java.util.Date;

public class DatePickDialog extends BaseBottomDialogFragment implements OnDateChangeListener {

    private LinearLayout wheelLayout;
    private DatePicker picker;
    private DateType pickType = DateType.TYPE_ALL;
    /**
     * Defaults to the moment the dialog object is constructed, and serves both as the picker's
     * start date and as the lower bound for range validation.
     */
    private Date date = new Date();
    private int visibleItemCount = 5;
    private DateSelectListener confirmListener;
    private OnDateChangeListener dateChangeListener;
    private boolean validateRange = false;
    private Context context;

    private DatePicker createPicker() {
        DatePicker datePicker = new DatePicker(getContext(), pickType);
        datePicker.setStartDate(date);
        datePicker.setVisibleItemCount(visibleItemCount);
        datePicker.setOnDateChangeListener(this);
        datePicker.init();
        return datePicker;
    }

    private void onConfirmClick(View view) {
        // When validating, the picked date must not be earlier than the configured date
        if (validateRange && picker.getSelectedDate().before(date)) {
            // A selection equal to the start date passes because before() is strict; on failure
            // the dialog stays open and no listener fires.
            ToastUtil.INSTANCE.showWarningUtil(context, getString(R.string.end_time_cannot_less_than_start_time));
            return;
        }
        // The dialog is dismissed before the listener is called, so the callback runs while the
        // dialog is already closing.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onDateSelected(picker.getSelectedDate());
        }
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public int getSeventyPercentHeight() {
        // Returns 0.4 of the display height, so a 2000 px display gives 800.
        return (int) (getDisplayHeight(requireContext()) * 0.4);
    }

    public void setRangeValidation(boolean validateRange,Context context) {
        this.validateRange = validateRange;
        // This context is used only to show the range warning toast.
        this.context = context;
    }

    public void setDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public void setConfirmListener(DateSelectListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPickType(DateType pickType) {
        this.pickType = pickType;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_date_choice, container, false);
        wheelLayout = view.findViewById(R.id.wheelLayout);
        picker = createPicker();
        wheelLayout.addView(picker);

        view.findViewById(R.id.sure).setOnClickListener(this::onConfirmClick);
        view.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        return view;
    }

    @Override
    public void onDateChanged(Date date) {
        // Wheel changes are dropped when no listener is set.
        if (dateChangeListener != null) {
            dateChangeListener.onDateChanged(date);
        }
    }
}
