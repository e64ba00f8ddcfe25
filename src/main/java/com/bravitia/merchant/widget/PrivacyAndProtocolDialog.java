/*
 * Shows a consent dialog that cannot be cancelled by back press or outside tap, with three
 * coloured, tappable phrases in its body text. Each phrase opens an activity and passes it a fixed
 * label. Agreeing runs the app's SDK setup, stores the consent preference, reports BUTTON_POSITIVE
 * to the optional listener and closes the dialog. The first refusal reports BUTTON_NEGATIVE and
 * replaces the body with a second wording whose links open a web view screen. The isReject flag
 * carries that state between clicks, so a second refusal ends the process. The constructor builds
 * the whole first view, so show or show(listener) can follow at once.
 */
package com.bravitia.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ut.mini.core.appstatus.UTMCAppStatusMonitor;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.QbApp;
import com.bravitia.merchant.module.activity.webview.WebViewNativeActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiActivity;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;

public class PrivacyAndProtocolDialog extends Dialog implements View.OnClickListener {

    /**
     * Creates a new dialog on each call; no instance is kept.
     */
    public static PrivacyAndProtocolDialog getInstance(FragmentActivity mActivity) {
        return new PrivacyAndProtocolDialog(mActivity);
    }

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAgree;
    private TextView tvCancel;
    /**
     * Stays false until the first cancel tap; after that, the next cancel tap ends the process
     * instead of showing the reject text again.
     */
    private boolean isReject;
    /**
     * Set only through show(listener), so it stays null when plain show() is used; the click
     * handler checks it before each call.
     */
    private DialogInterface.OnClickListener listener;

    public PrivacyAndProtocolDialog(Context context) {
        super(context);
        // The layout must be set before init runs, because findViewById looks only in the content
        // view set here.
        setContentView(R.layout.dialog_privacy_and_protocol);
        init();
    }

