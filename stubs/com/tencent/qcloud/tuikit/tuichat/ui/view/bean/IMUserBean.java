/* Stand-in for the IM user-signature bean of TUIKit, written for this app; not the library's code.
 * A plain Gson bean of the answer of merchantapi/im/getImUserSig: { payload: { userId, userSig } }. */
package com.tencent.qcloud.tuikit.tuichat.ui.view.bean;

public class IMUserBean {
    public PayloadBean payload;

    public static class PayloadBean {
        public String userId;
        public String userSig;
    }
}
