/*
 * Shows a modal dialog with an optional message that the user cannot dismiss.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;

import java.util.Objects;

public class RequestDialog extends Dialog {
    private TextView tv_msg;
    private String msg;

    public RequestDialog(Context context,String msg) {
        super(context, R.style.HalfTransparentDialogOfRequest);
        this.msg=msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_request);
        // The window background is made transparent so only the layout's own shape shows.
        // setCancelable(false) means back presses do not close it, so the caller must dismiss it.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        tv_msg=findViewById(R.id.tv_msg);
        // A null, empty or whitespace-only message hides the text view.
        if(StringUtils.isTrimEmpty(msg)){
            tv_msg.setVisibility(View.GONE);
        }else{
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(msg);
        }
    }


}
