package quaralix.esaisj.basic_core.mvp;

/**
 * MVP 中 Presenter 的约定：页面创建后 attach 视图，页面销毁时 detach
 */
public interface MvpPresenter<V> {

    /**
     * 绑定视图
     */
    void attach(V view);

    /**
     * 解绑视图
     */
    void detach();
}
