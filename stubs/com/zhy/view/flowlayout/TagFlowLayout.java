/* Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout whose children come from a TagAdapter
 * and can be selected by tapping, written for this app from its callers; not the library's code.
 * XML attribute (res/values/stubs-views.xml): max_select, the most tags selected at once (-1, the
 * default: no limit; 1: tapping another tag moves the selection; 0: tapping selects nothing). */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.bravitia.merchant.R;

import java.util.Set;
import java.util.TreeSet;

/**
 * Tag views from the adapter are added as they are, not wrapped in the library's checkable
 * container, and every rebuild (setAdapter or the adapter's setSelectedList) reapplies the
 * adapter's pre-checked positions. A tap toggles the tag under the max_select limit before the
 * click listener runs; unlike the library, the selection is not kept across an instance-state
 * restore.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private final int maxSelect;
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this::changeAdapter);
        selected.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** The positions selected now, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        TagAdapter adapter = tagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(v -> {
                toggle(v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            if (preChecked.contains(i)) {
                select(tagView, i);
            } else {
                tagView.setSelected(false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void select(View view, int position) {
        view.setSelected(true);
        selected.add(position);
        tagAdapter.onSelected(position, view);
    }

    @SuppressWarnings("unchecked")
    private void unselect(View view, int position) {
        view.setSelected(false);
        selected.remove(position);
        tagAdapter.unSelected(position, view);
    }

    private void toggle(View view, int position) {
        if (selected.contains(position)) {
            unselect(view, position);
            return;
        }
        if (maxSelect == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            unselect(getChildAt(old), old);
            select(view, position);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            select(view, position);
        }
    }
}
