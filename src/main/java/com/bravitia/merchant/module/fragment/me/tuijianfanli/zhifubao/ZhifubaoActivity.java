/*
 * Shows a form with name and account inputs. When the confirm row is tapped, it opens a
 * payment-password dialog whose close and forget actions both dismiss it. The screen has no
 * presenter, and its work happens in the click handler.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.zhifubao;

import android.content.Context;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

public class ZhifubaoActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    private Context context;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_zhifubao;
    }

    @Override
    protected void initView() {
        // Stored before TosUtil.tosInit, so the toast helper is initialised with this activity.
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(context);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Bound by ZhifubaoActivity_ViewBinding to lin_queding; a new dialog is built on every tap.
     */
    @OnClick(R.id.lin_queding)
    public void onViewClicked() {

        PayPassDialog dialog = new PayPassDialog(getActivity());
        PayPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setIsTixian("2.00");
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
            }

            // Close and forget both end by dismissing the dialog captured from the enclosing
            // method.
            @Override
            public void onPayClose() {

                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
            }
        });
    }
}
