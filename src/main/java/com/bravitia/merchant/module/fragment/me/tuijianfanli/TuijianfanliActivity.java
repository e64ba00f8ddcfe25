/*
 * Referral screen: shows the merchant's referral code, a QR image and a count, and offers copy,
 * save-image and a link to WodetuijianActivity. loadData fires both presenter requests. The
 * presenter calls back getReferenceCode and referenceTraderCount on this activity, which show the
 * data when the code is 0 and otherwise toast the server message. Clicks reach onViewClicked
 * through the Butter Knife binding.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetReferenceCode;
import com.bravitia.merchant.bean.ReferenceTraderCount;
import com.bravitia.merchant.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ImageLoader;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;

public class TuijianfanliActivity  extends BaseActivity<TuijianPresenter> implements TuijianView {


    @BindView(R.id.tv_tuijianma)
    TextView tvTuijianma;
    @BindView(R.id.img_erweima)
    ImageView img_erweima;
    @BindView(R.id.tv_geshu)
    TextView tv_geshu;
    private Context context;
    private TuijianPresenter tuijianPresenter;

    @Override
    protected TuijianPresenter initPresenter() {
        // Kept in a field so that loadData can call the presenter's request methods directly.
        tuijianPresenter = new TuijianPresenter(this);
        return tuijianPresenter;
    }

    @Override
    protected void initView() {
         // Stored for the copy and save-image helpers called from onViewClicked.
         context = this;
        BarUtils.setStatusBarLightMode(this,true);




    }


    @Override
    protected void loadData() {
        tuijianPresenter.getReferenceCode();
        tuijianPresenter.referenceTraderCount();
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.tv_chakanwodetuijian, R.id.tv_fuzhi,R.id.lin_baocuntupian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chakanwodetuijian:
                ActivityUtils.startActivity(WodetuijianActivity.class);
                break;
            case R.id.tv_fuzhi:
                // Copies the text currently shown, trimmed, so the result depends on
                // getReferenceCode having already filled the view.
                AllUtils.SystemCopy(context,tvTuijianma.getText().toString().trim());

                ToastUtils.show("复制成功");

                break;
            case R.id.lin_baocuntupian:
                AllUtils.saveImg(context);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijianfanli;
    }


    @Override
    public void getReferenceCode(GetReferenceCode getReferenceCode) {
        // Code 0 marks success; any other code leaves the code text and QR image unchanged and
        // toasts msg instead.
        if (getReferenceCode.getCode()==0){
            tvTuijianma.setText(getReferenceCode.getData().getReferenceCode());
            ImageLoader.userIcon(img_erweima,getReferenceCode.getData().getQrCode());
        }else {
            ToastUtils.show(getReferenceCode.getMsg());
        }

    }

    @Override
    public void referenceTraderCount(ReferenceTraderCount referenceTraderCount) {
        if (referenceTraderCount.getCode()==0){
            // Concatenating with an empty string turns the count into text, so setText receives a
            // string.
            tv_geshu.setText(referenceTraderCount.getData()+"");
        }else {
            ToastUtils.show(referenceTraderCount.getMsg());
        }

    }

}
