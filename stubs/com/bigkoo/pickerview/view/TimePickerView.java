/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker with a column for each
 * of year, month, day, hour, minute and second that the type switches on, kept within the range
 * date, written for this app from its callers; not the library's code. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    // 年、月、日、时、分、秒
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] columns = new WheelView[6];
    /** The first value of each column's row 0 (year, 1-based month, day, hour, minute, second). */
    private final int[] firstValue = new int[6];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : at(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : at(2100, 11, 31, 23, 59, 59);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampToRange();
        for (int i = 0; i < 6; i++) {
            columns[i] = addWheel();
            final int column = i;
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(column, newVal));
            if (!options.type[i]) {
                columns[i].setVisibility(android.view.View.GONE);
            }
        }
        refreshColumns();
    }

    private static Calendar at(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min, s);
        return c;
    }

    private void clampToRange() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void onColumnChanged(int column, int row) {
        int value = firstValue[column] + row;
        if (column == 1) {
            value -= 1; // Calendar 的月份从0开始
        }
        if (column <= 1) {
            // 换年或换月时，日期不超过该月的天数
            Calendar probe = (Calendar) current.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(FIELDS[column], value);
            int maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, Math.min(current.get(Calendar.DAY_OF_MONTH), maxDay));
        }
        current.set(FIELDS[column], value);
        clampToRange();
        refreshColumns();
    }

    /** Rebuilds every column's rows from the range and selects the current value. */
    private void refreshColumns() {
        int y = current.get(Calendar.YEAR), m = current.get(Calendar.MONTH), d = current.get(Calendar.DAY_OF_MONTH);
        int h = current.get(Calendar.HOUR_OF_DAY), min = current.get(Calendar.MINUTE);
        boolean startY = y == start.get(Calendar.YEAR), endY = y == end.get(Calendar.YEAR);
        boolean startM = startY && m == start.get(Calendar.MONTH), endM = endY && m == end.get(Calendar.MONTH);
        boolean startD = startM && d == start.get(Calendar.DAY_OF_MONTH), endD = endM && d == end.get(Calendar.DAY_OF_MONTH);
        boolean startH = startD && h == start.get(Calendar.HOUR_OF_DAY), endH = endD && h == end.get(Calendar.HOUR_OF_DAY);
        boolean startMin = startH && min == start.get(Calendar.MINUTE), endMin = endH && min == end.get(Calendar.MINUTE);

        setColumn(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setColumn(1, startY ? start.get(Calendar.MONTH) + 1 : 1, endY ? end.get(Calendar.MONTH) + 1 : 12, m + 1);
        setColumn(2, startM ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endM ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        setColumn(3, startD ? start.get(Calendar.HOUR_OF_DAY) : 0, endD ? end.get(Calendar.HOUR_OF_DAY) : 23, h);
        setColumn(4, startH ? start.get(Calendar.MINUTE) : 0, endH ? end.get(Calendar.MINUTE) : 59, min);
        setColumn(5, startMin ? start.get(Calendar.SECOND) : 0, endMin ? end.get(Calendar.SECOND) : 59,
                current.get(Calendar.SECOND));
    }

    private void setColumn(int column, int from, int to, int value) {
        // With no labels set, this stub shows bare numbers; the library then falls back to its own
        // year, month, day, hour, minute and second labels.
        String label = options.labels != null && options.labels.length > column && options.labels[column] != null
                ? options.labels[column] : "";
        String[] texts = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < texts.length; i++) {
            int v = from + i;
            texts[i] = (column == 0 || v >= 10 ? String.valueOf(v) : "0" + v) + label;
        }
        firstValue[column] = from;
        boolean shown = options.type[column];
        fill(columns[column], texts, value - from);
        if (!shown) {
            columns[column].setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), submitView);
        }
    }
}
