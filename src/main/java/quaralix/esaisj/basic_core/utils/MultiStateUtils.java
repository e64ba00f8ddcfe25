/*
 * Switches a MultiStateView among its loading, empty, content and error states, and wires one
 * retry click onto the empty and error views. Each public method returns without doing anything on
 * a null view, so callers may pass a view that a layout lacks.
 */
package quaralix.esaisj.basic_core.utils;

import android.view.View;

import com.kennyc.view.MultiStateView;

import quaralix.esaisj.basic_utils.listener.SimpleListener;

/**
 * <pre>
 *     desc   : 多状态布局切换
 * </pre>
 */
public class MultiStateUtils {

    private MultiStateUtils() {
    }

    public static void toLoading(MultiStateView msv) {
        setState(msv, MultiStateView.ViewState.LOADING);
    }

    public static void toEmpty(MultiStateView msv) {
        setState(msv, MultiStateView.ViewState.EMPTY);
    }

    public static void toContent(MultiStateView msv) {
        setState(msv, MultiStateView.ViewState.CONTENT);
    }

    public static void toError(MultiStateView msv) {
        setState(msv, MultiStateView.ViewState.ERROR);
    }

    /**
     * 点击空页面或错误页面时回调（通常用于重新加载）
     */
    public static void setEmptyAndErrorClick(MultiStateView msv, SimpleListener listener) {
        if (msv == null) {
            return;
        }
        // One listener serves both views; with a null listener the click is still installed but
        // does nothing.
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onResult();
            }
        };
        // Each state's view is null-checked, so a layout with only an error view still gets the
        // click on that view.
        View empty = msv.getView(MultiStateView.ViewState.EMPTY);
        if (empty != null) {
            empty.setOnClickListener(click);
        }
        View error = msv.getView(MultiStateView.ViewState.ERROR);
        if (error != null) {
            error.setOnClickListener(click);
        }
    }

    private static void setState(MultiStateView msv, MultiStateView.ViewState state) {
        if (msv != null) {
            msv.setViewState(state);
        }
    }
}
