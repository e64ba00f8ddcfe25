/*
 * List adapter for the menu in a bubble popup, showing each OptionMenu's title in a TextView. A
 * row is recycled when the offered view is already a TextView. Alignment comes from the isCenter
 * flag fixed at construction.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravitia.merchant.R;

import java.util.List;

import me.kareluo.ui.OptionMenu;

/**
 * 气泡弹窗里的菜单列表，每行显示一个 OptionMenu 的标题
 */
public class BubbleLayoutAdapter extends BaseAdapter {

    private final List<OptionMenu> menus;
    private final Context context;
    /**
     * true 时标题居中显示，否则靠左
     */
    private final boolean isCenter;

    public BubbleLayoutAdapter(List<OptionMenu> menus, Context context, boolean isCenter) {
        this.menus = menus;
        this.context = context;
        this.isCenter = isCenter;
    }

    @Override
    public int getCount() {
        // A null menu list reports zero rows, so the list never asks getItem or getView for a row.
        return menus == null ? 0 : menus.size();
    }

    @Override
    public OptionMenu getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // The recycled view is reused only when it is a TextView. Otherwise the row layout is
        // inflated, and its root is cast to TextView.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bubble_menu, parent, false);
        }
        textView.setText(getItem(position).getTitle());
        // Titles that are not centred sit at the start edge and are still centred vertically.
        textView.setGravity(isCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        return textView;
    }
}
