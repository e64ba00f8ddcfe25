/*
 * Wraps one SmartRefreshLayout with a fluent setup for pull-to-refresh and load-more, plus calls
 * that end them. Setting a listener turns its feature on, or off when null, and installs a layout
 * callback that forwards to the stored listener. success and fail close both actions at once, and
 * loadNot marks the list as having no more data.
 */
package quaralix.esaisj.basic_core.utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <pre>
 *     desc   : SmartRefreshLayout 刷新、加载更多的封装
 * </pre>
 * with(srl) 后先 pureScrollMode()（只保留越界回弹），再由 setRefreshListener / setLoadMoreListener
 * 打开下拉刷新和上拉加载；请求结束调用 success() / fail()，没有更多数据时 loadNot()。
 */
public class SmartRefreshUtils {

    public interface RefreshListener {
        void onRefresh();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final SmartRefreshLayout layout;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;

    private SmartRefreshUtils(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    public static SmartRefreshUtils with(SmartRefreshLayout layout) {
        return new SmartRefreshUtils(layout);
    }

    /**
     * 关闭刷新和加载更多，只保留拖动回弹
     */
    public SmartRefreshUtils pureScrollMode() {
        // Turns both features off, so it must come before the listener setters or it undoes them.
        layout.setEnableRefresh(false);
        layout.setEnableLoadMore(false);
        layout.setEnableOverScrollDrag(true);
        layout.setEnableOverScrollBounce(true);
        return this;
    }

    public SmartRefreshUtils setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
        layout.setEnableRefresh(listener != null);
        // The callback reads the field when it fires, so a later setter changes the target without
        // reinstalling.
        layout.setOnRefreshListener(refreshLayout -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
        return this;
    }

    public SmartRefreshUtils setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
        layout.setEnableLoadMore(listener != null);
        layout.setOnLoadMoreListener(refreshLayout -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        });
        return this;
    }

    /**
     * 请求成功：结束刷新和加载更多
     */
    public void success() {
        // Both are finished because one helper serves refresh and load-more and the caller need
        // not say which ran.
        layout.finishRefresh(true);
        layout.finishLoadMore(true);
    }

    /**
     * 请求失败：结束刷新和加载更多（失败状态）
     */
    public void fail() {
        layout.finishRefresh(false);
        layout.finishLoadMore(false);
    }

    /**
     * 没有更多数据了
     */
    public void loadNot() {
        // Load-more stays in the no-more-data state until resetNoMoreData is called.
        layout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 重新允许加载更多（刷新第一页前调用）
     */
    public void resetNoMoreData() {
        layout.resetNoMoreData();
    }
}
