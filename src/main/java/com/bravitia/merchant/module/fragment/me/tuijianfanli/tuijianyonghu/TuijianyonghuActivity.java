/*
 * Shows the platform's revenue-share rates for referrals. Once loadData runs, it sends a single
 * GET request and writes the reply into styled text views and a list of direct-share entries.
 * initView must run first, because the success callback uses the adapter and context that it sets.
 * The request is made directly in this class, since initPresenter returns no presenter. The
 * underlined link opens TuijianfanliActivity.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.tuijianyonghu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.TuijiantishiAdapter;
import com.bravitia.merchant.bean.RevenueShare;
import com.bravitia.merchant.module.fragment.me.tuijianfanli.TuijianfanliActivity;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class TuijianyonghuActivity extends BaseActivity {


    @BindView(R.id.tv_tuiijan0)
    TextView tvTuiijan0;
    @BindView(R.id.tv_tuiijan3)
    TextView tvTuiijan3;
    @BindView(R.id.tv_tishi1)
    TextView tv_tishi1;
    @BindView(R.id.tv_tishi2)
    TextView tv_tishi2;
    @BindView(R.id.tv_fencheng)
    TextView tv_fencheng;
    @BindView(R.id.tv_chakanwodetuijian)
    TextView tv_chakanwodetuijian;
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Created empty in initView; onSuccess later swaps in the server's direct-share rows.
     */
    private TuijiantishiAdapter tuijiantishiAdapter;
    /**
     * Set in initView so the anonymous HTTP callback can look up color resources without holding
     * its own reference to the activity.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijianyonghu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // There is no presenter, so nothing in this class may use one; all data comes from
        // RevenueShare().
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // SpanUtils rebuilds the whole text of the view, so the underlined label replaces whatever
        // the layout set.
        SpanUtils.with(tv_chakanwodetuijian).append("我的推荐码>>").setUnderline().create();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given null data and is filled by setNewData once a successful reply
        // arrives.
        tuijiantishiAdapter = new TuijiantishiAdapter(null);
        rv.setAdapter(tuijiantishiAdapter);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

        // The only data load on this screen; until it succeeds, every view shows its layout
        // default.
        RevenueShare();
    }


    /**
     * The request carries the stored token as a bearer header. On failure onError shows the error
     * message as a toast, and the views keep whatever the layout shows.
     */
    private void RevenueShare() {
        EasyHttp.get("api/Marketing/RevenueShare")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("type", "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        RevenueShare revenueShare = GsonUtils.fromJson(t, RevenueShare.class);
                        // A code of 0 means success; any other code goes to the else branch, which
                        // shows the server's msg as a toast and leaves the views untouched.
                        if (revenueShare.getCode() == 0) {
                            SpanUtils.with(tv_fencheng).append("平台受益").append("分成").setFontSize(15, true).setForegroundColor(context.getResources().getColor(R.color.huang_FFDF2C)).create();
                            // Only the first direct-share entry feeds the headline. For example,
                            // share 10 gives "可享" + "10%" + "分成", with "10%" at 15dp (the true
                            // flag means dp) in the yellow color.
                            SpanUtils.with(tv_tishi1).append("可享").append(revenueShare.getData().getDirectShares().get(0).getShare() + "%").setFontSize(15, true).setForegroundColor(context.getResources().getColor(R.color.huang_FFDF2C)).append("分成").create();
                            SpanUtils.with(tv_tishi2).append("再享").append(revenueShare.getData().getIndirectShare() + "%").setFontSize(15, true).setForegroundColor(context.getResources().getColor(R.color.huang_FFDF2C)).append("分成").create();
                            // The whole direct-share list replaces any rows already in the
                            // adapter.
                            tuijiantishiAdapter.setNewData(revenueShare.getData().getDirectShares());
                            // If ObjectUtils.isEmpty says the indirect share is null or empty, the
                            // detail line is hidden. Otherwise the line shows that percentage in
                            // bold.
                            if (!ObjectUtils.isEmpty(revenueShare.getData().getIndirectShare())){
                                SpanUtils.with(tvTuiijan3).append("被推荐用户再推荐用户，获得再推荐用户交易成功平台收益分成").append(revenueShare.getData().getIndirectShare() + "%").setBold().setForegroundColor(context.getResources().getColor(R.color.neirong)).create();
                            }else{
                                tvTuiijan3.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtils.show(revenueShare.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }


    @OnClick(R.id.tv_chakanwodetuijian)
    public void onViewClicked() {
        // Starts the target screen with no extras; this activity stays on the back stack.
        ActivityUtils.startActivity(TuijianfanliActivity.class);
    }
}
