/*
 * Single required callback passing a GetListByPage.RowsBean item and its int position.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.GetListByPage;

public interface Xuanzesangpinmoban {
    void xuanzesangpinmoban(GetListByPage.RowsBean good,int position);
}
