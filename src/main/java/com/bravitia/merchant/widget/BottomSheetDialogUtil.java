/*
 * Builds a material bottom sheet of centered 52dp rows, with 1px dividers only between rows, an
 * optional title and a cancel view. Tapping a row dismisses the sheet and then reports the row's
 * index. The caller shows the returned dialog.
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
 * 底部选项列表弹窗（拍照/相册、选择类型等），点一项后关闭并回调该项的位置
 */
public class BottomSheetDialogUtil {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * @param items    选项文字
     * @param title    标题，空串时不显示
     * @param listener 点选项的回调
     * @return 还没显示的弹窗，调用 show() 显示
     */
    public static BottomSheetDialog init(Context context, String[] items, String title, OnItemClickListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Inflated with no parent because setContentView attaches it at the end.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_list, null);
        TextView tvTitle = root.findViewById(R.id.tv_sheet_title);
        LinearLayout llItems = root.findViewById(R.id.ll_sheet_items);
        TextView tvCancel = root.findViewById(R.id.tv_sheet_cancel);

        // The title is set to GONE, so an empty or null title takes no space.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // 52dp converted by screen density, e.g. 156px at density 3.0, truncated by the cast.
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                context.getResources().getDisplayMetrics());
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // A divider goes before every row except the first, so three items yield two
                // dividers and none at either end.
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(ContextCompat.getColor(context, R.color.dialog_line));
                    llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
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
            }
        }
        // Cancel only dismisses; the listener is not told.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        return dialog;
    }
}
