/*
 * Holds only two callback interfaces for a product image grid: one for the add-image cell, and one
 * for taps on chosen product or install-site images.
 */
package com.bravitia.merchant.adapter;

import android.view.View;

/**
 * 商品图网格的回调：AcGridImageTianAdapter 用这里的两个监听接口
 */
public class GridImageTianAdapter {

    /**
     * 点击“添加图片”，postion 为网格所属的商品序号
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int postion);
    }

    /**
     * 点击已选的商品图 / 安装环境图
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onInstallItemClick(int position, View v);
    }
}
