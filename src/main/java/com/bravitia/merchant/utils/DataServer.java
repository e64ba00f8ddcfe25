package com.bravitia.merchant.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表占位数据（切换账号、子账号管理页面在接口接入前用它填列表）
 */
public class DataServer {

    /**
     * @param length   条数
     * @param numbered 是否在每条后面加序号
     * @param prefix   每条的文字，null 时为 "账号"
     * @param suffix   每条后缀，null 时没有
     */
    public static List<String> getSampleData(int length, boolean numbered, String prefix, String suffix) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            StringBuilder item = new StringBuilder(prefix == null ? "账号" : prefix);
            if (numbered) {
                item.append(i + 1);
            }
            if (suffix != null) {
                item.append(suffix);
            }
            list.add(item.toString());
        }
        return list;
    }
}
