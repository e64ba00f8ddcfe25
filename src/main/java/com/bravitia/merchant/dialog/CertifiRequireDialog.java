/*
 * A bottom-anchored multi-select dialog. setData stores the options and turns the preselected
 * entries into a list of ids. onCreate builds one CheckBox per option, in order, and ticks each
 * box whose option id is in that list. The confirm button collects the ticked options by index and
 * passes them to the listener after dismissing. Options given to setData after the first show do
 * not appear, because the boxes are built only in onCreate from the data held then; show widens
 * the window to full width at the bottom.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CertifiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单时选择师傅需具备的资质（可多选），确定后回调选中的项
 */
public class CertifiRequireDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(List<CertifiBean.Payload> selected);
    }

    private String title;
    private List<CertifiBean.Payload> data = new ArrayList<>();
    /**
     * Preselection is matched by id rather than by object, so a selected entry matches an option
     * even when it is a different instance.
     */
    private final List<String> selectedIds = new ArrayList<>();
    private OnSelectListener listener;

    public CertifiRequireDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    /**
     * @param title    标题，空串时用默认标题
     * @param data     可选的资质
     * @param selected 已选中的资质（按 id 回显），可为 null
     */
    public CertifiRequireDialog setData(String title, List<CertifiBean.Payload> data, List<CertifiBean.Payload> selected) {
        this.title = title;
        // A null list becomes empty, so onCreate builds no boxes instead of failing.
        this.data = data == null ? new ArrayList<>() : data;
        // Clearing first means each call replaces the previous preselection rather than adding to
        // it.
        selectedIds.clear();
        if (selected != null) {
            for (CertifiBean.Payload payload : selected) {
                // Entries that are null or have a null id are skipped and can never tick a box.
                if (payload != null && payload.id != null) {
                    selectedIds.add(payload.id);
                }
            }
        }
        return this;
    }

    public CertifiRequireDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_list);
        ((TextView) findViewById(R.id.tv_select_title)).setText(TextUtils.isEmpty(title) ? "资质要求" : title);
        LinearLayout llItems = findViewById(R.id.ll_select_items);
        final List<CheckBox> boxes = new ArrayList<>();
        // The 48dp row height and 16dp side padding are converted to pixels for the current screen
        // density; for example, 48dp at density 2.0 gives 96px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getContext().getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
        for (CertifiBean.Payload payload : data) {
            CheckBox box = new CheckBox(getContext());
            box.setText(payload.title);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.setPadding(padding, 0, padding, 0);
            box.setChecked(payload.id != null && selectedIds.contains(payload.id));
            llItems.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // boxes is filled in the same order as data, so index i of one matches index i of the
            // other; the confirm handler relies on this to map ticked boxes back to options.
            boxes.add(box);
        }
        findViewById(R.id.tv_select_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_select_confirm).setOnClickListener(v -> {
            List<CertifiBean.Payload> result = new ArrayList<>();
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isChecked()) {
                    result.add(data.get(i));
                }
            }
            // The dialog closes before the listener runs; if nothing is ticked, an empty list is
            // delivered.
            dismiss();
            if (listener != null) {
                listener.onSelect(result);
            }
        });
    }

    @Override
    public void show() {
        // The layout parameters are applied after the base show: the window spans the full width,
        // sizes to its content and sits at the bottom edge.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
