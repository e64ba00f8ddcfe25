/*
 * Keeps an integer amount between 1 and goodsStorage, shows it in a field that cannot be edited,
 * and lets the two buttons step it. Every path clamps the value first and then calls refresh.
 * refresh redraws the number and enables each button only while it can still move the amount. Only
 * button taps notify the listener.
 */
package com.bravitia.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitia.merchant.R;

/**
 * 维修数量加减控件：数量在 1 到可维修数量（goods_storage）之间，变化时回调
 */
public class WeixiuAmountView extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    /**
     * Upper bound, never below 1 because setGoods_storage clamps it.
     */
    private int goodsStorage = 1;
    private OnAmountChangeListener listener;
    private final EditText etAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;

    public WeixiuAmountView(Context context) {
        this(context, null);
    }

    public WeixiuAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.et_amount);
        // 数量只能用加减按钮改
        etAmount.setFocusable(false);
        btnDecrease = findViewById(R.id.btn_decrease);
        btnIncrease = findViewById(R.id.btn_increase);
        btnDecrease.setOnClickListener(v -> change(amount - 1));
        btnIncrease.setOnClickListener(v -> change(amount + 1));
        refresh();
    }

    /**
     * 可维修的最大数量
     */
    public void setGoods_storage(int goodsStorage) {
        // Lowering the bound also pulls the current amount down without calling the listener; for
        // example, amount 5 with storage set to 3 becomes 3, and a storage of 0 becomes 1.
        this.goodsStorage = Math.max(1, goodsStorage);
        if (amount > this.goodsStorage) {
            amount = this.goodsStorage;
        }
        refresh();
    }

    /**
     * 设置当前数量（不回调）
     */
    public void setIndex(int index) {
        amount = Math.max(1, Math.min(index, goodsStorage));
        refresh();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    private void change(int value) {
        int newAmount = Math.max(1, Math.min(value, goodsStorage));
        // A tap that clamps to the same value, such as increase at the upper bound, changes
        // nothing and sends no callback.
        if (newAmount == amount) {
            return;
        }
        amount = newAmount;
        refresh();
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    private void refresh() {
        etAmount.setText(String.valueOf(amount));
        btnDecrease.setEnabled(amount > 1);
        btnIncrease.setEnabled(amount < goodsStorage);
    }
}
