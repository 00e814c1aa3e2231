// Stand-in for the wheel date picker library's confirm callback (the library is not served).
package lib.wheel.date.picker;

import java.util.Date;

public interface DateSelectListener {
    void onDateSelected(Date date);
}
