/* Stand-in for XBanner (com.stx.xhb.androidx): a ViewPager banner of image pages that loops and can
 * play by itself, written for this app from its callers; not the library's code. The app loads each
 * page's image (loadImage) and hears taps (setOnItemClickListener). */
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final int AUTO_PLAY_INTERVAL = 3000;
    /** Pages the pager pretends to have when it loops, so it can turn either way for a long time. */
    private static final int LOOP_PAGES = 10000;

    private final ViewPager pager;
    private final ImageView placeholder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlayAble = true;
    private boolean allowUserScrollable = true;
    private boolean playing;

    /**
     * Each tick turns one page forward and schedules itself again after 3000 ms. It stops once
     * playing is cleared or the banner has one page or fewer.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (playing && data.size() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // With user scrolling off, the pager neither intercepts nor handles touches, so
                // swipes do nothing while taps still reach the page's click listener.
                return allowUserScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return allowUserScrollable && super.onTouchEvent(ev);
            }
        };
        pager.setAdapter(new BannerPagerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholder = new ImageView(context);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholder.setVisibility(GONE);
    }

    /** The image shown while there is no page. */
    public void setBannerPlaceholderImg(int placeholderRes, ImageView.ScaleType scaleType) {
        placeholder.setScaleType(scaleType);
        placeholder.setImageResource(placeholderRes);
        placeholder.setVisibility(data.isEmpty() ? VISIBLE : GONE);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        this.allowUserScrollable = allowUserScrollable;
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        placeholder.setVisibility(data.isEmpty() ? VISIBLE : GONE);
        pager.getAdapter().notifyDataSetChanged();
        // 循环时从中间开始，左右都能滑动
        pager.setCurrentItem(data.size() > 1 ? LOOP_PAGES / 2 - (LOOP_PAGES / 2) % data.size() : 0, false);
        if (autoPlayAble) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        playing = autoPlayAble && data.size() > 1;
        if (playing) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size() > 1 ? LOOP_PAGES : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int pagerPosition) {
            // Maps a loop position to a data index: with 3 pages, position 4999 shows index 1.
            // Position is modulo data size, which is never 0 here, because getCount is 0 when
            // there is no data.
            final int position = pagerPosition % data.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final BaseBannerInfo model = data.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, imageView, position);
            }
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so new data
            // reloads all images through loadBanner.
            return POSITION_NONE;
        }
    }
}
