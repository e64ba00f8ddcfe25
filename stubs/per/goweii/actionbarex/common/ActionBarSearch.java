/* Stand-in for ActionBarEx (per.goweii.actionbarex): a title bar holding a back icon, a search box and
 * a text button on the right, written for this app from its callers; not the library's code.
 * XML attributes (declared in res/values/stubs-views.xml): abs_hintText, abs_rightText,
 * abs_rightTextColor, abs_leftIconRes. */
package per.goweii.actionbarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitia.merchant.R;

/**
 * Lays out a back icon, a weighted search box and a right text in one row, with sizes and the
 * rounded grey box fixed in code; the right text falls back to a fixed label when none is set. The
 * back icon finishes the enclosing Activity and has no setter here, and the search box offers the
 * IME search action, but this class attaches no listener to it.
 */
public class ActionBarSearch extends LinearLayout {

    private final ImageView leftIconView;
    private final EditText editTextView;
    private final TextView rightTextView;

    public ActionBarSearch(Context context) {
        this(context, null);
    }

    public ActionBarSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBarSearch);
        CharSequence hint = a.getText(R.styleable.ActionBarSearch_abs_hintText);
        CharSequence rightText = a.getText(R.styleable.ActionBarSearch_abs_rightText);
        int rightColor = a.getColor(R.styleable.ActionBarSearch_abs_rightTextColor, 0xFF333333);
        int leftIcon = a.getResourceId(R.styleable.ActionBarSearch_abs_leftIconRes,
                androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        a.recycle();

        leftIconView = new ImageView(context);
        leftIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftIconView.setPadding(dp(12), dp(12), dp(12), dp(12));
        leftIconView.setImageResource(leftIcon);
        leftIconView.setOnClickListener(v -> {
            Activity activity = ActionBarCommon.findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        addView(leftIconView, new LayoutParams(dp(48), dp(48)));

        editTextView = new EditText(context);
        editTextView.setSingleLine(true);
        editTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editTextView.setHint(hint);
        editTextView.setPadding(dp(12), 0, dp(12), 0);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF2F2F2);
        box.setCornerRadius(dp(16));
        editTextView.setBackground(box);
        addView(editTextView, new LayoutParams(0, dp(32), 1f));

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(rightColor);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setText(TextUtils.isEmpty(rightText) ? "搜索" : rightText);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public EditText getEditTextView() {
        return editTextView;
    }

    public void setOnRightTextClickListener(OnActionBarChildClickListener listener) {
        rightTextView.setOnClickListener(listener == null ? null : listener::onClick);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
