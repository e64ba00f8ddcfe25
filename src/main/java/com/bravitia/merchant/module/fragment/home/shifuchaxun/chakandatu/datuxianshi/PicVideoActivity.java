/*
 * Full-screen pager over an order's pictures and videos. It reads a serialized PicVideoBean from
 * the "picVideoBean" extra, copies its orderPic list into a local list, and gives that list to
 * PicVideoPagerAdapter. The pager opens at the "index" extra. It reuses the same layout,
 * status-bar setup, counter and touch-exception handling as the plain image pager, but takes its
 * items from the bean instead of URL lists.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.PicVideoPagerAdapter;
import com.bravitia.merchant.bean.OrderListBean;
import com.bravitia.merchant.bean.PicVideoBean;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

public class PicVideoActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.aiv_back)
    AppCompatImageView aiv_back;
    /**
     * Local copy of the bean's items. It is shared by the adapter and the counter, so the two
     * always use the same size.
     */
    List<OrderListBean.RowsBean.OrderPic> orderPic;

    @Override
    protected void initView() {
        //上下文
        context=this;
        TosUtil.tosInit(this);
        BarUtils.addMarginTopEqualStatusBarHeight(tvNum);
        BarUtils.addMarginTopEqualStatusBarHeight(aiv_back);
        BarUtils.setStatusBarColor(PicVideoActivity.this, getResources().getColor(R.color.toast_bg));
        int index=getIntent().getIntExtra("index",0);
        // A new list is filled from the bean, rather than using the bean's list itself.
        orderPic= new ArrayList<>();
        PicVideoBean picVideoBean = (PicVideoBean) getIntent().getSerializableExtra("picVideoBean");
        orderPic.addAll(picVideoBean.orderPic);
        PicVideoPagerAdapter photoPagerAdapter=new PicVideoPagerAdapter(PicVideoActivity.this,getSupportFragmentManager(),orderPic);
        viewpager.setAdapter(photoPagerAdapter);
        viewpager.setCurrentItem(index);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Counter text is 1-based. Example: position 2 of 4 items shows "3/4".
                tvNum.setText(String.valueOf(position+1)+"/"+orderPic.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with DutuxianshiActivity, which provides the same viewpager, tv_num
        // and aiv_back ids.
        return R.layout.activity_datuxianshi;
    }

    @Override
    protected void initListen() {

        aiv_back.setOnClickListener(v -> finish());
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reports the event as unhandled after a caught IllegalArgumentException.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // After a caught IllegalArgumentException, the event is reported as consumed.
        return true;
    }
}
