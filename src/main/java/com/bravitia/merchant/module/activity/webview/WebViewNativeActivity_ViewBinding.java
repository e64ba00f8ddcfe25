/*
 * Finds the activity's web view, progress bar and action bar by id inside a root view and assigns
 * them to the activity's fields; the root is the window's decor view unless one is passed in.
 * unbind sets those fields back to null and can run only once.
 */
package com.bravitia.merchant.module.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class WebViewNativeActivity_ViewBinding implements Unbinder {
  private WebViewNativeActivity target;

  public WebViewNativeActivity_ViewBinding(WebViewNativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewNativeActivity_ViewBinding(WebViewNativeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_webview, "field 'mProgressbar'", ProgressBar.class);
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
  }

  @Override
  public void unbind() {
    WebViewNativeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.mProgressbar = null;
    target.abc = null;
  }
}
