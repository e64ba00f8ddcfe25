/*
 * Shows a bottom sheet listing tool items under a caller-given title, and hands the adapter's list
 * to a listener on confirm. setData must run before show, because onCreate builds the adapter from
 * the stored list and sets the title then. The confirm row sends the list the adapter holds at
 * that moment and closes the dialog, while cancel only closes it.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ShigonggongjuAdapter;
import com.bravitia.merchant.bean.GetProductTools;

import java.util.List;

public class ShigonggongjuDialog extends Dialog {
    private Context context;
    private TextView tvCancel;
    private RecyclerView recyclerView;
    private RelativeLayout re_fuwuleimu;

    private ShigonggongjuAdapter shigonggongjuAdapter;

    List<GetProductTools.DataBean> mGetTools;

    public ShigonggongjuDialog setListener(ShigongClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Needs to be set before the confirm row is tapped, because its handler calls it directly.
     */
    private ShigongClickListener listener;

    private TextView tvBiaoti;
    private String mTitle;

    public interface ShigongClickListener {
        void OnShigong(List<GetProductTools.DataBean> getTools);
    }

    public ShigonggongjuDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * Stores the list and title for onCreate. Calling it after the first show does not refresh the
     * views, because they are filled only in onCreate.
     */
    public ShigonggongjuDialog setData(List<GetProductTools.DataBean> mTools,String title) {
        mTitle = title;
        mGetTools = mTools;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuwuleimu_dialog_layout);
        tvCancel = findViewById(R.id.tv_cancel);
        tvBiaoti = findViewById(R.id.tv_biaoti);
        tvBiaoti.setText(mTitle);
        recyclerView = findViewById(R.id.rv);
        re_fuwuleimu = findViewById(R.id.re_fuwuleimu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shigonggongjuAdapter = new ShigonggongjuAdapter(mGetTools);
        recyclerView.setAdapter(shigonggongjuAdapter);
        tvCancel.setOnClickListener(v -> dismiss());
        re_fuwuleimu.setOnClickListener(v -> {
            // Reads the list from the adapter at tap time, so the listener gets the adapter's data
            // as it stands then.
            listener.OnShigong(shigonggongjuAdapter.getData());
            dismiss();
        });

    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(): the sheet is full width, pinned to the bottom, and closes on an
        // outside touch.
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
