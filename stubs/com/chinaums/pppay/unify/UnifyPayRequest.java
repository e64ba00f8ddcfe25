/* Stand-in for ChinaUMS' UnifyPayRequest, written for this app; not the library's code.
 * payChannel is the pay channel code, payData the order parameters as JSON text. */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
