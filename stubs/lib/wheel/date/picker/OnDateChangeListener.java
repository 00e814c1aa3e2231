// Stand-in for the wheel date picker library's change callback (the library is not served).
package lib.wheel.date.picker;

import java.util.Date;

public interface OnDateChangeListener {
    void onDateChanged(Date date);
}
