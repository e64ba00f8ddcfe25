/*
 * Displays and edits the logged-in account's profile. loadData fetches the account detail and
 * fills the form. When the user detail is 商家, it also reveals and prefills the legal-person and
 * technical-phone rows, and it locks fields once the business licence is certified.
 * checkAccountPermission hides the save area and the extra rows whenever the stored user info has
 * a sub-account id; it runs in initView and again after each load. Saving validates the input,
 * posts the fields as JSON, and closes the screen after a success toast.
 */
package com.bravitia.merchant.module.fragment.me.zhanghaoxinxi;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetMallApiAccountDetail;
import com.bravitia.merchant.bean.Result;
import com.bravitia.merchant.dialog.TRToast;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.TRToastUtil;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.regex.Pattern;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_utils.TextUtil;

public class ZhanghuxinxiActivity extends BaseActivity {

    /**
     * Shows the user-detail label; the same text is sent back as UseType when saving.
     */
    @BindView(R.id.tv_yonghuleixing)
    TextView tvYonghuleixing;
    /**
     * Nickname, the only field that is always required on save.
     */
    @BindView(R.id.tv_yonghunicheng)
    EditText tvYonghunicheng;
    @BindView(R.id.lin_gongshimingcheng)
    LinearLayout linGongshimingcheng;
    @BindView(R.id.tv_gongshimingcheng)
    EditText tvGongshimingcheng;
    @BindView(R.id.tv_shoujihaoma)
    EditText tvShoujihaoma;
    @BindView(R.id.tv_dianziyouxiang)
    EditText tvDianziyouxiang;
    @BindView(R.id.tv_lianxidizhi)
    EditText tvLianxidizhi;
    @BindView(R.id.et_farenxingming)
    EditText et_farenxingming;
    @BindView(R.id.et_farendianhua)
    EditText et_farendianhua;
    @BindView(R.id.et_jishudianhua)
    EditText et_jishudianhua;
    @BindView(R.id.re_baocun)
    RelativeLayout re_baocun;
    @BindView(R.id.ll_farenxingming)
    LinearLayout ll_farenxingming;
    @BindView(R.id.ll_farendianhua)
    LinearLayout ll_farendianhua;
    @BindView(R.id.ll_jishudianhua)
    LinearLayout ll_jishudianhua;
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.v_farenxingming)
    View v_farenxingming;
    @BindView(R.id.v_farendianhua)
    View v_farendianhua;
    @BindView(R.id.v_jishudianhua)
    View v_jishudianhua;

    /**
     * Last loaded account detail. It stays null until a fetch succeeds, and while it is null,
     * saving skips the company-name check.
     */
    private GetMallApiAccountDetail mGetMallApiAccountDetail;
    private Context context;
    /**
     * These three are filled by onViewClicked just before updateAccountInfo; each holds an empty
     * string when its field is blank.
     */
    private String youxiang;
    private String gongsimingcheng;
    private String lianxidizhi;

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(ZhanghuxinxiActivity.this, true);
        TosUtil.tosInit(context);
        // 法人姓名中不允许输入数字
        et_farenxingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Strips every digit and then trims, so "Wang 3" becomes "Wang", and a trailing space
            // typed alone is also removed. The setText below fires this watcher again, but that
            // second pass finds nothing to change, so it does not loop.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String s1 = et_farenxingming.getText().toString();
                String trim = Pattern.compile("[0-9]").matcher(s1).replaceAll("").trim();
                if (!s1.equals(trim)) {
                    et_farenxingming.setText(trim);
                    // Puts the caret after the cleaned text, so an edit made in the middle of the
                    // text moves the caret to the end.
                    et_farenxingming.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Applied straight away from locally stored user info, before any network response
        // arrives.
        checkAccountPermission();
    }


    private void checkAccountPermission() {
        // A non-empty subAccountId marks a sub-account. The save area and the legal-person, phone
        // and email rows are hidden, which leaves no save control on screen.
        if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
            re_baocun.setVisibility(View.GONE);
            ll_farenxingming.setVisibility(View.GONE);
            ll_farendianhua.setVisibility(View.GONE);
            ll_jishudianhua.setVisibility(View.GONE);
            ll_farenxingming.setVisibility(View.GONE);
            ll_email.setVisibility(View.GONE);
            v_farendianhua.setVisibility(View.GONE);
            v_farenxingming.setVisibility(View.GONE);
            v_jishudianhua.setVisibility(View.GONE);
        } else {
            // A main account gets back only the save area; the other rows keep whatever visibility
            // the layout or the load handler gave them.
            re_baocun.setVisibility(View.VISIBLE);
        }
    }

    private void getMallApiAccountDetail() {
        showLoadingDialog();
        // The request runs on the IO scheduler and delivers on the main thread, because onSuccess
        // updates views.
        RetrofitUtils.create(IAccountApiService.class).getMallApiAccountDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetMallApiAccountDetail>() {
            @Override
            public void onSuccess(GetMallApiAccountDetail getMallApiAccountDetail) {
                ZhanghuxinxiActivity.this.mGetMallApiAccountDetail = getMallApiAccountDetail;
                // userType 1 hides the company-name row and any other value shows it; save
                // requires a company name only for userType 0.
                if (getMallApiAccountDetail.getUserType() == 1) {
                    linGongshimingcheng.setVisibility(View.GONE);
                } else {
                    linGongshimingcheng.setVisibility(View.VISIBLE);
                }

                tvYonghuleixing.setText(getMallApiAccountDetail.getUserDetail());
                tvYonghunicheng.setText(getMallApiAccountDetail.getNickname());
                tvGongshimingcheng.setText(getMallApiAccountDetail.getCompany());
                tvShoujihaoma.setText(getMallApiAccountDetail.getPhoneNumber());
                tvLianxidizhi.setText(getMallApiAccountDetail.getAddress());
                tvDianziyouxiang.setText(getMallApiAccountDetail.getEmail());
                tvLianxidizhi.setText(getMallApiAccountDetail.getAddress());
                // The label 商家 selects the merchant layout. The three extra rows become visible,
                // and each is prefilled only when the server sent a non-empty value; otherwise the
                // field is left as it was.
                if (getMallApiAccountDetail.getUserDetail().equals("商家")) {

                    ll_farendianhua.setVisibility(View.VISIBLE);
                    ll_farenxingming.setVisibility(View.VISIBLE);
                    ll_jishudianhua.setVisibility(View.VISIBLE);
                    v_farendianhua.setVisibility(View.VISIBLE);
                    v_farenxingming.setVisibility(View.VISIBLE);
                    v_jishudianhua.setVisibility(View.VISIBLE);
                    if (TextUtil.textNotEmpty(getMallApiAccountDetail.getLegalPersonPhone())) {
                        et_farendianhua.setText(getMallApiAccountDetail.getLegalPersonPhone());
                    }
                    if (TextUtil.textNotEmpty(getMallApiAccountDetail.getTechnicistPhone())) {
                        et_jishudianhua.setText(getMallApiAccountDetail.getTechnicistPhone());
                    }

                    if (TextUtil.textNotEmpty(getMallApiAccountDetail.getLegalPerson())) {
                        et_farenxingming.setText(getMallApiAccountDetail.getLegalPerson());
                    }
                    // A null or false certification leaves everything editable. When it is true,
                    // company name is locked, and legal-person name is locked only if the server
                    // supplied one, so a certified account with no legal person can still enter
                    // it.
                    if (getMallApiAccountDetail.getBusinessLicenseCertification()!=null&&getMallApiAccountDetail.getBusinessLicenseCertification()) {
                        tvGongshimingcheng.setEnabled(false);
                        tvGongshimingcheng.setFocusable(false);
                        if (TextUtil.textNotEmpty(getMallApiAccountDetail.getLegalPerson())) {
                            et_farenxingming.setEnabled(false);
                            et_farenxingming.setFocusable(false);
                        }
                    }

                }
                // Reapplied last so a sub-account's rows stay hidden even after the merchant
                // branch has just made them visible.
                checkAccountPermission();
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // The loading dialog is closed here and in onComplete, but not in onSuccess.
                dismissLoadingDialog();
                AllUtils.chuliError(baseErrorBean.getMsg(), getActivity());
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
                super.onComplete();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghuxinxi;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        // Fetching the account detail is the only data step on this screen.
        getMallApiAccountDetail();
    }

    @OnClick(R.id.btn_baocun)
    public void onViewClicked() {
        // Validation stops at the first failure and shows a toast. The order is nickname, company
        // (userType 0 only), legal-person phone, technical phone, contact phone, then email.
        String etUserNickName = tvYonghunicheng.getText().toString().trim();
        if (StringUtils.isEmpty(etUserNickName)) {
            ToastUtils.show("请输入用户昵称");
            return;
        }

        if (mGetMallApiAccountDetail != null && mGetMallApiAccountDetail.getUserType() == 0) {
            String etUserCompany = tvGongshimingcheng.getText().toString().trim();
            if (StringUtils.isEmpty(etUserCompany)) {
                ToastUtils.show("请输入公司名称");
                return;
            }
        }
        // Phone numbers are checked by length only: an empty field passes, 1 to 10 characters
        // fail, and 11 or more pass. For example, 7 digits fail and 12 digits pass.
        if (et_farendianhua.getText().toString().trim().length() > 0 && et_farendianhua.getText().toString().trim().length() < 11) {
            ToastUtils.show("法人手机号格式错误");
            return;
        }

        if (et_jishudianhua.getText().toString().trim().length() > 0 && et_jishudianhua.getText().toString().trim().length() < 11) {
            ToastUtils.show("技术手机号格式错误");
            return;
        }


        if (tvShoujihaoma.getText().toString().trim().length() > 0 && tvShoujihaoma.getText().toString().trim().length() < 11) {
            ToastUtils.show("联系号码格式错误");
            return;
        }

        // Blank fields become empty strings, so the request always carries the Company, Address
        // and Email keys.
        if (ObjectUtils.isEmpty(tvGongshimingcheng.getText().toString().trim())) {
            gongsimingcheng = "";
        } else {
            gongsimingcheng = tvGongshimingcheng.getText().toString().trim();

        }
        if (ObjectUtils.isEmpty(tvLianxidizhi.getText().toString().trim())) {
            lianxidizhi = "";
        } else {
            lianxidizhi = tvLianxidizhi.getText().toString().trim();

        }

        if (ObjectUtils.isEmpty(tvDianziyouxiang.getText().toString().trim())) {
            youxiang = "";
        } else {
            // The email format is checked only when the field is not empty.
            if (!RegexUtils.isEmail(tvDianziyouxiang.getText().toString().trim())) {
                ToastUtils.show("请输入正确邮箱");
                return;
            }
            youxiang = tvDianziyouxiang.getText().toString().trim();

        }
        // Values are read again from the views here, and the user-detail label is sent as the user
        // type.
        updateAccountInfo(tvYonghuleixing.getText().toString().trim(),
                gongsimingcheng,
                lianxidizhi, youxiang, tvShoujihaoma.getText().toString().trim(), tvYonghunicheng.getText().toString().trim());
    }

    //修改账户信息
    private void updateAccountInfo(String yonghuleixing,
                                   String gongsimingcheng,
                                   String lianxidizhi, String youxiang,
                                   String shoujihao, String yonghunicheng) {

        // The six base keys are always sent. The legal-person and technical keys are added only
        // when their fields are filled, so clearing one of those fields on screen sends no value
        // for it.
        HashMap map = new HashMap();

        map.put("UseType", yonghuleixing);
        map.put("Nickname", yonghunicheng);
        map.put("Company", gongsimingcheng);
        map.put("PhoneNumber", shoujihao);
        map.put("Address", lianxidizhi);
        map.put("Email", youxiang);
        if (TextUtil.textNotEmpty(et_farendianhua.getText().toString().trim())) {
            map.put("legalPersonPhone", et_farendianhua.getText().toString().trim());
        }
        if (TextUtil.textNotEmpty(et_farenxingming.getText().toString().trim())) {
            map.put("legalPerson", et_farenxingming.getText().toString().trim());
        }

        if (TextUtil.textNotEmpty(et_jishudianhua.getText().toString().trim())) {
            map.put("technicistPhone", et_jishudianhua.getText().toString().trim());
        }
        showLoadingDialog();
        // convertParams turns the map into a request body with a UTF-8 JSON media type.
        RetrofitUtils.create(IAccountApiService.class).updateAccountInfo(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8"))).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Status 1 means the save succeeded: a success toast is shown and the activity
                // finishes when the toast is dismissed. Any other status shows the server's result
                // text.
                if (result.getStatus() == 1) {
                    TRToastUtil.success(ZhanghuxinxiActivity.this, "账户信息保存成功", new TRToast.OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                } else {
                    ToastUtils.show(result.getResult());
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                dismissLoadingDialog();
                // Errors with HTTP state 426 are not toasted here; all other errors show their
                // message.
                if (baseErrorBean != null && baseErrorBean.getHttpState() != 426) {
                    ToastUtils.show(baseErrorBean.getMsg());
                }

            }

            @Override
            public void onComplete() {
                // Closes the loading dialog after a success, because onSuccess does not close it.
                dismissLoadingDialog();
                super.onComplete();
            }
        });

    }
}
