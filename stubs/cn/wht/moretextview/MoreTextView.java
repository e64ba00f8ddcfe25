/* Stand-in for MoreTextView (cn.wht.moretextview): a text shown in two lines with a "more" toggle that
 * opens it in full, remembering per list position whether it is open, written for this app from its
 * callers; not the library's code. */
package cn.wht.moretextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 2;
    /** Which list positions are open, shared by the views a list recycles. */
    private static final SparseBooleanArray OPENED = new SparseBooleanArray();

    private final TextView contentView;
    private final TextView toggleView;
    private int position;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentView.setTextColor(0xFF666666);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        toggleView.setTextColor(0xFF1677FF);
        toggleView.setOnClickListener(v -> {
            OPENED.put(position, !OPENED.get(position));
            apply();
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the text for the row at this list position, open or closed as it was left. */
    public void setText(String text, int position) {
        this.position = position;
        contentView.setText(text);
        apply();
    }

    private void apply() {
        boolean opened = OPENED.get(position);
        contentView.setMaxLines(opened ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(opened ? "收起" : "更多");
        // 文字不超过两行时不显示切换
        contentView.post(() -> {
            android.text.Layout layout = contentView.getLayout();
            boolean longer = layout != null && layout.getLineCount() > 0 && (layout.getLineCount() > COLLAPSED_LINES
                    || layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
            toggleView.setVisibility(longer || opened ? VISIBLE : GONE);
        });
    }
}
