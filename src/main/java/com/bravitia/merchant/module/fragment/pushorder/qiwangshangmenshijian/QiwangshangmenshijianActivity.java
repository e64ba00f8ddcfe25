/*
 * Lets the user pick an expected visit date and time slot. loadData builds seven day rows starting
 * today, and fillTimes builds the slot rows for whichever day is checked. confirm hands the chosen
 * pair to the Router receiver and then closes. Both lists are owned here and shared with their
 * adapters, so check flips flags in place and the adapters are redrawn with notifyDataSetChanged.
 */
package com.bravitia.merchant.module.fragment.pushorder.qiwangshangmenshijian;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.Qiwangshijian;
import com.bravitia.merchant.router.Qiwangshangmenshijan;
import com.bravitia.merchant.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * 期望上门时间：左边选日期（今天起 7 天），右边选时段，确定后通过 Router 的
 * Qiwangshangmenshijan 回调把 "yyyy-MM-dd HH:mm-HH:mm" 交给登记了回调的页面并关闭。
 */
public class QiwangshangmenshijianActivity extends BaseActivity<MvpPresenter> {

    /**
     * 可选的时段，两小时一段
     */
    private static final String[] TIME_SLOTS = {"08:00-10:00", "10:00-12:00", "12:00-14:00",
            "14:00-16:00", "16:00-18:00", "18:00-20:00"};
    /**
     * This array is indexed by Calendar.DAY_OF_WEEK minus 1, because SUNDAY is 1. A Sunday
     * therefore gives index 0, 周日.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * These lists are handed to the adapters as their data, so edits made here show up after a
     * notify.
     */
    private final List<Qiwangshijian> days = new ArrayList<>();
    private final List<Qiwangshijian> times = new ArrayList<>();
    private BaseQuickAdapter<Qiwangshijian, BaseViewHolder> dayAdapter;
    private BaseQuickAdapter<Qiwangshijian, BaseViewHolder> timeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiwangshangmenshijian;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ActionBarCommon abc = findViewById(R.id.abc);
        abc.getTitleTextView().setText("期望上门时间");
        abc.getLeftIconView().setOnClickListener(v -> finish());
        RecyclerView rvDay = findViewById(R.id.rv_day);
        RecyclerView rvTime = findViewById(R.id.rv_time);
        rvDay.setLayoutManager(new LinearLayoutManager(this));
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        dayAdapter = new CheckAdapter();
        timeAdapter = new CheckAdapter();
        rvDay.setAdapter(dayAdapter);
        rvTime.setAdapter(timeAdapter);
    }

    @Override
    protected void initListen() {
        // Choosing another day rebuilds the slots. This also drops any slot already picked,
        // because fillTimes creates new unchecked rows.
        dayAdapter.setOnItemClickListener((adapter, view, position) -> {
            check(days, position);
            dayAdapter.notifyDataSetChanged();
            fillTimes();
        });
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            check(times, position);
            timeAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_queding).setOnClickListener(v -> confirm());
    }

    @Override
    protected void loadData() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat labelFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // The calendar advances one day per pass, so i is the offset from today. Only offsets 2 to
        // 6 use a weekday name; for example, when started on a Friday, i = 2 is Sunday and reads
        // 周日.
        for (int i = 0; i < 7; i++) {
            Qiwangshijian day = new Qiwangshijian();
            if (i == 0) {
                day.setDangqianjishi("今天");
            } else if (i == 1) {
                day.setDangqianjishi("明天");
            } else {
                day.setDangqianjishi(WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            }
            day.setJishi(labelFormat.format(calendar.getTime()));
            day.setShijian(dateFormat.format(calendar.getTime()));
            // Today starts checked, so after loading a day is selected before any tap.
            day.setCheck(i == 0);
            days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayAdapter.setNewInstance(days);
        fillTimes();
    }

    /**
     * 今天只列出还没开始的时段，其他日期列出全部
     */
    private void fillTimes() {
        times.clear();
        // The slot filter applies only when the first row, today, is the checked one.
        boolean today = !days.isEmpty() && days.get(0).isCheck();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (String slot : TIME_SLOTS) {
            int start = Integer.parseInt(slot.substring(0, 2));
            // A slot is dropped once its start hour has been reached. At 10:30, hour is 10, so
            // 08:00-10:00 and 10:00-12:00 are skipped and the list starts at 12:00. From 18:00 on,
            // today has no slots, and confirm can only show the prompt.
            if (today && start <= hour) {
                continue;
            }
            Qiwangshijian time = new Qiwangshijian();
            time.setDangqianjishi(slot);
            time.setShijian(slot);
            times.add(time);
        }
        timeAdapter.setNewInstance(times);
        // From the second fill on the adapter already holds this same list, which setNewInstance skips.
        timeAdapter.notifyDataSetChanged();
    }

    private void check(List<Qiwangshijian> list, int position) {
        // Exactly one row ends up checked; a position outside the list leaves none checked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == position);
        }
    }

    private void confirm() {
        Qiwangshijian day = null;
        // This takes the last checked row; check keeps at most one.
        for (Qiwangshijian d : days) {
            if (d.isCheck()) {
                day = d;
            }
        }
        Qiwangshijian time = null;
        for (Qiwangshijian t : times) {
            if (t.isCheck()) {
                time = t;
            }
        }
        if (day == null || time == null) {
            ToastUtils.show("请选择期望上门时间");
            return;
        }
        // The value is the day's yyyy-MM-dd, a space, then the slot, such as yyyy-MM-dd
        // 14:00-16:00.
        Router.instance().getReceiver(Qiwangshangmenshijan.class).qiwangshangmenshijan(day.getShijian() + " " + time.getShijian());
        finish();
    }

    /**
     * 日期与时段共用的行：选中的行高亮
     */
    private static class CheckAdapter extends BaseQuickAdapter<Qiwangshijian, BaseViewHolder> {

        CheckAdapter() {
            super(R.layout.item_qiwangshijian);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Qiwangshijian item) {
            holder.setText(R.id.tv_title, item.getDangqianjishi());
            TextView content = holder.getView(R.id.tv_content);
            // Only day rows set Jishi, so slot rows hide the second line.
            if (item.getJishi() != null) {
                content.setVisibility(View.VISIBLE);
                content.setText(item.getJishi());
            } else {
                content.setVisibility(View.GONE);
            }
            // Checked rows get blue text on a white background; other rows get dark grey text on a
            // transparent background.
            holder.setTextColor(R.id.tv_title, item.isCheck() ? Color.parseColor("#1677FF") : Color.parseColor("#333333"));
            holder.getView(R.id.ll_item).setBackgroundColor(item.isCheck() ? Color.WHITE : Color.TRANSPARENT);
        }
    }
}
