/*
 * Full-screen pager over images followed by videos. The URL lists come from the intent extras
 * "图片地址" and "视频地址", and the pager opens at the "index" extra. A counter shows "current/total",
 * where total is the image count plus the video count. The touch overrides catch
 * IllegalArgumentException from the touch pipeline instead of letting it escape.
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
import com.bravitia.merchant.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

public class DutuxianshiActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.aiv_back)
    AppCompatImageView aiv_back;

    @Override
    protected void initView() {
        //上下文
        context=this;
        TosUtil.tosInit(this);
        // Pushes the counter and back button below the status bar, since the page is drawn with a
        // coloured status bar behind them.
        BarUtils.addMarginTopEqualStatusBarHeight(tvNum);
        BarUtils.addMarginTopEqualStatusBarHeight(aiv_back);
        BarUtils.setStatusBarColor(DutuxianshiActivity.this, getResources().getColor(R.color.toast_bg));
        // Defaults to page 0 when the caller passes no index.
        int index=getIntent().getIntExtra("index",0);
        PhotoPagerAdapter photoPagerAdapter=new PhotoPagerAdapter(DutuxianshiActivity.this,getSupportFragmentManager(),getIntent().getStringArrayListExtra("图片地址"),getIntent().getStringArrayListExtra("视频地址"));
        viewpager.setAdapter(photoPagerAdapter);
        viewpager.setCurrentItem(index);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The total is re-read from the intent on each scroll callback. Example: 3 images
                // and 2 videos at position 0 show "1/5".
                int size = getIntent().getStringArrayListExtra("图片地址").size();
                if (getIntent().getStringArrayListExtra("视频地址")!=null){
                    ArrayList<String>vidio=getIntent().getStringArrayListExtra("视频地址");
                    // A missing or empty video list adds nothing, so the total is then just the
                    // image count.
                    if (vidio!=null&&vidio.size()>0){
                        size+=vidio.size();
                    }
                }
                tvNum.setText(String.valueOf(position+1)+"/"+size);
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
        // The event is reported as not handled when the exception was caught.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Unlike onTouchEvent, a caught exception here reports the event as consumed. It is
        // therefore not passed on further.
        return true;
    }
}
