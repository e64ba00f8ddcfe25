/*
 * Presenter for the referral screen: it builds a RecommandModel from the activity context and
 * hands each successful model result to the attached view. getReferenceCode and
 * referenceTraderCount each start one request, and each BaseObserver's onSuccess passes the
 * decoded bean to the matching TuijianView callback, which decides what to show.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli;

import androidx.fragment.app.FragmentActivity;

import com.bravitia.merchant.bean.GetReferenceCode;
import com.bravitia.merchant.bean.ReferenceTraderCount;
import com.bravitia.merchant.model.IRecommandModel;
import com.bravitia.merchant.model.RecommandModel;

import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;

public class TuijianPresenter extends BasePresenter<TuijianView> implements TuijianView {
    IRecommandModel recommandModel;

    public TuijianPresenter(FragmentActivity context) {
        // The anonymous TuijianView needs no overrides because every TuijianView method has a
        // default body.
        super(context, new TuijianView() {
        });
        init(context);
    }

    private void init(FragmentActivity context) {
        // Takes its context from the base class's getContext(); the model must exist before either
        // request method runs, and the constructor guarantees that.
        recommandModel = new RecommandModel((FragmentActivity) getContext());
    }


    public void getReferenceCode() {
        recommandModel.getReferenceCode(new BaseObserver<GetReferenceCode>() {
            @Override
            public void onSuccess(GetReferenceCode getReferenceCode) {
                getBaseView().getReferenceCode(getReferenceCode);
            }
        });
    }


    public void referenceTraderCount() {
        recommandModel.referenceTraderCount(new BaseObserver<ReferenceTraderCount>() {
            @Override
            public void onSuccess(ReferenceTraderCount referenceTraderCount) {
                getBaseView().referenceTraderCount(referenceTraderCount);
            }
        });
    }
}
