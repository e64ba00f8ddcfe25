/*
 * Carries a list of file path strings back to a page. The list is stored and returned by
 * reference.
 */
package com.bravitia.merchant.cml.module.model.response.app;

import java.util.List;

/**
 * 选图结果：回传给 CML 页面的本地图片路径（压缩后）
 */
public class ChooseImageResponse {

    private List<String> filePaths;

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }
}
