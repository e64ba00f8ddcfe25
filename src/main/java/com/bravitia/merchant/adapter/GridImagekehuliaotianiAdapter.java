/*
 * Image grid that keeps all of the base grid's counting and binding and changes only where a
 * deleted position goes: the Kehugoumai receiver obtained from the router.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;

import com.silencedut.router.Router;
import com.bravitia.merchant.router.Kehugoumai;

/**
 * 售后赔偿申请：客户购买记录的图片网格。删除经 Kehugoumai 路由交给宿主页面，由它从自己的列表中移除并刷新本适配器。
 * 其余与 GridImageTuiAdapter 相同。
 */
public class GridImagekehuliaotianiAdapter extends GridImageTuiAdapter {

    public GridImagekehuliaotianiAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        super(context, onAddPicClickListener);
    }

    @Override
    protected void onDelete(int position) {
        // Receives the same position the base class reads when the delete handle is tapped.
        Router.instance().getReceiver(Kehugoumai.class).kehugoumai(position);
    }

    /** 宿主页面以本类名创建的添加监听。 */
    public interface onAddPicClickListener extends GridImageTuiAdapter.onAddPicClickListener {
    }
}
