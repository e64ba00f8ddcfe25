/*
 * Shows a paged list of servicers filtered by a region (province, city, district, town) and a
 * service category, with both filters first taken from the launching Intent. When the user picks a
 * new region in an AreaSelectDialog, or a category in a tag flow, the new value goes into fields,
 * and presenter.getServicers is called with true to ask for the first page again. The presenter
 * answers through getServicers or getError, which switch the MultiStateView and the
 * SmartRefreshLayout state. Leaving by the action bar or the back key first packs the current
 * filters into a MapServiceBean result. A cascade of province, city and district loaders fills
 * three AddressAdapters from ILocationApiService, caching city and district lists by parent name.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.adapter.AddressAdapter;
import com.bravitia.merchant.adapter.ShifuchaxunAdapter;
import com.bravitia.merchant.bean.AreaBean;
import com.bravitia.merchant.bean.GetServicers;
import com.bravitia.merchant.bean.GoodsCategoryBean;
import com.bravitia.merchant.bean.LocationBean;
import com.bravitia.merchant.bean.MapServiceBean;
import com.bravitia.merchant.dialog.AreaSelectDialog;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity;
import com.bravitia.merchant.router.Tiaozhuanfabudingdan;
import com.bravitia.merchant.service.ILocationApiService;
import com.bravitia.merchant.utils.SPUtils;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

/**
 * 师傅查询
 */

