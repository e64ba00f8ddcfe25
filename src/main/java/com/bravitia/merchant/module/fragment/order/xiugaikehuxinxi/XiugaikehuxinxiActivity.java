/*
 * Screen for editing an order's customer details. loadData fetches the current values by order id,
 * and getOrderCustomerInfo fills the fields, the region strings and the extension toggle. Text
 * pasted into the smart-address box is sent for parsing when the box loses focus, and the parsed
 * parts overwrite the matching fields. The region is picked in three steps, each loading the next
 * level, and only the district pick commits province, city and district together. The visit time
 * comes back through Router and the logistics company through onActivityResult. submit checks the
 * fields and passes them, with type and the extension, to the presenter; code 0 finishes with
 * RESULT_OK.
 */
package com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AnalyzeAdressV2;
import com.bravitia.merchant.bean.EditOrderCustomerInfo;
import com.bravitia.merchant.bean.GetBrAreaInfo2;
import com.bravitia.merchant.bean.GetOrderCustomerInfo;
import com.bravitia.merchant.bean.LocationBean;
import com.bravitia.merchant.module.fragment.placeorder.XuanzewuliugongsiAct;
import com.bravitia.merchant.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import com.bravitia.merchant.router.Qiwangshangmenshijan;
import com.bravitia.merchant.service.ILocationApiService;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.AmountView;
import com.silencedut.router.Router;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 修改客户信息：进入时按订单 id 拉取客户信息，可粘贴文字智能识别，选择地区、期望上门时间、物流公司，
 * 提交到 api/OrderCenter/EditOrderCustomerInfo。控件由 XiugaikehuxinxiActivity_ViewBinding 绑定。
 */
public class XiugaikehuxinxiActivity extends BaseActivity<XiugaikehuxinxiPresenter> implements XiugaikehuxinxiView, Qiwangshangmenshijan {

    /** XuanzewuliugongsiAct 选择结果的请求码，结果在 extra "result" 中。 */
    private static final int REQUEST_WULIUGONGSI = 308;

    EditText addZhinengdizhi;
    EditText bindKehuxingming;
    EditText bindKehushouji;
    EditText bindXiangxidizhi;
    TextView bindShangmenshijian;
    AppCompatImageView imgQiwangshangmenshijian;
    LinearLayout linQiwangshangmenshijian;
    TextView bindWuliugongshi;
    TextView bind_kehudizhi;
    AppCompatImageView imgGuanbiwuliudanhao;
    LinearLayout linWuliugongshi;
    EditText bindWuliudanhao;
    LinearLayout linWuliudanhao;
    AmountView amountView;
    LinearLayout linBaoguoshuliang;
    EditText addBeizhushuoming;
    View view_wuliu;
    View vBeizhushuoming;
    TextView tvBeizhuCount;
    TextView tvKehuxinxiCount;
    EditText etExtensionPhone;
    ImageView ivExtensionPhone;
    ImageView ivExtensionQuestion;
    TextView tv_virturl_tip;
    LinearLayout ll_remark;
    RelativeLayout rl_remark;

    private Context context;
    /** 订单 id（extra "Id"） */
    private String payOrderID;
    /** 原样随修改请求提交（extra "type"） */
    private String type;
    /** 链接带来的服务流程（extra "serviceProcess"），本页只保存不解释 */
    private String serviceProcess;

