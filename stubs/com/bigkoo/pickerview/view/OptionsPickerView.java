// Stand-in for Android-PickerView (not served by the registry): a dialog with up to three linked
// wheel columns (NumberPickers) showing the given options; the second and third columns follow
// the choice in the column before. Confirm hands the chosen positions to the listener. An item's
// label is its getPickerViewText() when it is a PickerItem (the app's picker-label interface),
// else its toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.torteren.secondmoveliveproject.dialog.PickerItem;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        if (options.bnU != 0) cancel.setTextColor(options.bnU);
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setGravity(Gravity.CENTER);
        if (options.bmP != 0) title.setTextColor(options.bmP);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        if (options.bnV != 0) confirm.setTextColor(options.bnV);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel3 = new NumberPicker(context);
        for (NumberPicker w : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            w.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        fill(wheel1, options1);
        wheel1.setOnValueChangedListener((p, o, n) -> refresh2());
        wheel2.setOnValueChangedListener((p, o, n) -> refresh3());
        refresh2();
        // The picker is shown in a plain centred Dialog. By default the library slides its picker
        // up from the bottom of the screen instead.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
            }
        });
        dialog.show();
    }

    private void refresh2() {
        int i = wheel1.getValue();
        fill(wheel2, options2 != null && i < options2.size() ? options2.get(i) : null);
        refresh3();
    }

    private void refresh3() {
        int i = wheel1.getValue(), j = wheel2.getValue();
        List<List<T>> col = options3 != null && i < options3.size() ? options3.get(i) : null;
        fill(wheel3, col != null && j < col.size() ? col.get(j) : null);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(NumberPicker.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        wheel.setVisibility(NumberPicker.VISIBLE);
        String[] labels = new String[items.size()];
        for (int k = 0; k < labels.length; k++) {
            T item = items.get(k);
            labels[k] = item instanceof PickerItem ? ((PickerItem) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        // A NumberPicker with more items than it shows wraps around from the last item to the
        // first. The library's wheels do not wrap unless they are set to be cyclic.
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }
}
