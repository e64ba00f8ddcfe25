/*
 * Looks up the three views that YinanwentiActivity uses, stores them in its fields, and clears
 * those fields on unbind. The one-argument constructor searches the activity's window decor view.
 * Unbind works only once: it nulls target, and a second call throws.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class YinanwentiActivity_ViewBinding implements Unbinder {
    private YinanwentiActivity target;

    public YinanwentiActivity_ViewBinding(YinanwentiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YinanwentiActivity_ViewBinding(YinanwentiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view
        // is not of the given class, so a layout mismatch shows up as soon as the binding is
        // built.
        target.wvTechContent = Utils.findRequiredViewAsType(source, R.id.wv_tech_content, "field 'wvTechContent'", WebView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_webview, "field 'mProgressbar'", ProgressBar.class);
        // This id is resolved from the tuiconversation module's R class rather than the app's own
        // R.
        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    }

    @Override
    public void unbind() {
        YinanwentiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvTechContent = null;
        target.mProgressbar = null;
        target.abc = null;
    }
}
