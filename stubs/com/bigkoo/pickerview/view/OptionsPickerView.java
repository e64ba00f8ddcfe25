/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a picker of one to three columns of
 * options, written for this app from its callers; not the library's code. Items show
 * IPickerViewData.getPickerViewText() or else toString(). */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Builds three NumberPicker columns whose turns store the picked rows in the shared options and
 * report them to the change listener. Unlike Android-PickerView, where restoreItem resets the
 * later columns only in a linked picker, here it also sends the later columns back to their first
 * row for the independent columns given to setNPicker.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        fill(wheel1, new String[0], 0);
        fill(wheel2, new String[0], 0);
        fill(wheel3, new String[0], 0);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(0));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(1));
        wheel3.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(2));
    }

    private void onColumnChanged(int column) {
        if (options.restoreItem) {
            // 上级列变化时，下级列回到第一项
            if (column < 1) {
                wheel2.setValue(0);
            }
            if (column < 2) {
                wheel3.setValue(0);
            }
        }
        options.option1 = wheel1.getValue();
        options.option2 = wheel2.getValue();
        options.option3 = wheel3.getValue();
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(options.option1, options.option2, options.option3);
        }
    }

    /** One column of options. */
    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Up to three independent columns; a null or empty list hides its column. */
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        fill(wheel1, texts(options1Items), options.option1);
        fill(wheel2, texts(options2Items), options.option2);
        fill(wheel3, texts(options3Items), options.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        select(wheel1, option1);
        select(wheel2, option2);
        select(wheel3, option3);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submitView);
        }
    }

    private static void select(WheelView wheel, int row) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(row, wheel.getMaxValue())));
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
