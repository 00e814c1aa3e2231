// Stand-in for the wheel date picker library's DatePicker view (the library is not served): the
// date and time are picked on Android's own spinner-style DatePicker and TimePicker.
package lib.wheel.date.picker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import lib.wheel.date.picker.bean.DateType;

public class DatePicker extends LinearLayout {
    private final DateType type;
    private Date startDate = new Date();
    private int visibleItemCount = 5;
    private OnDateChangeListener listener;
    private android.widget.DatePicker datePart;
    private TimePicker timePart;

    public DatePicker(Context context, DateType type) {
        super(context);
        this.type = type;
        setOrientation(VERTICAL);
    }

    public void setStartDate(Date date) {
        startDate = date;
    }

    public void setVisibleItemCount(int count) {
        // The count is stored but never read, since Android's spinner pickers choose their own
        // rows; the library's wheels show this many.
        visibleItemCount = count;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    /** Builds the wheels at the start date. */
    public void init() {
        removeAllViews();
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        datePart = new android.widget.DatePicker(getContext());
        datePart.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> changed());
        addView(datePart);
        if (type == DateType.TYPE_ALL) {
            timePart = new TimePicker(getContext());
            timePart.setIs24HourView(true);
            timePart.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePart.setMinute(c.get(Calendar.MINUTE));
            timePart.setOnTimeChangedListener((view, h, m) -> changed());
            addView(timePart);
        }
    }

    private void changed() {
        if (listener != null) listener.onDateChanged(getSelectedDate());
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePart.getYear(), datePart.getMonth(), datePart.getDayOfMonth());
        if (timePart != null) {
            c.set(Calendar.HOUR_OF_DAY, timePart.getHour());
            c.set(Calendar.MINUTE, timePart.getMinute());
        }
        return c.getTime();
    }
}
