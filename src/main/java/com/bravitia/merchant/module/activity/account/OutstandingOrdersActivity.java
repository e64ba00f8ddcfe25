/*
 * Shows the IDs of unfinished orders that prevent account cancellation. initView creates a string
 * list, hands it to the adapter and wires up the RecyclerView. initData then observes the view
 * model's check result and requests it. When the payload holds at least one ID, the header shows
 * the count and the list is refilled and redrawn. Each row's copy button puts its ID on the
 * clipboard, and the contact button opens the service center.
 */
package com.bravitia.merchant.module.activity.account;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.OutstandingOrdersAdapter;
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity;
import com.bravitia.merchant.bean.CheckCancelAccountBean;
import com.bravitia.merchant.databinding.ActivityOutstandingOrdersBinding;
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.viewmodel.CancelAccountViewModel;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.Allutils;

/**
 *  未完结订单列表
 */
public class OutstandingOrdersActivity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityOutstandingOrdersBinding> {

    private List<String> beanList;
    private OutstandingOrdersAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outstanding_orders;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        beanList = new ArrayList<>();
        adapter = new OutstandingOrdersAdapter(beanList);
        // position is used as an index into beanList. The list is refilled only right before
        // notifyDataSetChanged, so the two stay aligned.
        adapter.setOnItemChildClickListener((adapter1, view, position) ->{
            if (view.getId() == R.id.tv_copy){
                Allutils.SystemCopy(this,beanList.get(position));
                ToastUtils.show("复制成功");
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Unlike the cancellation page, this observer does not check isOk. It relies on data being
        // present and isSuccess being true.
        mViewModel.liveDataCheck.observe(this, checkCancelAccountBeanBaseLiveDataWrapper -> {
            if (checkCancelAccountBeanBaseLiveDataWrapper == null){
                return;
            }
            if (checkCancelAccountBeanBaseLiveDataWrapper.data == null){
                return;
            }
            if (!checkCancelAccountBeanBaseLiveDataWrapper.data.isSuccess()){
                return;
            }
            CheckCancelAccountBean.PayloadBean payload = checkCancelAccountBeanBaseLiveDataWrapper.data.getPayload();
            if (payload == null){
                return;
            }
            if (payload.getInProgressOrderIds() == null){
                return;
            }
            // An empty or missing ID list returns early, so the header text and the list keep
            // whatever they showed before.
            if (payload.getInProgressOrderIds().size() <= 0){
                return;
            }
            // With three IDs the header reads "您的账号有 3 笔订单未完结…", with the 3 in bold deep orange.
            SpanUtils.with(binding.tvTopCue)
                    .append("您的账号有 ")
                    .append(payload.getInProgressOrderIds().size() + "")
                    .setForegroundColor(ContextCompat.getColor(this,R.color.orangeDeep))
                    .setBold()
                    .append(" 笔订单未完结，请等所有订单完结后，再申请注销账号呦")
                    .create();
            // Clearing first makes each new emission replace the list instead of appending to it.
            beanList.clear();
            if (checkCancelAccountBeanBaseLiveDataWrapper.data.getPayload() != null){
                if (payload.getInProgressOrderIds().size() > 0){
                    beanList.addAll(payload.getInProgressOrderIds());
                }
            }
            adapter.notifyDataSetChanged();
        });
        // The request is made after the observer is registered.
        mViewModel.getCheckCancelAccount();
    }

    @Override
    protected void onBoundViewModel() {
        binding.setClick(new ClickEvent());
    }

    public class ClickEvent {
        public void contactCustomerService(){
            // Customer service is the way out for users whose orders block cancellation.
            ActivityUtils.startActivity(ServiceCenterActivity.class);
        }
    }
}
