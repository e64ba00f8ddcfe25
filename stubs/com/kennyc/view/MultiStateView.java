/* Stand-in for MultiStateView (com.kennyc.view): a FrameLayout that shows one of its content,
 * loading, empty and error views, written for this app from its callers; not the library's code. */
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravitia.merchant.R;

/**
 * The child declared in the layout is the content view. The loading, empty and error views come
 * from the layouts named by msv_loadingView / msv_emptyView / msv_errorView; a state without a
 * layout gets msv_layout_loading / msv_layout_empty / msv_layout_error (a centred spinner or text,
 * the text in R.id.tv_content), created on first use; views named by the attributes are created
 * when the layout is inflated. The starting state is msv_viewState (content by default).
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private final int loadingLayout;
    private final int emptyLayout;
    private final int errorLayout;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(@NonNull Context context) {
        this(context, null);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        loadingLayout = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        emptyLayout = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        errorLayout = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        int state = a.getInt(R.styleable.MultiStateView_msv_viewState, 0);
        a.recycle();
        viewState = ViewState.values()[Math.max(0, Math.min(state, ViewState.values().length - 1))];
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // State views named in the layout are created right away, so their children can be
        // found (findViewById) before the state is first shown.
        if (loadingLayout != 0) getView(ViewState.LOADING);
        if (emptyLayout != 0) getView(ViewState.EMPTY);
        if (errorLayout != 0) getView(ViewState.ERROR);
        showState();
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The first child that is not one of the state views is the content.
        if (contentView == null && child != loadingView && child != emptyView && child != errorView) {
            contentView = child;
            showState();
        }
    }

    /**
     * The view of a state, created on first use; null for CONTENT when the layout has no child.
     */
    @Nullable
    public View getView(@NonNull ViewState state) {
        switch (state) {
            case LOADING:
                if (loadingView == null) {
                    loadingView = inflateState(loadingLayout, ViewState.LOADING);
                }
                return loadingView;
            case EMPTY:
                if (emptyView == null) {
                    emptyView = inflateState(emptyLayout, ViewState.EMPTY);
                }
                return emptyView;
            case ERROR:
                if (errorView == null) {
                    errorView = inflateState(errorLayout, ViewState.ERROR);
                }
                return errorView;
            case CONTENT:
            default:
                return contentView;
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(@NonNull ViewState state) {
        if (state != viewState) {
            viewState = state;
            showState();
        }
    }

    private View inflateState(int layout, ViewState state) {
        if (layout == 0) {
            layout = state == ViewState.LOADING ? R.layout.msv_layout_loading
                    : state == ViewState.EMPTY ? R.layout.msv_layout_empty : R.layout.msv_layout_error;
        }
        View v = LayoutInflater.from(getContext()).inflate(layout, this, false);
        v.setVisibility(GONE);
        super.addView(v, -1, v.getLayoutParams() != null ? v.getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return v;
    }

    private void showState() {
        View shown = getView(viewState);
        setShown(contentView, shown);
        setShown(loadingView, shown);
        setShown(emptyView, shown);
        setShown(errorView, shown);
    }

    private static void setShown(View v, View shown) {
        if (v != null) {
            v.setVisibility(v == shown ? VISIBLE : GONE);
        }
    }
}
