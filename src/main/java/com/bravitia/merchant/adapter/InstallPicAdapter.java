/*
 * Defines no behaviour of its own and only nests a single-method listener that takes an int
 * position.
 */
package com.bravitia.merchant.adapter;

/**
 * 安装环境图的回调：AcGridImageTianAdapter 点击“添加环境图”时调用
 */
public class InstallPicAdapter {

    /**
     * postion 为网格所属的商品序号
     */
    public interface onInstallPicClickListener {
        void onInstallPicClick(int postion);
    }
}
