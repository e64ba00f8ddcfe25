/*
 * Adapts a Retrofit RxJava stream to two callbacks. Each emitted value goes to onSuccess, and any
 * Throwable is turned into a BaseErrorBean by parseError and passed to the onError overload.
 * parseError reads the HTTP error body through parseErrorBody and stringOf and falls back to
 * messageOf for a text, so msg and error are both non-empty afterwards. The Disposable from
 * onSubscribe is kept so that dispose can cancel the request.
 */
package quaralix.esaisj.basic_core.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 请求回调：成功交给 onSuccess，失败统一转成 BaseErrorBean 交给 onError(BaseErrorBean)
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Passes the failure to the BaseErrorBean overload, which subclasses override to handle
        // it.
        onError(parseError(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T t);

    /**
     * 请求失败，默认只记录日志
     */
    public void onError(BaseErrorBean baseErrorBean) {
        if (baseErrorBean != null) {
            Log.e(TAG, "onError: httpState=" + baseErrorBean.getHttpState() + " code=" + baseErrorBean.getCode()
                    + " msg=" + baseErrorBean.getMsg() + " error=" + baseErrorBean.getError());
        }
    }

    /**
     * 取消本次请求
     */
    public void dispose() {
        // Covers a request that has not subscribed yet or is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 把异常转成 BaseErrorBean：HTTP 错误解析错误体（code/msg/error），并保留错误体原文和 HTTP 状态码；
     * 解析不到提示语时用异常信息
     */
    public static BaseErrorBean parseError(Throwable e) {
        BaseErrorBean errorBean = null;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String body = null;
            try {
                ResponseBody errorBody = httpException.response() == null ? null : httpException.response().errorBody();
                if (errorBody != null) {
                    // The body text is read once here; the same text is then parsed and also
                    // stored raw in errorBody.
                    body = errorBody.string();
                }
            } catch (IOException ignored) {
            }
            // A read failure leaves body null, which gives an empty bean that still gets the HTTP
            // status.
            errorBean = parseErrorBody(body);
            errorBean.setErrorBody(body);
            errorBean.setHttpState(httpException.code());
        }
        if (errorBean == null) {
            errorBean = new BaseErrorBean();
        }
        // Example: a 400 response with body {"code":"1001","msg":"","error":{"message":"bad"}}
        // gives code 1001 and error bad, and then msg becomes bad as well. A timeout with no body
        // gives error and msg both set to the timeout text from messageOf.
        if (TextUtils.isEmpty(errorBean.getError())) {
            errorBean.setError(!TextUtils.isEmpty(errorBean.getMsg()) ? errorBean.getMsg() : messageOf(e));
        }
        if (TextUtils.isEmpty(errorBean.getMsg())) {
            errorBean.setMsg(errorBean.getError());
        }
        return errorBean;
    }

    /**
     * 用 Gson 解析错误体（code、msg、error；error 是对象时取其中的 message），不是 JSON 时返回空的 BaseErrorBean
     */
    public static BaseErrorBean parseErrorBody(String body) {
        BaseErrorBean bean = new BaseErrorBean();
        if (TextUtils.isEmpty(body)) {
            return bean;
        }
        // Parse failures are swallowed, and the bean is returned with whatever fields were set
        // before the failure.
        try {
            JsonElement element = new Gson().fromJson(body, JsonElement.class);
            // Arrays, plain values and JSON null all leave the bean empty.
            if (element == null || !element.isJsonObject()) {
                return bean;
            }
            JsonObject json = element.getAsJsonObject();
            bean.setCode(stringOf(json.get("code")));
            bean.setMsg(stringOf(json.get("msg")));
            JsonElement error = json.get("error");
            if (error != null && error.isJsonObject()) {
                bean.setError(stringOf(error.getAsJsonObject().get("message")));
            } else {
                bean.setError(stringOf(error));
            }
        } catch (Exception ignored) {
        }
        return bean;
    }

    private static String stringOf(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Numbers and booleans come back as their text, for example 1001 as "1001"; objects and
        // arrays come back as their JSON text, and a missing or null field as null.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static String messageOf(Throwable e) {
        // Connection failures and timeouts get fixed texts; other errors use their own message, or
        // a generic text when that message is empty.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return "请求失败";
    }
}
