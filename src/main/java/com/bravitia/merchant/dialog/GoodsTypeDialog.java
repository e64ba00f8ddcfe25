/*
 * Shows a bottom sheet of tappable tags built from a list of names and reports a chosen index to a
 * listener. Callers chain setListener and one of the setData overloads before showing, because
 * onCreate reads the list, title and index when the dialog is first shown. A tag tap reports that
 * tag's position at once, while the confirm button reports the index given to setData. Both paths
 * then dismiss the dialog.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravitia.merchant.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodsTypeDialog extends Dialog {
    private Context context;
    private TextView tv_title;
    private AppCompatImageView aiv_cancel;
    private TextView tv_confirm;
    private TagFlowLayout tagFlowLayout;
    private List<String> tabNameList;
    String titleName;
    private OnGoodsTypeClickListener listener;
    /**
     * Index to preselect and to report on confirm. A negative value means no preselection and no
     * report.
     */
    int  choseIndex;
    public GoodsTypeDialog setListener(OnGoodsTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnGoodsTypeClickListener {
        void onGoodsType(int index);
    }

    public GoodsTypeDialog(@NonNull Context context) {

        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public GoodsTypeDialog setData(String titleName, List<String> tabNameList,int choseindex) {
        this.titleName = titleName;
        this.tabNameList = tabNameList;
        this.choseIndex=choseindex;
        return this;
    }
    /**
     * Leaves titleName as it was, so a dialog never given a title keeps the layout's own title
     * text.
     */
    public GoodsTypeDialog setData( List<String> tabNameList,int choseindex) {
        this.tabNameList = tabNameList;
        this.choseIndex=choseindex;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_type);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_title = findViewById(R.id.tv_title);
        aiv_cancel = findViewById(R.id.aiv_cancel);
        aiv_cancel.setOnClickListener(v -> dismiss());
        tagFlowLayout = findViewById(R.id.tfl_goods_name);

        tagFlowLayout.setAdapter(new TagAdapter<String>(tabNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String string) {
                // Inflating with the flow layout as parent but without attaching gives the tag
                // proper layout params. The flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_fuwu_text, tagFlowLayout, false);
                tv.setText(string);
                return tv;
            }

        });

        // Out-of-range index falls back to the first tag
        if(this.choseIndex>=0){
            // With three tags, index 2 preselects the third tag and index 5 is reset to 0. With an
            // empty list, an index of 0 or more is kept as given and nothing is selected.
            if(this.choseIndex<tabNameList.size()){
                tagFlowLayout.getAdapter().setSelectedList(this.choseIndex);
            }else{
                if(tabNameList.size()>0){
                    this.choseIndex=0;
                    tagFlowLayout.getAdapter().setSelectedList(0);
                }
            }
        }


        // Tag taps do not update choseIndex. They report the tapped position directly and close
        // the dialog.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            listener.onGoodsType(position);
            dismiss();
            return true;
        });




            // One fixed title is shown as given, and any other title gets a fixed prefix. A null
            // title leaves the layout text.
            if (titleName != null) {
                if (titleName.equals("车辆类型")) {
                    tv_title.setText(this.titleName);
                } else {
                    tv_title.setText("选择" + titleName);
                }

            }



        // Confirm reports the index given to setData, not a tapped tag, and only when it is 0 or
        // more. When tags exist, an out-of-range index is reset to 0 with the preselection above.
        tv_confirm.setOnClickListener(v -> {
            if(choseIndex>=0){
                listener.onGoodsType(choseIndex);
            }

            dismiss();
        });
    }

    public List<String> getData() {
        return tabNameList;
    }

    @Override
    public void show() {
        // The window is adjusted only after super.show(), so the sheet spans the full width, sits
        // at the bottom and closes on an outside touch.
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