    /**
     * The committed region. submit needs all three parts, and they change only on a district pick,
     * on parsed text that has all three parts, or when the loaded order sets them.
     */
    private String sheng = "";
    private String shi = "";
    private String xian = "";
    /** 是否填写分机号（虚拟号） */
    private boolean isSelectVirturl = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiugaikehuxinxi;
    }

    @Override
    protected XiugaikehuxinxiPresenter initPresenter() {
        return new XiugaikehuxinxiPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        // Registered so that the visit-time screen's result reaches qiwangshangmenshijan;
        // onDestroy unregisters before calling the superclass.
        Router.instance().register(this);
        payOrderID = getIntent().getStringExtra("Id");
        type = getIntent().getStringExtra("type");
        serviceProcess = getIntent().getStringExtra("serviceProcess");
        // 修改接口没有包裹数量，这一行不显示
        linBaoguoshuliang.setVisibility(View.GONE);
        // The extension starts off; the loaded order or parsed text may turn it on later.
        setExtensionSelected(false);
        tvKehuxinxiCount.setText("0/200");
        tvBeizhuCount.setText("0/200");
    }

    @Override
    protected void initListen() {
        // The counters update on each edit, which is why initView sets the first 0/200 itself.
        // Text set by code, such as the loaded remark, also fires the watcher, so the counter
        // matches it.
        addZhinengdizhi.addTextChangedListener(new CountWatcher(tvKehuxinxiCount));
        addBeizhushuoming.addTextChangedListener(new CountWatcher(tvBeizhuCount));
        // 粘贴的客户信息在离开输入框时识别
        addZhinengdizhi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Parsing runs only when focus leaves and the trimmed text is not blank, so typing
                // does not send one request per key.
                if (!hasFocus && TextUtil.textNotEmpty(addZhinengdizhi.getText().toString().trim())) {
                    presenter.analyzeAdressV2(addZhinengdizhi.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        if (TextUtil.textNotEmpty(payOrderID)) {
            presenter.GetOrderCustomerInfo(payOrderID);
        }
    }

    @Override
    protected void onDestroy() {
        Router.instance().unregister(this);
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.lin_kehudizhi:
                // The keyboard is hidden first so that it does not cover the picker.
                hideKeyboard(view);
                getAllProvince();
                break;
            case R.id.bind_shangmenshijian:
            case R.id.lin_qiwangshangmenshijian:
                // 结果经 Router 回到 qiwangshangmenshijan
                ActivityUtils.startActivity(QiwangshangmenshijianActivity.class);
                break;
            case R.id.img_qiwangshangmenshijian:
                // Clearing the visit time also hides its clear icon, and submit then sends an
                // empty string.
                bindShangmenshijian.setText("");
                imgQiwangshangmenshijian.setVisibility(View.GONE);
                break;
            case R.id.bind_wuliugongshi:
            case R.id.lin_wuliugongshi:
                startActivityForResult(new Intent(this, XuanzewuliugongsiAct.class), REQUEST_WULIUGONGSI);
                break;
            case R.id.img_guanbiwuliudanhao:
                bindWuliudanhao.setText("");
                break;
            case R.id.v_beizhushuoming:
                addBeizhushuoming.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(addBeizhushuoming, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case R.id.iv_extension_phone:
                // Turning the toggle off hides the input but keeps its text; submit ignores that
                // text while the toggle is off.
                setExtensionSelected(!isSelectVirturl);
                break;
            case R.id.iv_extension_question:
                new AlertDialog.Builder(context)
                        .setTitle(R.string.xiugaikehuxinxi_extension_title)
                        .setMessage(R.string.xiugaikehuxinxi_extension_tip)
                        .setPositiveButton(R.string.xiugaikehuxinxi_ok, null)
                        .show();
                break;
            case R.id.re_dibu:
                submit();
                break;
            default:
                break;
        }
    }

    private void setExtensionSelected(boolean selected) {
        isSelectVirturl = selected;
        // INVISIBLE keeps the input's space in the row, while GONE removes the tip from the layout
        // entirely.
        etExtensionPhone.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        tv_virturl_tip.setVisibility(selected ? View.VISIBLE : View.GONE);
        ivExtensionPhone.setImageResource(selected ? R.mipmap.circle_select_orange : R.mipmap.circle_unselect_gray);
    }

    /** 校验后提交；分机号只在开启时提交，长度 3-6 位。 */
    private void submit() {
        String name = bindKehuxingming.getText().toString().trim();
        // Spaces inside the number are removed, so "138 1234 5678" is sent as 13812345678.
        String tel = bindKehushouji.getText().toString().replace(" ", "").trim();
        String address = bindXiangxidizhi.getText().toString().trim();
        if (!TextUtil.textNotEmpty(name)) {
            ToastUtils.show("请填写客户姓名");
            return;
        }
        if (!TextUtil.textNotEmpty(tel)) {
            ToastUtils.show("请填写客户手机");
            return;
        }
        // The check uses the committed strings, not the label, so a province or city pick that was
        // never finished does not pass.
        if (!TextUtil.textNotEmpty(sheng) || !TextUtil.textNotEmpty(shi) || !TextUtil.textNotEmpty(xian)) {
            ToastUtils.show("请选择客户地址");
            return;
        }
        if (!TextUtil.textNotEmpty(address)) {
            ToastUtils.show("请填写详细地址");
            return;
        }
        String extension = "";
        if (isSelectVirturl) {
            extension = etExtensionPhone.getText().toString().trim();
            // Length is counted after trimming: "12" and "1234567" fail, while "123" and "123456"
            // pass. The characters themselves are not checked here.
            if (extension.length() < 3 || extension.length() > 6) {
                ToastUtils.show("请填写3-6位分机号");
                return;
            }
        }
        // Remark, visit time, logistics company and tracking number are optional and sent as they
        // stand, so they may be empty; extension is empty while the toggle is off.
        presenter.EditOrderCustomerInfo(payOrderID, name, tel, sheng, shi, xian, address,
                addBeizhushuoming.getText().toString().trim(),
                bindShangmenshijian.getText().toString().trim(),
                bindWuliugongshi.getText().toString().trim(),
                bindWuliudanhao.getText().toString().trim(),
                type, extension);
    }

    private void showRegion() {
        // Joined with single spaces, for example 广东省 广州市 天河区.
        bind_kehudizhi.setText(sheng + " " + shi + " " + xian);
    }

    // ---------- 地区选择：省 -> 市 -> 区，逐级请求、逐级选择 ----------

    private void getAllProvince() {
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getAllProvince()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        // A missing or empty payload shows no picker, so the chain stops at that
                        // level; the dialog is closed on every outcome.
                        if (bean != null && bean.payload != null && bean.payload.size() > 0) {
                            showPicker("选择省份", bean.payload, 0);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }
                });
    }

    private void getCityByProvinceName(final String province) {
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getCityByProvinceName(province)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean != null && bean.payload != null && bean.payload.size() > 0) {
                            // The province name becomes the title, so the list shows which
                            // province its cities belong to.
                            showPicker(province, bean.payload, 1);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }
                });
    }

    private void getDistrictByCityName(final String city) {
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getDistrictByCityName(city)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean != null && bean.payload != null && bean.payload.size() > 0) {
                            showPicker(city, bean.payload, 2);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * level 0 选省，1 选市，2 选区；选中后请求下一级，选完区才写入地址。
     */
    private void showPicker(String title, final List<String> items, final int level) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Rejects a position outside the list, which would otherwise throw on get.
                if (options1 < 0 || options1 >= items.size()) {
                    return;
                }
                String item = items.get(options1);
                if (level == 0) {
                    // The pick is held in the pending fields rather than in sheng, so backing out
                    // partway leaves the committed region and its label unchanged.
                    pendingProvince = item;
                    getCityByProvinceName(item);
                } else if (level == 1) {
                    pendingCity = item;
                    getDistrictByCityName(item);
                } else {
                    // The region is committed only here; province and city come from the earlier
                    // steps of the same chain.
                    sheng = pendingProvince;
                    shi = pendingCity;
                    xian = item;
                    showRegion();
                }
            }
        }).setTitleText(title).build();
        picker.setPicker(items);
        picker.show();
    }

    /**
     * Hold the picks of the running chain until a district is chosen; starting a new chain
     * overwrites them.
     */
    private String pendingProvince = "";
    private String pendingCity = "";

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes unless the picker returned OK with a non-null result, so backing out
        // keeps the current company.
        if (requestCode == REQUEST_WULIUGONGSI && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            if (result != null) {
                bindWuliugongshi.setText(result);
            }
        }
    }

    // ---------- Router ----------

    @Override
    public void qiwangshangmenshijan(String message) {
        bindShangmenshijian.setText(message);
        // The clear icon shows only while a time is set; getOrderCustomerInfo also sends the
        // loaded time through here.
        imgQiwangshangmenshijian.setVisibility(TextUtil.textNotEmpty(message) ? View.VISIBLE : View.GONE);
    }

    // ---------- XiugaikehuxinxiView ----------

    /** 识别结果覆盖姓名、手机、地区、详细地址和分机号；解析为空的字段保持原样。 */
    @Override
    public void getAnalyzeAdressV2(AnalyzeAdressV2 analyzeAdressV2) {
        if (analyzeAdressV2.payload == null || analyzeAdressV2.payload.data == null) {
            return;
        }
        AnalyzeAdressV2.PayloadDTO.DataDTO data = analyzeAdressV2.payload.data;
        if (TextUtil.textNotEmpty(data.name)) {
            bindKehuxingming.setText(data.name);
        }
        if (TextUtil.textNotEmpty(data.phone)) {
            // All whitespace is stripped from the parsed phone, not only spaces.
            bindKehushouji.setText(data.phone.replaceAll("\\s", ""));
        }
        AnalyzeAdressV2.PayloadDTO.DataDTO.AddressDTO address = data.address;
        if (address != null) {
            // 只有省市区齐全才替换地区
            if (TextUtil.textNotEmpty(address.province) && TextUtil.textNotEmpty(address.city) && TextUtil.textNotEmpty(address.district)) {
                sheng = address.province;
                shi = address.city;
                xian = address.district;
                showRegion();
            }
            if (TextUtil.textNotEmpty(address.detail)) {
                bindXiangxidizhi.setText(address.detail);
            }
        }
        // The flag is a Boolean object, so a missing flag counts as false. A true flag with no
        // number turns the toggle on with an empty field, and parsed text never turns the toggle
        // off.
        if (data.hasPhoneExtension != null && data.hasPhoneExtension) {
            setExtensionSelected(true);
            etExtensionPhone.setText(TextUtil.textNotEmpty(data.phoneExtension) ? data.phoneExtension : "");
        }
    }

    /** 本页不请求区域编码列表，接口方法留空。 */
    @Override
    public void getBrAreaInfo2(GetBrAreaInfo2 getBrAreaInfo2) {
    }

    @Override
    public void getOrderCustomerInfo(GetOrderCustomerInfo getOrderCustomerInfo) {
        if (getOrderCustomerInfo == null) {
            return;
        }
        // A failed load shows the server's message, when there is one, and leaves the form as it
        // is.
        if (getOrderCustomerInfo.getCode() != 0 || getOrderCustomerInfo.getData() == null) {
            if (TextUtil.textNotEmpty(getOrderCustomerInfo.getMsg())) {
                ToastUtils.show(getOrderCustomerInfo.getMsg());
            }
            return;
        }
        GetOrderCustomerInfo.DataBean data = getOrderCustomerInfo.getData();
        // nonNull turns missing values into empty text so that no field shows null.
        bindKehuxingming.setText(nonNull(data.getName()));
        bindKehushouji.setText(nonNull(data.getTel()));
        sheng = nonNull(data.getProvince());
        shi = nonNull(data.getCity());
        xian = nonNull(data.getArea());
        // The label is filled only when a province came back. A partial region still sets the
        // strings, and submit rejects it until all three parts are present.
        if (TextUtil.textNotEmpty(sheng)) {
            showRegion();
        }
        bindXiangxidizhi.setText(nonNull(data.getAddress()));
        addBeizhushuoming.setText(nonNull(data.getRemark()));
        qiwangshangmenshijan(nonNull(data.getHopeHomeTime()));
        bindWuliugongshi.setText(nonNull(data.getPostCompanyName()));
        bindWuliudanhao.setText(nonNull(data.getPostNumber()));
        // The toggle follows the stored extension: on when there is one, off otherwise.
        if (TextUtil.textNotEmpty(data.getTelExtension())) {
            setExtensionSelected(true);
            etExtensionPhone.setText(data.getTelExtension());
        } else {
            setExtensionSelected(false);
        }
    }

    @Override
    public void editOrderCustomerInfo(EditOrderCustomerInfo editOrderCustomerInfo) {
        if (editOrderCustomerInfo == null) {
            return;
        }
        // Success returns RESULT_OK to the caller. A failure keeps the screen open and toasts the
        // message when there is one.
        if (editOrderCustomerInfo.getCode() == 0) {
            ToastUtils.show("修改成功");
            setResult(RESULT_OK);
            finish();
        } else if (TextUtil.textNotEmpty(editOrderCustomerInfo.getMsg())) {
            ToastUtils.show(editOrderCustomerInfo.getMsg());
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** 输入字数 “n/200” */
    private static class CountWatcher implements TextWatcher {
        private final TextView countView;

        CountWatcher(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts every character of the current text, spaces included; for example, 5
            // characters show 5/200.
            countView.setText(s.length() + "/200");
        }
    }
}
