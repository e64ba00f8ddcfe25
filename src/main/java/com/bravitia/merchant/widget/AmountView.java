/*
 * Quantity stepper that keeps amount between 1 and goodsStorage. Clicks on minus and plus, and
 * typed text, all go through setAmountInternal. That method clamps the value, writes it back to
 * the field and enables or disables each button at its limit.
 */
package com.bravitia.merchant.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitia.merchant.R;

/**
 * 数量加减控件：- 数量 +，数量在 1 到上限之间
 */
public class AmountView extends LinearLayout {

    private int amount = 1;
    /**
     * Upper bound used by the clamp; it starts at Integer.MAX_VALUE, and nothing in this class
     * changes it.
     */
    private int goodsStorage = Integer.MAX_VALUE;
    private final EditText etAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.et_amount);
        btnDecrease = findViewById(R.id.btn_decrease);
        btnIncrease = findViewById(R.id.btn_increase);
        btnDecrease.setOnClickListener(v -> setAmountInternal(amount - 1));
        btnIncrease.setOnClickListener(v -> setAmountInternal(amount + 1));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone while editing, so the user can clear the field to
                // retype; amount keeps its previous value.
                if (s.length() == 0) {
                    return;
                }
                try {
                    amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // Text that is not an int, such as a number too large for int, resets to 1.
                    amount = 1;
                }
                // Writing the clamped text back fires afterTextChanged again, but the second pass
                // parses the same value and the equality check stops any further setText.
                setAmountInternal(amount);
            }
        });
        setAmountInternal(1);
    }

    private void setAmountInternal(int value) {
        amount = Math.max(1, Math.min(value, goodsStorage));
        String text = String.valueOf(amount);
        // Skipping setText when the text is unchanged ends the round trip with the watcher. For
        // example, typing "0" clamps to 1 and sets "1"; the watcher then parses 1, the texts
        // match, and it stops.
        if (!text.equals(etAmount.getText().toString())) {
            etAmount.setText(text);
            // Moves the cursor to the end after a rewrite so further typing appends.
            etAmount.setSelection(text.length());
        }
        // Minus is disabled at 1 and plus at goodsStorage, so a button click can never step past
        // the range.
        btnDecrease.setEnabled(amount > 1);
        btnIncrease.setEnabled(amount < goodsStorage);
    }
}
