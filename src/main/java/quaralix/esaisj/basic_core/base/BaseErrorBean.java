/*
 * Carries what a failed request leaves behind, as BaseObserver.parseError fills it: business code,
 * msg, the text to show, the raw error body and the HTTP status.
 */
package quaralix.esaisj.basic_core.base;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求失败时交给调用方的错误：业务码 code、msg、给用户看的 error、错误体里的 payload、原始错误体 errorBody 和 HTTP 状态 httpState
 */
public class BaseErrorBean implements Serializable {
    private String code;
    private String msg;
    private String error;
    /**
     * parseError does not fill this map.
     */
    private Map<String, Object> payload;
    private String errorBody;
    /**
     * Stays 0 when the failure was not an HTTP error.
     */
    private int httpState;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Map<String, Object> getPayload() {
        return payload;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public int getHttpState() {
        return httpState;
    }

    public void setHttpState(int httpState) {
        this.httpState = httpState;
    }
}
