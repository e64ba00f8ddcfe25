/*
 * Plain serializable holder for the code, msg and success fields that responses share, with a
 * getter and a setter for each.
 */
package quaralix.esaisj.basic_core.base;

import java.io.Serializable;

/**
 * 接口返回的公共字段：code（"0" 为成功）、msg、success
 */
public class BaseBean implements Serializable {
    private String code;
    private String msg;
    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