public class ShifuchaxunActivity extends BaseActivity<ShifuchaxunPresenter> implements ShifuchaxunView {
    @BindView(com.bravitia.merchant.R.id.aiv_address_arrow)
    AppCompatImageView aiv_address_arrow;
    @BindView(com.bravitia.merchant.R.id.aiv_fuwuleimu_arrow)
    AppCompatImageView aiv_fuwuleimu_arrow;

    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.ll_address)
    LinearLayout ll_address;
    @BindView(com.bravitia.merchant.R.id.rv_province)
    RecyclerView rv_province;
    @BindView(com.bravitia.merchant.R.id.rv_city)
    RecyclerView rv_city;
    @BindView(com.bravitia.merchant.R.id.rv_town)
    RecyclerView rv_town;
    @BindView(com.bravitia.merchant.R.id.lin_chaxinleimu)
    LinearLayout linChaxinleimu;
    @BindView(com.bravitia.merchant.R.id.ll_goods_type)
    LinearLayout ll_goods_type;
    @BindView(com.bravitia.merchant.R.id.tfl_goods_name)
    TagFlowLayout tagFlowLayout;
    @BindView(com.bravitia.merchant.R.id.srl)
    SmartRefreshLayout srl;
    @BindView(com.bravitia.merchant.R.id.rv)
    RecyclerView rv;
    private SmartRefreshUtils mSmartRefreshUtils;
    private ShifuchaxunAdapter shifuchaxunAdapter;
    /**
     * Category display name. It is sent to the presenter, shown in tv_fuwuleimu and matched
     * against tag names in initGoodsTypeDialog, where equals is called on it.
     */
    private String fuwuleimu;//服务类目字符串
    /**
     * Category id passed to the presenter's query. It is replaced together with fuwuId and
     * fuwuleimu when a search is confirmed.
     */
    private String fuwuIdOld;//服务类目字符串
    /**
     * Category id given to the servicer detail screen, the order screen and the back result. An
     * empty value sends the order button down its fallback path.
     */
    private String fuwuId;//服务类目字符串
    /**
     * Category names built by getData, index-aligned with mCategoriesList so that one selected tag
     * position reads both lists.
     */
    private List<String> fuwuList;

    /**
     * True after a first-page load ended in the empty or error view. The next pull-to-refresh then
     * shows the loading view first.
     */
    private boolean isEmpty;
    @BindView(com.bravitia.merchant.R.id.tv_address)
    TextView tv_address;
    @BindView(com.bravitia.merchant.R.id.tv_fuwuleimu)
    TextView tv_fuwuleimu;
    @BindView(com.bravitia.merchant.R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(com.bravitia.merchant.R.id.tv_cancel_goodtype)
    TextView tv_cancel_goodtype;
    @BindView(com.didi.chameleon.sdk.R.id.tv_submit)
    TextView tv_submit;
    @BindView(com.bravitia.merchant.R.id.msv)
    MultiStateView msv;

    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    /**
     * City lists cached by province name and district lists by city name. A cached non-empty list
     * skips the network call.
     */
    HashMap<String, List<String>> cityMap = new HashMap<>();
    HashMap<String, List<String>> districtMap = new HashMap<>();
    private AddressAdapter adapter1;
    private AddressAdapter adapter2;
    private AddressAdapter adapter3;
    AreaBean.Payload province = new AreaBean.Payload();
    AreaBean.Payload city = new AreaBean.Payload();
    AreaBean.Payload district = new AreaBean.Payload();
    AreaBean.Payload town = new AreaBean.Payload();
    private Context context;
    /**
     * Categories after filtering, usually with a "全部" entry at index 0. Positions match the tag
     * positions in tagFlowLayout.
     */
    List<GoodsCategoryBean.PayloadBean> mCategoriesList;
    List<GoodsCategoryBean.PayloadBean> categoriesListBeans;
    AreaSelectDialog dialog;
    LoadingDialog loadingDialog;

    @Override
    protected ShifuchaxunPresenter initPresenter() {
        return new ShifuchaxunPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_shifuchaxun;
    }

    @Override
    protected void initView() {
        // Kept for inflating tag views and starting activities from inside listeners.
        context = this;
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no data; rows arrive through setNewData and addData in getServicers.
        shifuchaxunAdapter = new ShifuchaxunAdapter(null);
        rv.setAdapter(shifuchaxunAdapter);
        // The category name extra is both shown and kept as the query name, the legacy id goes to
        // the presenter, and "Id" goes to the detail and order screens.
        tv_fuwuleimu.setText(getIntent().getStringExtra("服务类目"));
        fuwuleimu = getIntent().getStringExtra("服务类目");
        fuwuIdOld = getIntent().getStringExtra("legacyCategoryId");
        fuwuId = getIntent().getStringExtra("Id");

//查询地址
        province  = (AreaBean.Payload )getIntent().getSerializableExtra("省");
        city  = (AreaBean.Payload )getIntent().getSerializableExtra("市");
        district  = (AreaBean.Payload )getIntent().getSerializableExtra("县");
        town  = (AreaBean.Payload )getIntent().getSerializableExtra("镇");


        shifuchaxunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ShifuxinxiActivity.class);


                // Passes the clicked servicer's id and skill name, plus the current fuwuId, which
                // a confirmed search may have changed since launch.
                intent.putExtra("Id", shifuchaxunAdapter.getData().get(position).getId());
                intent.putExtra("categoryid",fuwuId);
                intent.putExtra("服务名称",shifuchaxunAdapter.getData().get(position).getSkillName());
                getContext().startActivity(intent);
            }
        });

        // Must run after fuwuleimu is read, because the initial tag selection is found by matching
        // that name.
        initGoodsTypeDialog();
        abc.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the result before finish so the caller gets RESULT_OK with the filters as
                // they stand now.
                store();
                ShifuchaxunActivity.this.finish();
            }
        });
        // Created here; onViewClicked also recreates it if the field is null.
        dialog=new AreaSelectDialog(this);
    }

    /**
     * Bundles the current region and category into a MapServiceBean under "serviceData". It always
     * reports RESULT_OK, whether or not a filter changed.
     */
    private void store(){
        Intent intent = new Intent();
        MapServiceBean bean=new MapServiceBean();
        bean.sheng=province;
        bean.shi=city;
        bean.xian=district;
        bean.town=town;
        bean.typeId=fuwuId;
        bean.typeName=fuwuleimu;
        intent.putExtra("serviceData",bean);
        setResult(RESULT_OK,intent);
    }

    @Override
    public void onBackPressedSupport() {
        // Same result as the action bar's back icon, set before the default back handling runs.
        store();
        super.onBackPressedSupport();
    }

    @Override
    protected void loadData() {
        // Loads the first page and joins all four area names with spaces. The dialog path builds
        // this text differently and leaves out an empty town.
        MultiStateUtils.toLoading(msv);
        presenter.getServicers(fuwuIdOld,province,city,district,town,fuwuleimu,true);
        tv_address.setText(province.areaName+" "+city.areaName+" "+district.areaName+" "+town.areaName);
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh reloads page one. The loading view is shown only when the last result
        // was empty or an error, so existing rows stay visible while refreshing.
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getServicers(fuwuIdOld,province,city,district,town,fuwuleimu,true);
        });
        // false asks the presenter for the next page, which getServicers appends.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getServicers(fuwuIdOld,province,city,district,town,fuwuleimu,false));
        // Tapping the empty or error view retries the first page behind the loading view.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getServicers(fuwuIdOld,province,city,district,town,fuwuleimu,true);
        });
    }

    public void initGoodsTypeDialog() {
        // setData may insert the "全部" entry into this received list itself before copying it.
        List<GoodsCategoryBean.PayloadBean> list = (List<GoodsCategoryBean.PayloadBean>) getIntent().getSerializableExtra("服务类目集合"); //获取传递的数据
        setData(list);
        // Defaults to 0, so a name with no match selects the first tag, which is "全部" whenever it
        // was inserted. Index is never negative, so the check below only tests the adapter.
        int index = 0;
        for (int i = 0; i < mCategoriesList.size(); i++) {
            if (fuwuleimu.equals(mCategoriesList.get(i).getName())) {
                index = i;
                break;
            }
        }
        // getData also rebuilds fuwuList here, keeping it aligned with mCategoriesList.
        tagFlowLayout.setAdapter(new TagAdapter<String>(getData()) {
            @Override
            public View getView(FlowLayout parent, int position, String model) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(com.bravitia.merchant.R.layout.view_fuwu_text, tagFlowLayout, false);
                textView.setText(model);
                return textView;
            }
        });
        if (index >= 0 && tagFlowLayout.getAdapter() != null) {
            tagFlowLayout.getAdapter().setSelectedList(index);
        }
        // Makes the tapped tag the only selection. The filters change only when the search button
        // is pressed.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            tagFlowLayout.getAdapter().setSelectedList(position);
            return false;
        });
    }

    /**
     * Puts "全部", with empty ids, first unless the list is empty or already starts with it, then
     * drops entries whose customType is "OTHER". Example: [A (OTHER), B] becomes [全部, A, B], and
     * then [全部, B].
     */
    public void setData(List<GoodsCategoryBean.PayloadBean> list) {
        mCategoriesList = new ArrayList<>();
        GoodsCategoryBean.PayloadBean allBean = new GoodsCategoryBean.PayloadBean();
        allBean.setLegacyCategoryId("");
        allBean.setId("");
        allBean.setName("全部");
        // Needs the first entry's name to be non-null.
        if (list.size() > 0 && !list.get(0).getName().equals("全部")) {
            list.add(0, allBean);
        }
        List<GoodsCategoryBean.PayloadBean> mList = new ArrayList<>();
        for (GoodsCategoryBean.PayloadBean bean : list) {
            if (bean.customType != null && bean.customType.equals("OTHER")) {
                continue;
            }
            mList.add(bean);
        }
        mCategoriesList.addAll(mList);
    }

    /**
     * 数据
     */
    public List<String> getData() {
        // Rebuilt on every call, so its positions always follow the current mCategoriesList.
        fuwuList = new ArrayList<>();
        for (int i = 0; i < mCategoriesList.size(); i++) {
            fuwuList.add(mCategoriesList.get(i).getName());
        }
        return fuwuList;
    }

    @OnClick({com.bravitia.merchant.R.id.ll_menu_address, com.bravitia.merchant.R.id.lin_chaxinleimu, com.bravitia.merchant.R.id.tv_cancel_goodtype, com.bravitia.merchant.R.id.tv_search_master, com.bravitia.merchant.R.id.re_lijixiadan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bravitia.merchant.R.id.ll_menu_address:
                if(dialog==null){
                    dialog=new AreaSelectDialog(this);
                }
                // Each area that is null passes an empty name, so the dialog gets four strings as
                // its preselection.
                String p=province!=null?province.areaName:"";
                String c=city!=null?city.areaName:"";
                String d=district!=null?district.areaName:"";
                String t=town!=null?town.areaName:"";
                dialog.setData(p,c,d,t)
                        .setListener((p1, c1, d1, t1) -> {
                            province=p1;
                            city=c1;
                            district=d1;
                            town=t1;
                            ll_address.setVisibility(View.GONE);
                            aiv_address_arrow.setBackgroundResource(com.bravitia.merchant.R.mipmap.filter_delta_down_orange);
                            String address=province.areaName+" "+city.areaName+" "+district.areaName;
                            if(town!=null&&TextUtil.textNotEmpty(town.areaName)){
                                address=address+" "+town.areaName;
                            }
                            tv_address.setText(address);
                            presenter.getServicers(fuwuIdOld,province,city,district,town,fuwuleimu,true);
                        }).show();
                break;

            case com.bravitia.merchant.R.id.lin_chaxinleimu:
                // Opens the category panel and closes the address panel, flipping the two arrows
                // to match.
                ll_goods_type.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
                aiv_fuwuleimu_arrow.setBackgroundResource(com.bravitia.merchant.R.mipmap.filter_delta_up_orange);
                aiv_address_arrow.setBackgroundResource(com.bravitia.merchant.R.mipmap.filter_delta_down_orange);
                break;
            case com.bravitia.merchant.R.id.tv_search_master:
                // Reads the tag selection and falls back to position 0 when nothing is selected.
                // Example: selection {3} gives ids from mCategoriesList[3] and the name from
                // fuwuList[3].
                Set<Integer> selectset = tagFlowLayout.getSelectedList();
                int select = 0;
                Iterator<Integer> iter = selectset.iterator();
                if (selectset.size() > 0) {
                    select = iter.next();
                }
                fuwuId = mCategoriesList.get(select).getId();
                fuwuIdOld =  mCategoriesList.get(select).getLegacyCategoryId();
                // Relies on fuwuList and mCategoriesList sharing positions, since both come from
                // the same list.
                fuwuleimu = fuwuList.get(select);
                MultiStateUtils.toLoading(msv);
                presenter.getServicers(fuwuIdOld,province,city,district,town,fuwuleimu,true);
                tv_fuwuleimu.setText(fuwuleimu);
                ll_goods_type.setVisibility(View.GONE);
                aiv_fuwuleimu_arrow.setBackgroundResource(com.bravitia.merchant.R.mipmap.filter_delta_down_orange);
                break;
            // Closes the panel without touching the filters; the tag selection stays as the user
            // left it.
            case com.bravitia.merchant.R.id.tv_cancel_goodtype:
                ll_goods_type.setVisibility(View.GONE);
                aiv_fuwuleimu_arrow.setBackgroundResource(com.bravitia.merchant.R.mipmap.filter_delta_down_orange);
                break;

            case com.bravitia.merchant.R.id.re_lijixiadan:
                // An empty fuwuId, as set by picking "全部", falls back to a category id stored
                // through SPUtils. With none stored, MainActivity restarts with type "publish",
                // other activities are finished and the Router receiver is notified.
                if(TextUtils.isEmpty(fuwuId)){
                    if(SPUtils.getValue(this, "categoryId", String.class)!=null&&!TextUtils.isEmpty(SPUtils.getValue(this, "categoryId", String.class)))
                        MainActivity.jumpToOrderModelPage(this, SPUtils.getValue(context, "categoryId", String.class));
                    else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("type", "publish");
                        context.startActivity(intent);
                        ActivityUtils.finishOtherActivities(MainActivity.class, true);
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    }
                }else{
                    // With a category chosen, the order screen opens with it as topCategoryId.
                    Intent intent = new Intent(this, OrderModelActivity.class);
                    intent.putExtra("topCategoryId",fuwuId);
                    startActivity(intent);
                }

                break;

        }
    }

    @Override
    public void getServicers(GetServicers getServicers, int minRowsId) {
        // Code "0" means success. minRowsId 1 replaces the rows and picks the empty or content
        // view by getTotal. Load-more stops once totalElements is no more than page number times
        // page size. Example: 25 elements at page 1 of size 10 keeps it on; page 3 gives 25 <= 30,
        // so it stops.
        if (getServicers.getCode().equals("0")) {
            if (minRowsId == 1) {
                if (getServicers.getData().getTotal() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shifuchaxunAdapter.setNewData(getServicers.getData().getRows());
                mSmartRefreshUtils.success();
                if (getServicers.getData().totalElements <= getServicers.getData().currentPageNum * getServicers.getData().currentPageSize) {
                    mSmartRefreshUtils.loadNot();
                }
            } else {
                // For later pages, an adapter already holding totalElements rows stops load-more
                // and drops the new rows. Otherwise the rows are appended. Example: 25 total with
                // 20 shown appends 5; the next call sees 25 and stops.
                if (getServicers.getData().totalElements <= shifuchaxunAdapter.getData().size()) {
                    mSmartRefreshUtils.loadNot();

                } else {
                    shifuchaxunAdapter.addData(getServicers.getData().getRows());
                    mSmartRefreshUtils.success();
                }

            }

        } else {
            // A non-"0" code shows the error view only for a first-page request; success() still
            // ends the refresh or load animation.
            if (minRowsId == 1) {
                isEmpty = true;
                MultiStateUtils.toError(msv);
            }
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void getError(String meg) {
        // Matches exact messages. A 401 opens the login screen, the unresolvable-domain message
        // shows the empty view, and every error ends the refresh with fail().
        if (StringUtils.equals(meg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(this);
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(meg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }
        mSmartRefreshUtils.fail();
    }

    // 地址
    private void getAllProvince(String p, String c, String d) {

        // Loads all province names, selects the one equal to p, then cascades to cities for p. The
        // loading dialog is dismissed on both success and error.
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getAllProvince().compose(RxSchedulersHelper.schedulerThread()).subscribe(new BaseObserver<LocationBean>() {
            @Override
            public void onSuccess(LocationBean beans) {
                dismissLoadingDialog();
                if (beans != null) {
                    options1Items = beans.payload;
                    adapter1.setNewData(options1Items);
                    for (int i = 0; i < beans.payload.size(); i++) {
                        // If no name equals p, the selection is left as it was, but the cascade
                        // still uses p.
                        if (options1Items.get(i).equals(p)) {
                            adapter1.setSelectedIndex(i);
                            break;
                        }
                    }
                    getCityByProvinceName(p, c, d);
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Selects the city equal to c, or index 0 when none matches.
     */
    private void cityListSelect(List<String> cityList, String c) {
        adapter2.setNewData(cityList);
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).equals(c)) {
                adapter2.setSelectedIndex(i);
                return;
            }
        }
        adapter2.setSelectedIndex(0);
    }

    /**
     * Selects the district equal to d, or index 0 when none matches.
     */
    private void townListSelect(List<String> townList, String d) {
        adapter3.setNewData(townList);
        for (int i = 0; i < townList.size(); i++) {
            if (townList.get(i).equals(d)) {
                adapter3.setSelectedIndex(i);
                return;
            }
        }
        adapter3.setSelectedIndex(0);

    }

    private void getCityByProvinceName(String p, String c, String d) {
        // A cache hit is always non-empty, so get(0) is safe when c is empty. Either way the
        // district step follows with c or the first city.
        if (cityMap.get(p) != null && cityMap.get(p).size() > 0) {

            options2Items = cityMap.get(p);
            cityListSelect(options2Items, c);
            if (TextUtil.textNotEmpty(c)) {
                getDistrictByCityName(c, d);
            } else {
                getDistrictByCityName(options2Items.get(0), d);
            }
            return;
        }
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getCityByProvinceName(p).compose(RxSchedulersHelper.schedulerThread()).subscribe(new BaseObserver<LocationBean>() {
            @Override
            public void onSuccess(LocationBean beans) {
                dismissLoadingDialog();
                if (beans != null) {
                    // Cached before selection, so later calls for the same province skip the
                    // network.
                    cityMap.put(p, beans.payload);
                    options2Items = beans.payload;
                    cityListSelect(options2Items, c);
                    if (TextUtil.textNotEmpty(c)) {
                        getDistrictByCityName(c, d);
                    } else {
                        getDistrictByCityName(options2Items.get(0), d);
                    }

                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void getDistrictByCityName(String c, String d) {
        // A cached non-empty district list is shown at once; otherwise the fetched list is cached
        // under c and then selected.
        if (districtMap.get(c) != null && districtMap.get(c).size() > 0) {
            options3Items = districtMap.get(c);
            townListSelect(options3Items, d);
            return;
        }
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getDistrictByCityName(c).compose(RxSchedulersHelper.schedulerThread()).subscribe(new BaseObserver<LocationBean>() {
            @Override
            public void onSuccess(LocationBean beans) {
                dismissLoadingDialog();
                if (beans != null) {
                    options3Items = beans.payload;
                    districtMap.put(c, beans.payload);
                    townListSelect(options3Items, d);

                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

}
