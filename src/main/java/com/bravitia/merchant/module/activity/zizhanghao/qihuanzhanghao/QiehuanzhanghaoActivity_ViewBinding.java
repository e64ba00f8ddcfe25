/*
 * Finds the account-switch screen's title bar, list and text view in a view tree and stores them
 * into the activity's fields. It also sends taps on the back row to the activity's onViewClicked.
 * unbind undoes both and may run only once. clBackView is kept only so that unbind can remove the
 * listener again.
 */
package com.bravitia.merchant.module.activity.zizhanghao.qihuanzhanghao;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Binds the title bar, the account list and the back row (onViewClicked).
 */
public class QiehuanzhanghaoActivity_ViewBinding implements Unbinder {
    private QiehuanzhanghaoActivity target;

    private View clBackView;

    public QiehuanzhanghaoActivity_ViewBinding(QiehuanzhanghaoActivity target) {
        // For an activity, the search starts from the window's decor view, so the content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public QiehuanzhanghaoActivity_ViewBinding(final QiehuanzhanghaoActivity target, View source) {
        this.target = target;

        // The abc id is read from the tuiconversation module's R class rather than the app's own
        // R, so the layout must contain a view with that id.
        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvFanhui = Utils.findRequiredViewAsType(source, R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cl_back, "method 'onViewClicked'");
        clBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QiehuanzhanghaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abc = null;
        target.rv = null;
        target.tvFanhui = null;

        clBackView.setOnClickListener(null);
        clBackView = null;
    }
}
