/*
 * Shows a dialog about pending penalties that cannot be cancelled by back press or outside tap. It
 * displays the first penalty's basis text and an extra view when more than one penalty exists. The
 * penalty data must be set through setWaitHandleTraderPenaltys, and the listener through
 * setOnButtonClickListener, before the dialog is shown and its buttons tapped. This is because
 * onCreate reads the data, and the click handlers call the listener without checking for null.
 * Each action button calls its listener method and then dismisses the dialog; the close icon only
 * dismisses it.
 */
package com.bravitia.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;

public class SangjiaqiankuanDialog extends Dialog {

    private TextView tv_chakanxiangqing;
    private TextView tv_dingdanhao;
    private TextView tv_shengluehao;
    private ImageView img_guanbi;
    private TextView tv_lijizhifu;
    private OnDialogButtonClickListener buttonClickListner;

    public SangjiaqiankuanDialog(Context context) {
        // Uses the Translucent_NoTitle style instead of the default dialog theme.
        super(context, R.style.Translucent_NoTitle);
    }
    private WaitHandleTraderPenaltys waitHandleTraderPenaltys;

    public void setWaitHandleTraderPenaltys( WaitHandleTraderPenaltys mWaitHandleTraderPenaltys){
        waitHandleTraderPenaltys=mWaitHandleTraderPenaltys;
    }

    /**
     * Runs on the first show, so the data setter must already have been called by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sangjiaqiankuan_dialog);

        tv_dingdanhao=findViewById(R.id.tv_dingdanhao);
        tv_chakanxiangqing=findViewById(R.id.tv_chakanxiangqing);
        tv_shengluehao=findViewById(R.id.tv_shengluehao);
        tv_lijizhifu=findViewById(R.id.tv_lijizhifu);
        img_guanbi=findViewById(R.id.img_guanbi);
      // Needs a non-empty list, because both branches read element 0. With three entries, for
      // example, the first entry's basis is shown and tv_shengluehao becomes visible; with exactly
      // one entry, that view is hidden.
      if (waitHandleTraderPenaltys.getData().size()>1){

          tv_dingdanhao.setText(waitHandleTraderPenaltys.getData().get(0).getPenaltyBaseOn());
          tv_shengluehao.setVisibility(View.VISIBLE);


      }else {
          tv_dingdanhao.setText(waitHandleTraderPenaltys.getData().get(0).getPenaltyBaseOn());
          tv_shengluehao.setVisibility(View.GONE);
      }


        img_guanbi.setOnClickListener(view->{
            dismiss();
        });
        tv_chakanxiangqing.setOnClickListener(view->{
            // The listener is called before dismiss, while the dialog is still showing.
            buttonClickListner.chakanxiangqingButtonClick();
            dismiss();

        });
        tv_lijizhifu.setOnClickListener(view->{
            buttonClickListner.lijizhifuButtonClick();
            dismiss();

        });
        // Back presses and outside taps do nothing, so only the three controls close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonClickListener) {
        buttonClickListner = buttonClickListener;
    }

    /**
     * Callbacks for the two action buttons; the close icon has no callback.
     */
    public interface OnDialogButtonClickListener {
        void chakanxiangqingButtonClick();
        void lijizhifuButtonClick();
    }
}
