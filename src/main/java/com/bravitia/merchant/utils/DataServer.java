/*
 * Builds a list of Status rows for list screens. Each row gets a generated name and the same
 * description text.
 */
package com.bravitia.merchant.utils;

import com.bravitia.merchant.bean.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表占位数据（切换账号、子账号管理、子账号权限页面在接口接入前用它填列表）
 */
public class DataServer {

    /**
     * @param length   条数
     * @param numbered 是否在每条名称后面加序号
     * @param prefix   每条的名称，null 时为 "账号"
     * @param suffix   每条的说明文字，null 时没有
     */
    public static List<Status> getSampleData(int length, boolean numbered, String prefix, String suffix) {
        List<Status> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // For example, getSampleData(3, true, null, null) gives rows named "账号1", "账号2" and
            // "账号3", each with a null text. A length of zero or less gives an empty list.
            StringBuilder name = new StringBuilder(prefix == null ? "账号" : prefix);
            if (numbered) {
                name.append(i + 1);
            }
            Status status = new Status();
            status.setUserName(name.toString());
            status.setText(suffix);
            list.add(status);
        }
        return list;
    }
}
