/*
 * Screen where a merchant requests an inspection repair for items of an after-sales order. It
 * loads the order's items and phone numbers, lets the user tick items, enter a reason and contact
 * phone, choose a visit time and attach up to nine pictures. On submit it validates the form,
 * uploads each picture through the presenter, and gathers the returned URLs. When the URL count
 * equals the picture count, it posts the request. On success it opens the service detail screen
 * for the new record.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.adapter.GridImageTuiAdapter;
import com.bravitia.merchant.adapter.WeixiuAdapter;
import com.bravitia.merchant.bean.AddCustomerService;
import com.bravitia.merchant.bean.GetActivistOrderList;
import com.bravitia.merchant.bean.GoodsImg;
import com.bravitia.merchant.bean.OrderList;
import com.bravitia.merchant.dialog.NewBottomSheetDialog;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.bravitia.merchant.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import com.bravitia.merchant.router.Qiwangshangmenshijan;
import com.bravitia.merchant.router.Sangpinmoban;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.FullyGridLayoutManager;
import com.bravitia.merchant.utils.PermissionRequestUtil;
import com.bravitia.merchant.utils.PictureSelectorUtils;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingmianfeihefufeiweixiuActivity extends BaseActivity<ShenqingjiancheweixiuPresenter> implements Sangpinmoban, Qiwangshangmenshijan ,ShenqingjiancheweixiuView{
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.rv)
    RecyclerView rv;
    @BindView(com.bravitia.merchant.R.id.et_weixiushuoming)
    EditText etWeixiushuoming;
    @BindView(com.bravitia.merchant.R.id.tv_shohoulianxilianhua)
    EditText tv_shohoulianxilianhua;
    @BindView(com.bravitia.merchant.R.id.recycler)
    RecyclerView recycler;
    @BindView(com.bravitia.merchant.R.id.tv_qiwangshangmenshijian)
    TextView tv_qiwangshangmenshijian;
    /**
     * List of the order's items. Its getMap() holds which rows are ticked, keyed by row index.
     */
    private  WeixiuAdapter WeixiuAdapter;
    @BindView(com.bravitia.merchant.R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(com.bravitia.merchant.R.id.tv_tips)
    TextView tv_tips;
    /**
     * Both fields are rebuilt on each submit press. orderLists is read again later in UploadFile,
     * so it must not change between the uploads and the final post.
     */
    private OrderList orderList;
    private List<OrderList> orderLists;
    @BindView(com.bravitia.merchant.R.id.ll_tijiaoshenqing)
    LinearLayout ll_tijiaoshenqing;
    private Context context;
    private GridImageTuiAdapter adapter;
    /**
     * Receives the latest picker result only. It is replaced on each return from the picker and is
     * not the list the grid shows.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * All pictures chosen so far and the list the grid displays after the first pick. Its size is
     * the target the upload count must reach.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Number of pictures already chosen, handed to the picker each time it opens. onActivityResult
     * adds to it and sangpinmoban subtracts, so it should match selectList2's size. Example:
     * picking 2 then 1 gives 3.
     */
    private int count=0;
    /**
     * URLs of pictures uploaded in the current submit, appended in the order the upload replies
     * arrive. It is cleared before each submit, on picture removal, and after the final reply.
     */
    private List<String> shouhouImgLists=new ArrayList<>();
    /**
     * Tapping the add tile asks for camera or storage access through a bottom sheet. Once
     * permission is granted, it opens the image picker with count and the cap of 9, matching the
     * adapter's setSelectMax.
     */
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener= () -> NewBottomSheetDialog.openCameraOrExternalStorage(this, (granted) -> {

        PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(this, granted, () -> {
            PictureSelectorUtils.ofImage(this,granted, 1, count, 9 );
            return null;
        });

        return null;
    });
    /**
     * Kept so the phone rows can dial numbers after loading. The click handlers check for null
     * because the rows can be tapped before the load finishes.
     */
    private GetActivistOrderList mGetActivistOrderList;

    @Override
    protected ShenqingjiancheweixiuPresenter initPresenter() {
        return new ShenqingjiancheweixiuPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_shengqingweixiu;
    }

    @Override
    protected void initView() {
        context=this;
        // Registered here and unregistered in onDestroy. While registered, the Router can reach
        // this instance's Sangpinmoban and Qiwangshangmenshijan methods.
        Router.instance().register(this);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(this,onAddPicClickListener );
        adapter.setSelectMax(9);
        // Initially bound to the empty selectList. onActivityResult switches the grid to
        // selectList2.
        adapter.setList(selectList);
        recycler.setAdapter(adapter);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data. getActivistOrderList fills it with setNewData once the load
        // returns.
        WeixiuAdapter=new WeixiuAdapter(null);
        rv.setAdapter(WeixiuAdapter);

        Dialogv3Util.init();
        // Reads the order Id from the launching Intent. The same Id is reused as PayOrderID when
        // the request is submitted.
        presenter.getActivistOrderList(getIntent().getStringExtra("Id"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 图片选择结果回调
                selectList = PictureSelectorUtils.forResult(this,resultCode,  data);
                if (selectList != null && selectList.size() > 0) {
                    //多选
                        count = count + selectList.size();
                        selectList2.addAll(selectList);
                        adapter.setList(selectList2);
                        adapter.notifyDataSetChanged();
                    tv_tips.setVisibility(View.GONE);
                }
                else {
                    tv_tips.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sangpinmoban(int position) {
        count--;
        selectList2.remove(position);
        shouhouImgLists.clear();
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position,selectList2.size());
        if(selectList2.size()>0){
            tv_tips.setVisibility(View.GONE);
        }
        else {
            tv_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }
    @OnClick({com.bravitia.merchant.R.id.lin_shohoulianxilianhua, com.bravitia.merchant.R.id.lin_qiwangshangmenshijian, com.bravitia.merchant.R.id.ll_tijiaoshenqing, com.bravitia.merchant.R.id.lin_dianhua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bravitia.merchant.R.id.lin_shohoulianxilianhua:
                if (mGetActivistOrderList != null && mGetActivistOrderList.getData() != null) {
                    AllUtils.callPhone(context,mGetActivistOrderList.getData().getFactoryPhoneNumber());
                }
                break;
            case com.bravitia.merchant.R.id.lin_qiwangshangmenshijian:
                ActivityUtils.startActivity(QiwangshangmenshijianActivity.class);
                break;
            case com.bravitia.merchant.R.id.lin_dianhua:
                if (mGetActivistOrderList != null && mGetActivistOrderList.getData() != null) {
                    AllUtils.callPhone(context,mGetActivistOrderList.getData().getLocksmithPhone());
                }
                break;
            case com.bravitia.merchant.R.id.ll_tijiaoshenqing:
                ll_tijiaoshenqing.requestFocus();
                //提交申请
                final Map<Integer, Boolean> map = WeixiuAdapter.getMap();
                // A row counts as selected only when the map holds true for its index. Rows never
                // toggled have no entry and are skipped. Each selected row becomes an OrderList
                // with its item id and quantity as a string.
                orderLists = new ArrayList<>();
                for (int i = 0; i < WeixiuAdapter.getData().size(); i++) {
                    if (map.get(i)!=null&&map.get(i)) {
                        //是选中状态
                        orderList = new OrderList();
                        orderList.setOrderInfoId(WeixiuAdapter.getData().get(i).getOrderInfoId());
                        orderList.setAmount(String.valueOf(WeixiuAdapter.getData().get(i).getShuliang()));
                        orderLists.add(orderList);
                    }
                }
                // Checks run in a fixed order: at least one item, a non-blank reason, at least one
                // picture, then a phone that passes RegexUtils.isMobileSimple. Only the first
                // failing check is reported.
                if (orderLists.size()>0){
                    //有选中的商品，继续下一步的逻辑
                    if (!StringUtils.isEmpty(etWeixiushuoming.getText().toString().trim())) {
                        if (selectList2.size()!=0){
                            if (RegexUtils.isMobileSimple(tv_shohoulianxilianhua.getText().toString().trim())) {
                                //通过所有校验开始提交
                                shouhouImgLists.clear();
                                for (int i = 0; i <selectList2.size() ; i++) {
                                    if(TextUtil.textNotEmpty(selectList2.get(i).getCompressPath())){
                                        presenter.UploadFile(selectList2.get(i).getCompressPath());
                                    } else {
                                        presenter.UploadFile(selectList2.get(i).getPath());
                                    }
                                }
                                WaitDialog.show(this,"提交中...");

                            } else {
                                ToastUtils.show("请输入正确的手机号");
                            }

                        }else {
                            ToastUtils.show("请上传凭证图片");
                        }
                    }else {
                        ToastUtils.show("请输入申请原因");
                    }
                }else {
                    //没有选中的商品，提示
                    ToastUtils.show("请选择维修商品");
                }
                break;
        }
    }

    @Override
    public void qiwangshangmenshijan(String qiwangshangmenshijan) {
        tv_qiwangshangmenshijian.setText(qiwangshangmenshijan);
    }

    @Override
    public void getError(String error) {
        ToastUtils.show(error);
        WaitDialog.dismiss();
    }

    @Override
    public void getActivistOrderList(GetActivistOrderList bean) {
        //联系渠道商
        tv_shohoulianxilianhua.setText(bean.getData().getFactoryPhoneNumber());
        //上门排修电话
        if (TextUtil.textNotEmpty(bean.getData().getLocksmithPhone())){
            tvDianhua.setText(AllUtils.phone(bean.getData().getLocksmithPhone()));
        }
        mGetActivistOrderList=bean;
        //所有的商品列表
        if (bean.getData().isOtherCategory!=null){
            if (bean.getData().isOtherCategory){
                WeixiuAdapter.isOtherCategory=true;
            }
        }
        WeixiuAdapter.setNewData(bean.getData().getActivistOrderList());
    }

    @Override
    public void UploadFile(GoodsImg goodsImg) {
        shouhouImgLists.add(goodsImg.getFullUrl());
        if (selectList2.size()==shouhouImgLists.size()){
            //所有的图片上传成功，开始走下一步
            //服务Id

            presenter.AddCustomerService(getIntent().getStringExtra("Id"),etWeixiushuoming.getText().toString().trim(),orderLists,shouhouImgLists,tv_shohoulianxilianhua.getText().toString().trim(),tv_qiwangshangmenshijian.getText().toString().trim());
        }
    }

    @Override
    public void AddCustomerService(AddCustomerService mAddCustomerService) {
        // Code 0 opens the detail screen with the returned Id and a mode label. Any other code
        // shows the server message in a dialog. Both paths clear the collected URLs so a new
        // submit re-uploads every picture.
        if (mAddCustomerService.getCode()==0){
            Intent intent = new Intent(context, FuwuxiangqingActivity.class);
            intent.putExtra("Id",mAddCustomerService.getId());
            intent.putExtra("方式","检测维修");
            startActivity(intent);
            shouhouImgLists.clear();
        }else {
            TipDialog.with(getContext()).message(mAddCustomerService.getMsg()).singleYesBtn().yesText("知道了").onYes(v -> { }).show();

            shouhouImgLists.clear();
        }
    }
}
