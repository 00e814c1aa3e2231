// Stand-in for the wheel date picker library's DateType (the library is not served): which parts
// of a date the wheels show. TYPE_ALL = year, month, day, hour and minute.
package lib.wheel.date.picker.bean;

public enum DateType {
    TYPE_ALL
}
