/* Stand-in for ActionBarEx (per.goweii.actionbarex): a title bar with a back icon on the left, a
 * centred title and a text or icon on the right, written for this app from its callers; not the
 * library's code. XML attributes (declared in res/values/stubs-views.xml): abc_titleText,
 * abc_titleTextColor, abc_rightText, abc_rightTextColor, abc_leftIconRes, abc_rightIconRes. */
package per.goweii.actionbarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitia.merchant.R;

/**
 * Builds the back icon, title, right text and right icon in code, with sizes fixed here; the right
 * text is hidden when it is empty and the right icon when no resource is given. The back icon
 * finishes the Activity found by unwrapping the context until setOnLeftIconClickListener replaces
 * that action, and a null listener leaves the icon with no click action at all.
 */
public class ActionBarCommon extends FrameLayout {

    private final ImageView leftIconView;
    private final TextView titleTextView;
    private final TextView rightTextView;
    private final ImageView rightIconView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBarCommon);
        CharSequence title = a.getText(R.styleable.ActionBarCommon_abc_titleText);
        int titleColor = a.getColor(R.styleable.ActionBarCommon_abc_titleTextColor, 0xFF333333);
        CharSequence rightText = a.getText(R.styleable.ActionBarCommon_abc_rightText);
        int rightColor = a.getColor(R.styleable.ActionBarCommon_abc_rightTextColor, 0xFF333333);
        int leftIcon = a.getResourceId(R.styleable.ActionBarCommon_abc_leftIconRes,
                androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        int rightIcon = a.getResourceId(R.styleable.ActionBarCommon_abc_rightIconRes, 0);
        a.recycle();

        leftIconView = new ImageView(context);
        leftIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftIconView.setPadding(dp(12), dp(12), dp(12), dp(12));
        leftIconView.setImageResource(leftIcon);
        addView(leftIconView, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
        // 默认点击返回图标关闭所在的Activity
        leftIconView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setTextColor(titleColor);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setText(title);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleLp.leftMargin = dp(56);
        titleLp.rightMargin = dp(56);
        addView(titleTextView, titleLp);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(rightColor);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setText(rightText);
        rightTextView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightIconView = new ImageView(context);
        rightIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightIconView.setPadding(dp(12), dp(12), dp(12), dp(12));
        if (rightIcon != 0) {
            rightIconView.setImageResource(rightIcon);
        } else {
            rightIconView.setVisibility(GONE);
        }
        addView(rightIconView, new LayoutParams(dp(48), dp(48), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    /** Replaces the default action of the back icon (finishing the activity). */
    public void setOnLeftIconClickListener(OnActionBarChildClickListener listener) {
        leftIconView.setOnClickListener(listener == null ? null : listener::onClick);
    }

    public void setOnRightTextClickListener(OnActionBarChildClickListener listener) {
        rightTextView.setOnClickListener(listener == null ? null : listener::onClick);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Follows the base contexts of ContextWrapper layers; when no Activity lies under the context
     * it gives null, and a back tap then does nothing.
     */
    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
