/*
 * A two-column bottom sheet: the left list holds category labels, and the right list holds the
 * child labels of the category at currentCategory. Tapping a category updates that index, redraws
 * the left list to move the highlight, and refills the right list through showSkus. Tapping a
 * child reports the category label, the child's label, the child's value and the category value,
 * then closes the sheet. Both lists are built in onCreate from what setData stored before the
 * first show.
 */
package com.bravitia.merchant.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetSkuByCategory;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品模板时选择商品：左边商品分类，右边该分类下的商品（SKU），点商品回调
 * (分类名, 商品名, 商品 id, 分类 id) 并关闭
 */
public class TianjiasangpingDialog extends BottomSheetDialog {

    public interface OnSkuSelectListener {
        void onSelect(String category, String skuName, String skuId, String productId);
    }

    private List<GetSkuByCategory.ResultBean> categories = new ArrayList<>();
    private OnSkuSelectListener listener;
    /**
     * This is the index of the highlighted category. It starts at 0, so the first category's
     * children show on open, and both the left highlight and the right list read it.
     */
    private int currentCategory;

    public TianjiasangpingDialog(@NonNull Context context) {
        super(context);
    }

    public TianjiasangpingDialog setData(GetSkuByCategory getSkuByCategory) {
        // A missing response or a missing result becomes an empty list.
        categories = getSkuByCategory == null || getSkuByCategory.getResult() == null
                ? new ArrayList<>() : getSkuByCategory.getResult();
        return this;
    }

    public TianjiasangpingDialog setListener(OnSkuSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_level_list);
        ((TextView) findViewById(R.id.tv_two_level_title)).setText("选择商品");
        findViewById(R.id.tv_two_level_close).setOnClickListener(v -> dismiss());
        ListView lvLeft = findViewById(R.id.lv_two_level_left);
        ListView lvRight = findViewById(R.id.lv_two_level_right);

        List<String> categoryNames = new ArrayList<>();
        for (GetSkuByCategory.ResultBean bean : categories) {
            categoryNames.add(bean.getLabel());
        }
        final ArrayAdapter<String> leftAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_area_select, R.id.tv_area_name, categoryNames) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The highlight is computed from currentCategory on every bind, so reused rows get
                // the right colours after notifyDataSetChanged.
                boolean selected = position == currentCategory;
                view.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
                ((TextView) view).setTextColor(ContextCompat.getColor(getContext(),
                        selected ? R.color.colorPrimary : R.color.dialog_text_black));
                return view;
            }
        };
        // The right adapter starts empty; showSkus replaces its contents each time it runs.
        final ArrayAdapter<String> rightAdapter = new ArrayAdapter<>(getContext(), R.layout.item_area_select, R.id.tv_area_name, new ArrayList<>());
        lvLeft.setAdapter(leftAdapter);
        lvRight.setAdapter(rightAdapter);
        lvLeft.setOnItemClickListener((parent, view, position, id) -> {
            currentCategory = position;
            leftAdapter.notifyDataSetChanged();
            showSkus(rightAdapter);
        });
        lvRight.setOnItemClickListener((parent, view, position, id) -> {
            GetSkuByCategory.ResultBean category = categories.get(currentCategory);
            // position indexes the current category's children, in the same order showSkus added
            // their labels.
            GetSkuByCategory.ResultBean.ChildrenBean sku = category.getChildren().get(position);
            if (listener != null) {
                // The fourth argument is the category's value, not a field of the child.
                listener.onSelect(category.getLabel(), sku.getLabel(), sku.getValue(), category.getValue());
            }
            dismiss();
        });
        // This fills the right list for the initial category once both adapters are attached.
        showSkus(rightAdapter);
    }

    private void showSkus(ArrayAdapter<String> rightAdapter) {
        rightAdapter.clear();
        // The size check covers an empty category list, and a null child list leaves the right
        // side empty. For example, with no categories, currentCategory 0 is not below size 0, so
        // nothing is added.
        if (currentCategory < categories.size() && categories.get(currentCategory).getChildren() != null) {
            for (GetSkuByCategory.ResultBean.ChildrenBean child : categories.get(currentCategory).getChildren()) {
                rightAdapter.add(child.getLabel());
            }
        }
        rightAdapter.notifyDataSetChanged();
    }
}
