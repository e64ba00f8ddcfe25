/*
 * Builds a material bottom sheet that lists text items as left-aligned 50dp rows, each followed by
 * a 1px divider. The title falls back to a fixed prompt when empty, and there is a close view.
 * Tapping a row dismisses the sheet first and then reports the row's index; the returned dialog
 * still has to be shown by the caller.
 */
package com.bravitia.merchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravitia.merchant.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部原因列表弹窗：选项靠左排列，标题栏带关闭，点一项后关闭并回调该项的位置
 */
public class BottomSheetDialogNewUtil {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static BottomSheetDialog init(Context context, String[] items, String title, OnItemClickListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Inflated with no parent because setContentView attaches it at the end.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_new, null);
        TextView tvTitle = root.findViewById(R.id.tv_sheet_title);
        LinearLayout llItems = root.findViewById(R.id.ll_sheet_items);
        View ivClose = root.findViewById(R.id.tv_sheet_close);

        tvTitle.setText(TextUtils.isEmpty(title) ? "请选择" : title);
        // dp values become pixels by screen density, e.g. 16dp at density 2.0 gives 32px; the int
        // cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        // Null items leave a sheet with only the title and the close view.
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(padding, 0, padding, 0);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                item.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_black));
                // Copied into a final local so each click lambda reports its own index.
                final int position = i;
                item.setOnClickListener(v -> {
                    // Dismissed before the callback, so the listener runs with this sheet already
                    // closing.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                });
                llItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                // A divider follows every row, including the last one.
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.dialog_line));
                llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // Closing only dismisses; the listener is not told.
        ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        return dialog;
    }
}
