/*
 * A bottom sheet that shows categories as tags in a flow layout. Tapping a tag reports that
 * category's name, id and legacy category id to the listener and closes the sheet. The tags are
 * built from the list given to setData when onCreate runs, and a tag's position indexes straight
 * back into that list. The layout's confirm button is hidden because a single tap already selects.
 */
package com.bravitia.merchant.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GoodsCategoryBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务类目（查师傅时用）：点一个类目即回调 (名称, id, 旧类目 id) 并关闭
 */
public class FuwuliemuDialog extends BottomSheetDialog {

    public interface OnCategorySelectListener {
        void onSelect(String name, String id, String legacyCategoryId);
    }

    private List<GoodsCategoryBean.PayloadBean> data = new ArrayList<>();
    private OnCategorySelectListener listener;

    public FuwuliemuDialog(@NonNull Context context) {
        super(context);
    }

    public FuwuliemuDialog setData(List<GoodsCategoryBean.PayloadBean> data) {
        // A null list becomes empty, giving a sheet with no tags.
        this.data = data == null ? new ArrayList<>() : data;
        return this;
    }

    public FuwuliemuDialog setListener(OnCategorySelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_type);
        ((TextView) findViewById(R.id.tv_title)).setText("选择服务类目");
        findViewById(R.id.aiv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        final TagFlowLayout tagFlowLayout = findViewById(R.id.tfl_goods_name);
        // Names are collected in data order, so an adapter position equals the index into data.
        List<String> names = new ArrayList<>();
        for (GoodsCategoryBean.PayloadBean bean : data) {
            names.add(bean.getName());
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                // The view is inflated with the flow layout as parent but not attached, so the
                // item's layout params apply while the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_fuwu_text, tagFlowLayout, false);
                tv.setText(name);
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // The tapped position maps straight back into data, relying on the name list built
            // above being in the same order.
            GoodsCategoryBean.PayloadBean bean = data.get(position);
            if (listener != null) {
                listener.onSelect(bean.getName(), bean.getId(), bean.getLegacyCategoryId());
            }
            dismiss();
            // Returning true marks the tap as handled by this listener.
            return true;
        });
    }
}
