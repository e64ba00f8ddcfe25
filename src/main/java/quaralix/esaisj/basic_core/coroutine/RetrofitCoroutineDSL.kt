/*
 * Lets callers describe a Retrofit request in a builder block and runs it in a main-thread
 * coroutine, optionally tied to a LifecycleOwner. retrofit applies the block, and stops if no call
 * was set or the owner is already destroyed. Otherwise it registers an observer that cancels the
 * call and the scope on ON_DESTROY. The blocking execute runs on the IO dispatcher, and the
 * success, failure and complete blocks then run on Main. The finally step removes the observer and
 * cancels the scope whether the request ended normally or was cancelled.
 */
package quaralix.esaisj.basic_core.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quaralix.esaisj.basic_core.base.BaseObserver
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Retrofit Call 的协程写法：
 * ```
 * retrofit<Bean> {
 *     build(api.xxx())          // 或 setCall(...)
 *     onSuccess { bean -> }
 *     onFailure { msg, code -> }
 *     onComplete { }
 * }
 * ```
 * 请求在 io 线程执行，回调在主线程；失败的 msg / code 取自错误体（同 BaseObserver）。
 */
class RetrofitCoroutineDSL<T> {

    /**
     * Set by build or setCall, and the last call wins; while it is null, retrofit returns without
     * doing anything.
     */
    private var call: Call<T>? = null
    internal var successBlock: ((T) -> Unit)? = null
        private set
    internal var failureBlock: ((String, String) -> Unit)? = null
        private set
    internal var completeBlock: (() -> Unit)? = null
        private set

    /**
     * 要执行的请求
     */
    fun build(call: Call<T>) {
        this.call = call
    }

    /**
     * 要执行的请求，同 build
     */
    fun setCall(call: Call<T>) {
        this.call = call
    }

    internal fun getCall(): Call<T>? = call

    fun onSuccess(block: (T) -> Unit) {
        successBlock = block
    }

    /**
     * 失败：msg 为提示语，code 为业务码（没有时为 HTTP 状态码）
     */
    fun onFailure(block: (msg: String, code: String) -> Unit) {
        failureBlock = block
    }

    /**
     * 成功或失败之后都会调用
     */
    fun onComplete(block: () -> Unit) {
        completeBlock = block
    }

    /**
     * 取消请求
     */
    fun cancel() {
        // Cancels the underlying Call, so an execute that is still blocked ends with an exception.
        call?.cancel()
    }
}

/**
 * 在当前页面发起请求，页面销毁时取消
 */
@JvmName("retrofitOn")
fun <T> LifecycleOwner.retrofit(dsl: RetrofitCoroutineDSL<T>.() -> Unit) {
    retrofit(this, dsl)
}

/**
 * 发起请求；owner 为页面时随页面销毁取消
 */
fun <T> retrofit(owner: LifecycleOwner?, dsl: RetrofitCoroutineDSL<T>.() -> Unit) {
    val request = RetrofitCoroutineDSL<T>().apply(dsl)
    val call = request.getCall() ?: return
    // A fresh scope for each request; the Main dispatcher puts every callback on the main thread.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val lifecycle = owner?.lifecycle
    // Checked before adding the observer, because a destroyed lifecycle never delivers ON_DESTROY
    // and the request would outlive the page.
    if (lifecycle != null && lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            request.cancel()
            scope.cancel()
        }
    }
    lifecycle?.addObserver(observer)
    scope.launch {
        try {
            val response: Response<T>? = try {
                withContext(Dispatchers.IO) { call.execute() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Network and conversion errors go through parseError, and null fields become ""
                // for the failure block; the response stays null, so only complete follows.
                val error = BaseObserver.parseError(e)
                request.failureBlock?.invoke(error.error ?: "", error.code ?: "")
                null
            }
            if (response != null) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    request.successBlock?.invoke(body)
                } else {
                    val errorBody = try {
                        response.errorBody()?.string()
                    } catch (e: IOException) {
                        null
                    }
                    val error = BaseObserver.parseErrorBody(errorBody)
                    // Message priority: the body's error field, then its msg, then a fixed text
                    // for a successful empty body, then a text with the HTTP status. A 500 whose
                    // body yields neither field ends with the status text and code "500".
                    val msg = when {
                        !error.error.isNullOrEmpty() -> error.error
                        !error.msg.isNullOrEmpty() -> error.msg
                        response.isSuccessful -> "返回数据为空"
                        else -> "请求失败(${response.code()})"
                    }
                    // The business code from the body if present, otherwise the HTTP status as
                    // text.
                    val code = if (error.code.isNullOrEmpty()) response.code().toString() else error.code
                    request.failureBlock?.invoke(msg ?: "", code ?: "")
                }
            }
            // Runs after success or failure, but not when the coroutine was cancelled.
            request.completeBlock?.invoke()
        } finally {
            // Removing the observer stops the lifecycle from holding this request once it has
            // finished.
            lifecycle?.removeObserver(observer)
            scope.cancel()
        }
    }
}