    private void init() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvAgree = findViewById(R.id.tv_agree);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // LinkMovementMethod is what passes taps to the ClickableSpan objects set in initData;
        // without it the phrases are coloured but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setIncludeFontPadding(false);
        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.login_privacy_and_protocol_dialog_title);
        String iprotocol = getContext().getString(R.string.login_privacy_and_protocol_dialog_protocol);
        String iprivacy = getContext().getString(R.string.login_privacy_and_protocol_dialog_privacy);
        String ithirdPartSafety = getContext().getString(R.string.login_privacy_and_protocol_dialog_third_part_safety);
        // The content resource is a format string with three placeholders, filled in order by the
        // protocol, privacy and third-party texts.
        String itext = String.format(getContext().getString(R.string.login_privacy_and_protocol_dialog_content), iprotocol, iprivacy, ithirdPartSafety);
        // indexOf returns the first occurrence, so each span covers the first place its phrase
        // appears; for example, a 6-character phrase found at index 10 is spanned over [10, 16).
        int ipStart = itext.indexOf(iprotocol);
        int ipvStart = itext.indexOf(iprivacy);
        int ithirdPartSafetyStart = itext.indexOf(ithirdPartSafety);
        SpannableString span = new SpannableString(itext);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), ipStart, ipStart + iprotocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), ipvStart, ipvStart + iprivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), ithirdPartSafetyStart, ithirdPartSafetyStart + ithirdPartSafety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Uses the same range as the protocol colour span, so that phrase is both coloured and
        // tappable.
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off ClickableSpan's default underline, so the phrases are shown only by
                // their colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent  intent=new Intent(getContext(), YinanwentiActivity.class);
                // The three spans differ only in the label value passed under this key.
                intent.putExtra("恩呀","小象班班服务协议");
                getContext().startActivity(intent);


            }
        }, ipStart, ipStart + iprotocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent  intent=new Intent(getContext(), YinanwentiActivity.class);
                intent.putExtra("恩呀","小象班班隐私政策");
                getContext().startActivity(intent);

            }
        }, ipvStart, ipvStart + iprivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent  intent=new Intent(getContext(), YinanwentiActivity.class);
                intent.putExtra("恩呀","小象班班安全协议");
                getContext().startActivity(intent);

            }
        }, ithirdPartSafetyStart, ithirdPartSafetyStart + ithirdPartSafety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(span);
        // A transparent highlight stops the TextView from drawing a coloured background behind a
        // link while it is pressed.
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Builds the title and body from the reject resources in the same way as initData, on the same
     * views, so the first text is replaced in place; it also relabels the cancel button.
     */
    private void includeRejectData() {
        tvTitle.setText(R.string.login_privacy_and_protocol_dialog_reject_title);
        String iprotocol = getContext().getString(R.string.login_privacy_and_protocol_dialog_protocol);
        String iprivacy = getContext().getString(R.string.login_privacy_and_protocol_dialog_privacy);
        String ithirdPartSafety = getContext().getString(R.string.login_privacy_and_protocol_dialog_third_part_safety);
        String itext = String.format(getContext().getString(R.string.login_privacy_and_protocol_dialog_reject_content), iprotocol, iprivacy, ithirdPartSafety);
        int ipStart = itext.indexOf(iprotocol);
        int ipvStart = itext.indexOf(iprivacy);
        int ithirdPartSafetyStart = itext.indexOf(ithirdPartSafety);
        SpannableString span = new SpannableString(itext);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), ipStart, ipStart + iprotocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), ipvStart, ipvStart + iprivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), ithirdPartSafetyStart, ithirdPartSafetyStart + ithirdPartSafety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // In the reject wording, the links open WebViewNativeActivity with a "type" extra
                // instead of the activity used in initData.
                Intent i = new Intent(getContext(), WebViewNativeActivity.class);
                i.putExtra("type", "小象班班服务协议");
                getContext().startActivity(i);
            }
        }, ipStart, ipStart + iprotocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent i = new Intent(getContext(), WebViewNativeActivity.class);
                i.putExtra("type", "小象班班隐私政策");
                getContext().startActivity(i);
            }
        }, ipvStart, ipvStart + iprivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent i = new Intent(getContext(), WebViewNativeActivity.class);
                i.putExtra("type", "小象班班安全协议");
                getContext().startActivity(i);
            }
        }, ithirdPartSafetyStart, ithirdPartSafetyStart + ithirdPartSafety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(span);
        tvContent.setHighlightColor(Color.TRANSPARENT);
        // Only the cancel label changes; the agree button keeps its text.
        tvCancel.setText(R.string.login_privacy_and_protocol_dialog_reject_cancel);
    }

    @Override
    public void show() {
        // The transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        // With both flags off, back presses and outside taps cannot close the dialog; it closes
        // only through its two buttons.
        setCancelable(false);
        super.show();
    }

    public void show(DialogInterface.OnClickListener listener) {
        // The listener is stored before showing, so any later button click can report to it.
        this.listener = listener;
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // SDK setup runs only after the user agrees; UTMCAppStatusMonitor is then told an
                // activity started, with null passed as the activity.
                QbApp.getInstance().initSDK();
                UTMCAppStatusMonitor.getInstance().onActivityStarted(null);

                // Stores false under privacy_and_protocol_enable once the user agrees.
                PreferencesHelper.putBoolean(getContext(),"privacy_and_protocol_enable",false);
                if (listener != null) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                // This branch is reached only on a cancel tap made after the reject wording is
                // already shown.
                if (isReject) {
                    // second refusal: close the app
                    dismiss();
                    // dismiss runs first so the window closes, then the process is killed and
                    // System.exit follows.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    // Sets the flag first, so the next cancel tap takes the exit branch; the
                    // dialog stays open and shows the reject wording.
                    isReject = true;
                    if (listener != null) {
                        listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    includeRejectData();
                }
                break;
        }
    }
}
