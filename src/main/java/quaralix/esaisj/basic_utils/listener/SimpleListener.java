/*
 * Single no-argument callback; the caller decides when onResult runs.
 */
package quaralix.esaisj.basic_utils.listener;

/**
 * 无参数的结果回调
 */
public interface SimpleListener {
    void onResult();
}
