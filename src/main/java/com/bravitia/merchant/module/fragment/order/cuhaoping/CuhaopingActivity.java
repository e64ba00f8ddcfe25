/*
 * Displays the GetOrderPromoteInfo record for the order id passed as the intent extra "Id". The
 * user can send a pass, or a no-pass with one of three preset reasons picked from a bottom picker.
 * Presenter results arrive in the view callbacks. getOrderPromoteInfo redraws the audit text, the
 * action buttons, a countdown to the check-out time, the no-pass reason and the picture grid, all
 * driven by the record's status number. A pass or no-pass answered with code 0 reloads the record
 * after one second. The countdown timer lives in TimeCountDownUtil, keyed by the same id, and is
 * removed in onDestroy.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetOrderPromoteInfo;
import com.bravitia.merchant.bean.PromoteHighOpinionNoPass;
import com.bravitia.merchant.bean.PromoteHighOpinionPass;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ImageLoader;
import com.bravitia.merchant.utils.TimeCountDownUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.TosUtil;

public class CuhaopingActivity extends BaseActivity<CuhaopingPresenter> implements CuhaopingView {
    @BindView(R.id.tv_shenhejieguo)
    TextView tvShenhejieguo;
    @BindView(R.id.tv_shenhedaojishi)
    TextView tvShenhedaojishi;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.lin_shenhetishi)
    LinearLayout linShenhetishi;
    @BindView(R.id.tv_haopingpingzheng)
    TextView tvHaopingpingzheng;
    @BindView(R.id.tv_no_pics)
    TextView tvNoPics;
    @BindView(R.id.img_haopingtupian)
    TagFlowLayout imgHaopingtupian;
    @BindView(R.id.li_dibubuju)
    LinearLayout liDibubuju;
    @BindView(R.id.tv_shenheweitongguoyuanyin)
    TextView tvShenheweitongguoyuanyin;
    @BindView(R.id.lin_weitongguoyuanyin)
    LinearLayout linWeitongguoyuanyin;
    @BindView(R.id.llt_audit_result)
    LinearLayout lltAuditResult;
    /**
     * Built once in initListen and shown by the no-pass button. Its confirm button sends the
     * chosen reason.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * The three reasons added in loadData. The picker's selected index options1 is looked up in
     * this list, so the text that gets sent follows this order.
     */
    List<String> dataList = new ArrayList<>();
    private Context context;
    @Override
    protected CuhaopingPresenter initPresenter() {
        return new CuhaopingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuhaoping;
    }
    @Override
    protected void initView() {
        // Kept so the anonymous callbacks below can inflate views and build intents, since inside
        // them this is not the activity.
        context=this;
        BarUtils.setStatusBarLightMode(this,true);
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
        // Every request, and the countdown key, uses this same "Id" extra.
        presenter.GetOrderPromoteInfo(getIntent().getStringExtra("Id"));
        dataList.add("图片模糊不清");
        dataList.add("上传不是促好评的页面");
        dataList.add("虚假的好评凭证");
    }

    @Override
    protected void initListen() {
        // 未通过原因选择器
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String pickerContent = dataList.get(options1);

            // The reason text itself is sent, not its index.
            presenter.PromoteHighOpinionNoPass(getIntent().getStringExtra("Id"),pickerContent);

        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {

                    TextView tvSubmit = v.findViewById(R.id.tv_quding);


                    tvSubmit.setOnClickListener(v14 -> {
                        // returnData fires the select callback above with the current choice,
                        // which sends the no-pass request before the picker closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    TextView ivCancel = v.findViewById(R.id.tv_quxiao);
                    // Cancel only dismisses without calling returnData, so nothing is sent.
                    // Outside taps are turned off by setOutSideCancelable(false), so these two
                    // buttons are the only way to close the picker.
                    ivCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                })
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setOutSideCancelable(false)
                .build();
        pvCustomOptions.setPicker(dataList);//添加数据源
    }

    @OnClick({R.id.tv_tongguo, R.id.tv_butongguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tongguo:
                // Pass is sent at once; no-pass first needs a reason from the picker.
                presenter.PromoteHighOpinionPass(getIntent().getStringExtra("Id"));
                break;
            case R.id.tv_butongguo:
                pvCustomOptions.show();
                break;
        }
    }

    @Override
    public void getOrderPromoteInfo(GetOrderPromoteInfo getOrderPromoteInfo) {
        // The audit text is set first. The rest of this method switches sections on the same
        // status number.
        setAuditResultData(getOrderPromoteInfo);

        // Status 2, 3 or 4 enters this branch. Status 4 hides the action buttons here and, through
        // the check below, the countdown row too. Any other status hides both.
        if (getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() == 2
                ||getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() == 3
                ||getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() == 4) {
            if(getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() == 4){
                liDibubuju.setVisibility(View.GONE);
            }else {
                liDibubuju.setVisibility(View.VISIBLE);
            }
            //剩余时间
            if (getOrderPromoteInfo.getData().getPromoteHighOpinionStatus() < 4) {
                // Reached only for statuses 2 and 3.
                linShenhetishi.setVisibility(View.VISIBLE);



                // A ConfirmTime equal to this placeholder string skips the countdown and shows the
                // fixed red text in the else branch instead.
                if (!StringUtils.equals(getOrderPromoteInfo.getData().getConfirmTime(), "0001-01-01T00:00:00")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // The current time is formatted and re-parsed with the same pattern, so
                        // both times below have whole-second precision.
                        Date date1 = simpleDateFormat.parse(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                        // Milliseconds left until CheckOutTime, not ConfirmTime. For example, a
                        // check-out 2 days and 3 hours away gives 183,600,000.
                        long mss = simpleDateFormat.parse(AllUtils.covnDate(getOrderPromoteInfo.getData().getCheckOutTime())).getTime() - date1.getTime();
                        // Reloading the record, as happens after a pass or no-pass, starts no
                        // second timer for this id while one is still running.
                        if(!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id"))){
                            // A deadline that has already passed starts no timer and leaves
                            // tvDaojishi as it was.
                            if(mss>0){
                                // Ticks every 1000 ms for mss milliseconds. The tick's own
                                // arguments are not used.
                                TimeCountDownUtil.INSTANCE.put (getIntent().getStringExtra("Id"), mss, 1000, (i, b) -> {

                                    // Views are updated here, so the redraw is posted to the UI
                                    // thread.
                                    runOnUiThread(() -> {

                                        // Recomputed from the current clock on each tick rather
                                        // than counted down from mss. The first three values are
                                        // written in red, each followed by a unit label.
                                        int[] aa = clock(getOrderPromoteInfo.getData());
                                        SpanUtils.with(tvDaojishi)
                                                .append(aa[0] + "").setForegroundColor(getResources().getColor(R.color.fuzhuse_hong))
                                                .append(" 天 ").setForegroundColor(getResources().getColor(R.color.neirong))
                                                .append(aa[1] + "").setForegroundColor(getResources().getColor(R.color.fuzhuse_hong))
                                                .append(" 时 ").setForegroundColor(getResources().getColor(R.color.neirong))
                                                .append(aa[2] + "").setForegroundColor(getResources().getColor(R.color.fuzhuse_hong))
                                                .append(" 分 ").setForegroundColor(getResources().getColor(R.color.neirong))
                                                .create();
                                    });
                                    // The callback type requires a return value, so it returns
                                    // null.
                                    return null;
                                });
                            }
                        }


                    } catch (
                            Exception e)

                    {
                        // A parse failure only prints the trace, and the countdown text stays
                        // unchanged.
                        e.printStackTrace();
                    }

                } else {

                    tvDaojishi.setText("等待用户确认后3天");
                    tvDaojishi.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                }
            } else {
                linShenhetishi.setVisibility(View.GONE);
            }


        }
        else {
            liDibubuju.setVisibility(View.GONE);
            linShenhetishi.setVisibility(View.GONE);
        }
        // Only status 5 shows the no-pass reason stored on the record.
        if(getOrderPromoteInfo.getData().getPromoteHighOpinionStatus()==5){
            linWeitongguoyuanyin.setVisibility(View.VISIBLE);
            tvShenheweitongguoyuanyin.setText(getOrderPromoteInfo.getData().getHighOpinionNoPassedReason());
        }else {
            linWeitongguoyuanyin.setVisibility(View.GONE);
        }






        // The grid is rebuilt from getPics on every reload, and each picture gets its own inflated
        // view_imge ImageView.
        imgHaopingtupian.setAdapter(new TagAdapter<String>(getOrderPromoteInfo.getData().getPics()) {

            @Override
            public View getView(FlowLayout parent, int position, String o)

            {
                ImageView img = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_imge, imgHaopingtupian, false);
                ImageLoader.userIcon(img, o);
                return img;
            }

        });

        imgHaopingtupian.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(context, DutuxianshiActivity.class);
                // The whole picture list goes to DutuxianshiActivity, not the tapped position. The
                // cast requires the list from getPics to be an ArrayList.
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getOrderPromoteInfo.getData().getPics());
                startActivity(intent);
                return false;
            }
        });
        setPicsIsEmpty(getOrderPromoteInfo);
    }

    /**
     * 获取剩余时间
     */
    private int[] clock(GetOrderPromoteInfo.DataBean orderModel) {
        // Time left from now to CheckOutTime, with both passed as formatted strings and split by
        // AllUtils.countTimeWithColor.
        int[] aa = AllUtils.countTimeWithColor(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), AllUtils.covnDate(orderModel.getCheckOutTime()));

        return aa;
    }

    @Override
    public void promoteHighOpinionPass(PromoteHighOpinionPass promoteHighOpinionPass) {

        // Code 0 reloads the record after 1000 ms on the main looper. The server message is shown
        // as a toast for any code.
        if (promoteHighOpinionPass.getCode() == 0) {
            Handler handler=new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.GetOrderPromoteInfo(getIntent().getStringExtra("Id"));
                }
            }, 1000);

        }
        ToastUtils.show(promoteHighOpinionPass.getMsg());
    }

    @Override
    public void promoteHighOpinionNoPass(PromoteHighOpinionNoPass promoteHighOpinionNoPass) {
        // Same flow as a pass: on code 0 the record reloads after one second, and the toast is
        // shown in every case.
        if (promoteHighOpinionNoPass.getCode() == 0) {
            Handler handler=new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.GetOrderPromoteInfo(getIntent().getStringExtra("Id"));
                }
            }, 1000);

        }
        ToastUtils.show(promoteHighOpinionNoPass.getMsg());
    }

    /**
     * <p>设置审核结果数据
     *
     * @param highOpinionModel 促好评信息
     */
    private void setAuditResultData(GetOrderPromoteInfo highOpinionModel) {
        lltAuditResult.setVisibility(View.VISIBLE);//审核显示部分
        int status = highOpinionModel.getData().getPromoteHighOpinionStatus();
        // The color is reset first so a green or red color from an earlier status does not carry
        // over on reload.
        tvShenhejieguo.setTextColor(getResources().getColor(R.color.biaoti));
        String text = "";
        // Status 2 or 3, 4 or 6, 5, and 7 each get their own text. The text is green for 4 or 6
        // and red for 5 and 7. Any other status hides the whole block and leaves the text empty.
        if (status == 2 || status == 3) {
            text = "未审核";
        } else if (status == 4 || status == 6) {
            text = "通过";
            tvShenhejieguo.setTextColor(getResources().getColor(R.color.fuzhuse_lv));
        } else if (status == 5) {
            text = "未通过";
            tvShenhejieguo.setTextColor(getResources().getColor(R.color.fuzhuse_hong));

        } else if (status == 7) {
            text = "已退款";
            tvShenhejieguo.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
        } else {
            lltAuditResult.setVisibility(View.GONE);//审核部分隐藏
        }
        tvShenhejieguo.setText(text);
    }

    /**
     * 设置好评图片是否为空
     */
    private void setPicsIsEmpty(GetOrderPromoteInfo highOpinionModel) {
        // tvNoPics changes only for a present record whose picture list is null or empty.
        // Otherwise it keeps whatever the layout shows.
        if (highOpinionModel != null && highOpinionModel.getData() != null
                && (highOpinionModel.getData().getPics() == null || highOpinionModel.getData().getPics().isEmpty())) {
            tvNoPics.setText("师傅未上传促好评凭证");

            tvNoPics.setTextColor(getResources().getColor(R.color.fuzhuse_hong));//颜色设置为红色。
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this id's timer so it stops ticking once the screen is destroyed.
        TimeCountDownUtil.INSTANCE.remove (getIntent().getStringExtra("Id"));
    }
}
