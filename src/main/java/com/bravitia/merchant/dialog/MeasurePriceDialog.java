/*
 * Lists range prices in a bottom sheet and reports the tapped row with its position. The
 * constructor takes the list and a selected index, and onCreate hands both to the adapter. A row
 * tap passes the item from that same list to the registered listener and then closes the dialog.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.MesurePriceAdapter;
import com.bravitia.merchant.bean.GoodsThirdBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MeasurePriceDialog extends Dialog {
    private Context context;
    private TextView tv_title;
    private AppCompatImageView aiv_cancel;
    private TagFlowLayout tagFlowLayout;
    private List<String> firstList;
    private List<String> secondList;
    String titleName;
    private RecyclerView rv;
    private MesurePriceAdapter normalAdapter;
    List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> detailList;
    List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> normalList;

    ItemOnClickLisenter itemOnClickLisenter;
    int selectedIndex=-1;

    /**
     * Must be set before the user taps a row, because the row handler calls it directly.
     */
    public void setItemOnClickLisenter(ItemOnClickLisenter itemOnClickLisenter) {
        this.itemOnClickLisenter = itemOnClickLisenter;
    }

    /**
     * Keeps the caller's list itself, so the adapter and the click handler index the same
     * instance.
     */
    public MeasurePriceDialog(@NonNull Context context,List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> list,int selectedIndex) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        normalList=new ArrayList<>();
        normalList=list;
        this.selectedIndex = selectedIndex;
    }


    public interface ItemOnClickLisenter {
        void itemClick(GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList rangePriceList,int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_measure_price);
        tv_title = findViewById(R.id.tv_title);

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The selected index goes only to the adapter. The dialog itself uses it for nothing else.
        normalAdapter = new MesurePriceAdapter(context,normalList,selectedIndex);
        rv.setAdapter(normalAdapter);
        aiv_cancel = findViewById(R.id.aiv_cancel);
        aiv_cancel.setOnClickListener(v -> dismiss());

        normalAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // pos is an adapter position. It is valid for normalList because the adapter was built
            // from that list.
            itemOnClickLisenter.itemClick(normalList.get(pos),pos);
            dismiss();
        });

    }

    @Override
    public void show() {
        // Window attributes are set after super.show(), so the sheet is full width, anchored to
        // the bottom and cancellable by an outside touch.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }


}
