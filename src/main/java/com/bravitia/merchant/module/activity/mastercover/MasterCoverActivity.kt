/*
 * Lets the user choose an area (province, city, district and an optional town) and a service
 * category, then asks the server how many matching workers exist and shows the count in a bottom
 * dialog. The current choice lives in the four area beans plus fuwuId, fuwuIdOld and fuwuType.
 * These are seeded from a "serviceData" extra or from SPUtils, then changed by the area dialog,
 * the category dialog, address recognition and results returned from ShifuchaxunActivity. store()
 * copies this state into a MapServiceBean and sets it as the activity result before every finish
 * path. The picker methods fetch province, city and district name lists in a chain and cache them
 * per parent name.
 */
package com.bravitia.merchant.module.activity.mastercover

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.AreaBean
import com.bravitia.merchant.bean.GoodsCategoryBean
import com.bravitia.merchant.bean.LocationBean
import com.bravitia.merchant.bean.MapServiceBean
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.dialog.AreaSelectDialog
import com.bravitia.merchant.dialog.FuwuliemuDialog
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.module.fragment.home.shifuchaxun.ShifuchaxunActivity
import com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity
import com.bravitia.merchant.permission.PermissUtils
import com.bravitia.merchant.service.ILocationApiService
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.utils.ToastUtils
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import java.io.Serializable
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import per.goweii.actionbarex.common.ActionBarCommon

/**
 * A single onClick serves every tap target registered in initData, dispatching on the view id.
 */
class MasterCoverActivity : BaseDesignActivity(), View.OnClickListener {
    companion object

    /**
     * Category list from getGoodsCategory, or null until the first response arrives; the category
     * row uses it to choose between opening the dialog at once and fetching first.
     */
    var goodsCategoryBean: GoodsCategoryBean? = null
    /**
     * Current category id; null or empty makes the publish flow fall back to the SPUtils
     * "categoryId" value.
     */
    var fuwuId: String? = null
    /**
     * Legacy category id; searchLocksmithInfoCount sends this one, not fuwuId, as "categoryId".
     */
    var fuwuIdOld: String? = null
    /**
     * Display name of the category; "全部" or empty gives the generic wording in the result dialog.
     */
    var fuwuType: String? = null
    /**
     * Assigned at the end of initData; onClick checks isInitialized before use.
     */
    lateinit var areaSelectDialog: AreaSelectDialog
    /**
     * Turned on once a count dialog has been shown, so store() then also sets isMapLoc on the
     * result.
     */
    var isMasterSearch = false
    /**
     * Selected indices of the picker's three columns, used as its defaults and rewritten by its
     * change listener.
     */
    var l1 = 0
    var l2 = 0
    var l3 = 0
    var pvOptions: OptionsPickerView<*>? = null
    /**
     * Holds the incoming extra, and store() reuses this same object as the result, so fields
     * store() does not touch keep their incoming values.
     */
    var searviceData: MapServiceBean? = null
    /**
     * sheng, shi, xian and zhen hold only the names shown in the area text; the query reads the
     * beans instead.
     */
    private var sheng: String? = null
    private var shi: String? = null
    private var xian: String? = null
    private var zhen: String? = null
    /**
     * The beans start as empty payloads rather than null, so store() and the query always have an
     * object to read from.
     */
    var shengBean: AreaBean.Payload? = AreaBean.Payload()
    var shiBean: AreaBean.Payload? = AreaBean.Payload()
    var xianBean: AreaBean.Payload? = AreaBean.Payload()
    var zhenBean: AreaBean.Payload? = AreaBean.Payload()
    /**
     * Column data for the three-level picker; empty until getAllProvince and the cascade below
     * fill them.
     */
    private var options1Items: List<String>? = ArrayList()
    private var options2Items: List<String>? = ArrayList()
    private var options3Items: List<String>? = ArrayList()

    /**
     * cityMap caches city lists by province name and districtMap caches district lists by city
     * name, so scrolling back to an earlier choice needs no new request.
     */
    var cityMap = HashMap<String, List<String>>()
    var districtMap = HashMap<String, List<String>>()

    override fun getLayoutResId(): Int {
        return R.layout.act_master_cover
    }


    override fun initData() {
        statusBarOnly { transparent() }
        findViewById<TextView>(R.id.tv_identify).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_chaxunchengshi).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_chaxunchengshi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_fuwuleimu).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_reset).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_chaxun).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_to_new).setOnClickListener(this)
        // With an extra, defaults start at "全部" and are replaced only by fields of the extra that
        // are non-empty.
        if (intent.getSerializableExtra("serviceData") != null) {
            findViewById<TextView>(R.id.bind_fuwuleimu).text = "全部"
            fuwuId = ""
            fuwuIdOld = ""
            fuwuType = "全部"
            searviceData = intent.getSerializableExtra("serviceData") as MapServiceBean
            // The area is adopted only when province, city and district names are all non-empty;
            // the town bean is copied and its name joined into the text without a check.
            if (TextUtil.textNotEmpty(searviceData!!.sheng.areaName) && TextUtil.textNotEmpty(searviceData!!.shi.areaName) && TextUtil.textNotEmpty(
                    searviceData!!.xian.areaName
                )
            ) {
                shengBean = searviceData!!.sheng
                shiBean = searviceData!!.shi
                xianBean = searviceData!!.xian
                zhenBean = searviceData!!.town
                findViewById<TextView>(R.id.bind_chaxunchengshi).text =
                    searviceData!!.sheng.areaName + " " + searviceData!!.shi.areaName + " " + searviceData!!.xian.areaName + " " + searviceData!!.town.areaName
            }
            if (TextUtil.textNotEmpty(searviceData!!.typeId)) {
                fuwuId = searviceData!!.typeId
            }
            if (TextUtil.textNotEmpty(searviceData!!.typeName)) {
                fuwuType = searviceData!!.typeName
                findViewById<TextView>(R.id.bind_fuwuleimu).text = fuwuType
            }
        } else {
            // Without an extra, the saved "categoryId" becomes fuwuId; fuwuType then stays unset
            // until getGoodsCategory finds the matching item and fills in its name.
            if (SPUtils.getValue(
                    this,
                    "categoryId",
                    String::class.java
                ) != null && TextUtil.textNotEmpty(
                    SPUtils.getValue(
                        this,
                        "categoryId",
                        String::class.java
                    )
                )
            ) {
                fuwuId = SPUtils.getValue(this, "categoryId", String::class.java)
            } else {
                findViewById<TextView>(R.id.bind_fuwuleimu).text = "全部"
                fuwuId = ""
                fuwuIdOld = ""
                fuwuType = "全部"
            }
        }
        // A saved legacy id overrides fuwuIdOld in both branches, though getGoodsCategory may
        // overwrite it again once the list arrives.
        if (SPUtils.getValue(
                this,
                "legacyCategoryId",
                String::class.java
            ) != null && TextUtil.textNotEmpty(
                SPUtils.getValue(
                    this,
                    "legacyCategoryId",
                    String::class.java
                )
            )
        ) {
            fuwuIdOld = SPUtils.getValue(this, "legacyCategoryId", String::class.java)
        }
        // isFirstLoad true only resolves the name for fuwuId and never opens the category dialog.
        getGoodsCategory(this, true)
        initPicker()
        // The toolbar back icon stores the result before finishing, the same as the system back
        // button and the ll_to_new row.
        findViewById<ActionBarCommon>(R.id.action_bar).leftIconView
            .setOnClickListener { v: View? ->
                store()
                finish()
            }
        areaSelectDialog = AreaSelectDialog(this)
    }

    /**
     * Creates the result bean only when no extra was received, and copies the current area beans
     * and category into it. For example, with no extra and nothing chosen, the result carries
     * empty area payloads and the typeId taken from SPUtils.
     */
    private fun store() {
        if (searviceData == null) {
            searviceData = MapServiceBean()
        }
        searviceData!!.sheng = shengBean
        searviceData!!.shi = shiBean
        searviceData!!.xian = xianBean
        searviceData!!.town = zhenBean
        searviceData!!.typeId = fuwuId
        searviceData!!.typeName = fuwuType
        // isMapLoc is only ever set to true here, never cleared.
        if (isMasterSearch) {
            searviceData!!.isMapLoc = true
        }
        val intent = Intent()
        intent.putExtra("serviceData", searviceData as Serializable)
        setResult(RESULT_OK, intent)
    }

    override fun onBackPressedSupport() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        store()
        super.onBackPressedSupport()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lin_chaxunchengshi, R.id.bind_chaxunchengshi -> {
                // Recreates the dialog if the lateinit field has not been assigned yet, so the
                // access below cannot throw.
                if (!::areaSelectDialog.isInitialized) {
                    areaSelectDialog = AreaSelectDialog(this)
                }
                // The current names are passed so the dialog can match the existing choice.
                areaSelectDialog.setData(
                    shengBean?.areaName,
                    shiBean?.areaName,
                    xianBean?.areaName,
                    zhenBean?.areaName
                )
                    .setListener { province, city, district, town ->
                        sheng = province.areaName
                        shi = city.areaName
                        xian = district.areaName
                        // A null town leaves zhen blank and resets zhenBean to an empty payload,
                        // so a town from an earlier pick is not sent. The text then ends with a
                        // trailing space, e.g. "A B C ".
                        if (town != null) {
                            zhen = town.areaName
                            zhenBean = town
                        } else {
                            zhenBean = AreaBean.Payload()
                            zhen = ""
                        }
                        shengBean = province
                        shiBean = city
                        xianBean = district
                        //省市区
                        findViewById<TextView>(R.id.bind_chaxunchengshi).text =
                            "$sheng $shi $xian $zhen"
                    }.show()
            }

            // Only the shown texts, the address input, fuwuId and fuwuType are cleared; the area
            // beans and fuwuIdOld keep their values. Because tv_chaxun validates the shown text, a
            // query is blocked until both the area and the category are chosen again.
            R.id.tv_reset -> {
                findViewById<TextView>(R.id.bind_chaxunchengshi)?.text = ""
                findViewById<TextView>(R.id.bind_fuwuleimu)?.text = ""
                findViewById<EditText>(R.id.add_content).setText("")
                fuwuId = null
                fuwuType = ""
            }

            R.id.lin_fuwuleimu -> {
                if (goodsCategoryBean != null) {
                    // The listener gives the category name, its id and its legacy id, in that
                    // order.
                    FuwuliemuDialog(this)
                        .setData(goodsCategoryBean!!.payload)
                        .setListener { s, id, legacy ->
                            fuwuId = id
                            fuwuIdOld = legacy
                            fuwuType = s
                            findViewById<TextView>(R.id.bind_fuwuleimu).text = s
                        }.show()
                } else {
                    // With no list yet, fetches it with isFirstLoad false, so the dialog opens
                    // once the list arrives.
                    getGoodsCategory(this, false)
                }
            }

            R.id.tv_identify -> {
                if (findViewById<EditText>(R.id.add_content).text.isNullOrBlank()) {
                    ToastUtils.show("请输入详细地址")
                    return
                }
                identifyLocation(findViewById<EditText>(R.id.add_content).text.toString())
            }

            R.id.tv_chaxun -> {
                // Validation reads the two TextViews, not the beans, so anything shown in them
                // counts as a selection.
                if (findViewById<TextView>(R.id.bind_chaxunchengshi).text.isNullOrBlank()) {
                    ToastUtils.show("请选择省/市/区/街道")
                    return
                }
                if (findViewById<TextView>(R.id.bind_fuwuleimu).text.isNullOrBlank()) {
                    ToastUtils.show("请选择服务类目")
                    return
                }
                searchLocksmithInfoCount()
            }

            R.id.ll_to_new -> {
                store()
                finish()
            }
        }
    }

    /**
     * 查询师傅数量
     * skillName: 服务类目
     * serviceArea: 市区名称
     * province: 省份名称
     * provinceCode	: 省行政编码
     * provinceFullCode: 省长链编码
     * city: 市级名称
     * cityCode	: 市级行政编码
     * cityFullCode: 市级长链编码
     * district: 区域名称
     * districtCode	: 区域行政编码
     * districtFullCode: 区域长链编码
     * towns: 镇街名称
     * townsCode: 镇街行政编码
     * townsFullCode: 镇街长链编码
     */
    private fun searchLocksmithInfoCount() {
        // The map sends names plus administrative codes for every level; the town entries come
        // from whatever zhenBean holds, and that may be an empty payload. "serviceArea" repeats
        // the city name, and "skillName" carries the display name of the category.
        showWaitingDialog()
        val map = mapOf(
            "towns" to zhenBean?.areaName,
            "province" to shengBean?.areaName,
            "city" to shiBean?.areaName,
            "district" to xianBean?.areaName,
            "provinceCode" to shengBean?.areaCode,
            "provinceFullCode" to shengBean?.areaFullCode,
            "cityCode" to shiBean?.areaCode,
            "cityFullCode" to shiBean?.areaFullCode,
            "districtCode" to xianBean?.areaCode,
            "districtFullCode" to xianBean?.areaFullCode,
            "townsCode" to zhenBean?.areaCode,
            "townsFullCode" to zhenBean?.areaFullCode,
            "serviceArea" to shiBean?.areaName,
            "skillName" to fuwuType,
            "categoryId" to fuwuIdOld,
        )
        retrofit<com.bravitia.merchant.bean.LocationMasterCountBean> {
            build(
                RetrofitUtils.create(ILocationApiService::class.java).searchLocksmithInfoCount(
                    RetrofitUtils.convertParams(map)
                )
            )
            onSuccess {
                // A null total shows no dialog; onComplete still closes the waiting dialog.
                if (it.payload.total != null) {
                    openBottomDialog(it.payload.total.toString())
                }
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            // Runs after success and after failure, so the waiting dialog opened above is always
            // closed.
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /**
     * 弹出底部弹框
     */
    fun openBottomDialog(total: String) {
        // Set before the dialog is built, so even closing the dialog right away leaves isMapLoc
        // set on the next store().
        isMasterSearch = true
        val view = View.inflate(
            this,
            R.layout.dialog_master_cover_bottom,
            null
        )
        CustomDialog.show(this, view) { dialog: CustomDialog, customView: View ->
            val tvLocation = customView.findViewById<TextView>(R.id.tv_location)
            val tvServerType = customView.findViewById<TextView>(R.id.tv_server_type)
            val tvMasterNumber = customView.findViewById<TextView>(R.id.tv_master_number)
            val ivClose = customView.findViewById<AppCompatImageView>(R.id.aiv_close)
            var address = "${shengBean?.areaName} ${shiBean?.areaName} ${xianBean?.areaName}"
            // The town is appended only when its name is non-empty, so an empty payload gives
            // three parts.
            if (zhenBean != null && TextUtil.textNotEmpty(zhenBean?.areaName)) {
                address += " ${zhenBean?.areaName}"
            }
            tvLocation.setText(address)
            // A named category is shown in colorPrimary between the fixed text parts; "全部" or an
            // empty name uses a single generic sentence.
            if (fuwuType.isNullOrEmpty() || fuwuType == "全部") {
                tvServerType.setText("可提供服务的师傅共")
            } else {
                tvServerType.setText("可提供 ".addSpan(
                    fuwuType!!,
                    ColorSpan(resources.getColor(R.color.colorPrimary))
                ).addSpan(" 服务的师傅共"))
            }
            // The sizes are in dp because the second argument is true; a total of "12" renders
            // "12" at 44dp followed by " 位" at 15dp.
            tvMasterNumber.setText(total.setSpan(AbsoluteSizeSpan(44, true))
                .addSpan(" 位", AbsoluteSizeSpan(15, true)))

            val tvCheckMaster = customView.findViewById<TextView>(R.id.tv_check_master)
            val tvPublishDemand = customView.findViewById<TextView>(R.id.tv_order)
            tvPublishDemand.setOnClickListener {
                // The dialog is dismissed first; navigation then waits on the permission check's
                // onNext.
                dialog.doDismiss()

                PermissUtils.hasPermissPublishEx(this, object : PermissUtils.IListener {
                    override fun onNext() {
                        // With no category id, a saved SPUtils "categoryId" opens
                        // OrderModelActivity as topCategoryId. Without one, the app returns to
                        // MainActivity in "publish" mode and the other activities are finished.
                        if (fuwuId.isNullOrEmpty()) {
                            if (SPUtils.getValue(
                                    this@MasterCoverActivity,
                                    "categoryId",
                                    String::class.java
                                ) != null && !TextUtils.isEmpty(
                                    SPUtils.getValue(
                                        this@MasterCoverActivity,
                                        "categoryId",
                                        String::class.java
                                    )
                                )
                            ) {
                                val intent = Intent(
                                    this@MasterCoverActivity,
                                    OrderModelActivity::class.java
                                )
                                intent.putExtra(
                                    "topCategoryId",
                                    SPUtils.getValue(
                                        this@MasterCoverActivity,
                                        "categoryId",
                                        String::class.java
                                    )
                                )
                                startActivity(intent)
                            } else {
                                val intent =
                                    Intent(this@MasterCoverActivity, MainActivity::class.java)
                                intent.putExtra("type", "publish")
                                startActivity(intent)
                                ActivityUtils.finishOtherActivities(MainActivity::class.java, true)
                            }
                        } else {
                            // With a category id, MainActivity's helper handles the jump.
                            MainActivity.jumpToOrderModelPage(this@MasterCoverActivity, fuwuId)
                        }
                    }
                })
            }
            ivClose.setOnClickListener {
                dialog.doDismiss()
            }
            tvCheckMaster.setOnClickListener {
                dialog.doDismiss()

                // Passes the current selection to the worker search screen; request code 9 brings
                // its result back to onActivityResult.
                val intent = Intent(this, ShifuchaxunActivity::class.java)
                intent.putExtra("服务类目", fuwuType)
                intent.putExtra("省", shengBean)
                intent.putExtra("市", shiBean)
                intent.putExtra("县", xianBean)
                // Falls back to an empty list when the payload is null or is not Serializable.
                intent.putExtra("服务类目集合", goodsCategoryBean?.payload as? Serializable ?: ArrayList<GoodsCategoryBean.PayloadBean>())
                if (!ObjectUtils.isEmpty(zhenBean)) {
                    intent.putExtra("镇", zhenBean)
                }
                // Both ids are sent, so the next screen receives the legacy id and the current id.
                intent.putExtra("legacyCategoryId", fuwuIdOld)
                intent.putExtra("Id", fuwuId)
                startActivityForResult(intent, 9)
            }
        }.setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * The submit callback writes the names at the chosen indices, joined with no spaces, unlike
     * the spaced text from the other paths. The starting selection is read from l1, l2 and l3 at
     * build time.
     */
    fun initPicker() {
        pvOptions =
            OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
                sheng = options1Items!![options1]
                shi = options2Items!![options2]
                xian = options3Items!![options3]
                findViewById<TextView>(R.id.bind_chaxunchengshi).text = "$sheng$shi$xian"
                //返回的分别是三个级别的选中位置
            }
                .setTitleText("请选择") // 标题文字
                .setTitleBgColor(Color.WHITE) // 标题背景颜色
                .setDividerColor(resources.getColor(R.color.fengexian))
                .setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
                .setSelectOptions(l1, l2, l3) //默认选中项
                .setTitleSize(16)
                .setSubCalSize(16)
                .setContentTextSize(20)
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setCancelColor(resources.getColor(R.color.ciyaoneirong))
                .isRestoreItem(false) //切换时是否还原
                .setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int ->
                    if (l1 != options1 || l2 != options2 || l3 == options3) {
                        // The flags are captured before l1 and l2 are overwritten; the lists for
                        // the new province or city are then reloaded without a loading dialog.
                        val oneChange = l1 != options1
                        val twoChange = l2 != options2
                        l1 = options1
                        l2 = options2
                        l3 = options3
                        getCityByProvinceName(
                            options1Items!![options1],
                            options2Items!![options2],
                            oneChange,
                            twoChange,
                            false
                        )
                    }
                }
                .build<Any>()
    }

    /**
     * 获取省份数据
     */
    private fun getAllProvince() {
        // If all three lists are already present, the picker shows at once. Otherwise provinces
        // are fetched, and the chain through getCityByProvinceName and getDistrictByCityName ends
        // in showNPickerView.
        if (options1Items!!.size > 0 && options2Items!!.size > 0 && options3Items!!.size > 0) {
            pvOptions?.show()
        } else {
            CmlLoadingDialog.showLoadingDialog(this)
            RetrofitUtils.create(ILocationApiService::class.java).getAllProvince()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<LocationBean?>() {
                    override fun onError(baseErrorBean: BaseErrorBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSuccess(bean: LocationBean?) {
                        // This loading dialog closes here; the next fetch in the chain opens its
                        // own.
                        CmlLoadingDialog.dismissLoadingDialog()
                        if (bean != null) {
                            options1Items = bean.payload
                            getCityByProvinceName(
                                options1Items!![0],
                                null,
                                true,
                                false,
                                true
                            )
                        }
                    }
                })
        }
    }

    /**
     * 获取城市数据
     *
     * @param province 省名
     */
    private fun getCityByProvinceName(
        province: String,
        city: String?,
        oneChange: Boolean,
        twoChange: Boolean,
        isShowLoading: Boolean
    ) {
        // On a cache hit, the given city name is used, or the first city when none is given, and
        // the district step runs without loading. On a miss, the cities are fetched and cached,
        // and the district step always uses the first city and shows loading.
        if (isShowLoading) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        if (cityMap[province] != null && cityMap[province]!!.isNotEmpty()) {
            options2Items = cityMap[province]!!
            if (TextUtil.textNotEmpty(city)) {
                getDistrictByCityName(city, oneChange, twoChange, false)
            } else {
                getDistrictByCityName(options2Items!![0], oneChange, twoChange, false)
            }
        } else {
            RetrofitUtils.create(ILocationApiService::class.java)
                .getCityByProvinceName(province)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<LocationBean?>() {
                    override fun onSuccess(bean: LocationBean?) {
                        CmlLoadingDialog.dismissLoadingDialog()
                        if (bean != null) {
                            cityMap[province] = bean.payload
                            options2Items = bean.payload
                            getDistrictByCityName(options2Items!![0], oneChange, twoChange, true)
                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
        }
    }

    /**
     * 获取区县数据
     *
     * @param city 市名
     */
    private fun getDistrictByCityName(
        city: String?,
        oneChange: Boolean,
        twoChange: Boolean,
        isShowLoading: Boolean
    ) {
        // On a cache hit, a province change resets the city and district indices to 0, while a
        // city change moves l2 to that city's index and resets l3. The picker data is updated but
        // not shown again, so a province change from l1=0 to l1=3 gives selection (3, 0, 0).
        if (isShowLoading) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        if (districtMap[city] != null && districtMap[city]!!.isNotEmpty()) {
            options3Items = districtMap[city]!!
            if (oneChange) {
                l2 = 0
                l3 = 0
            } else if (twoChange) {
                l2 = options2Items?.indexOf(city)!!
                l3 = 0
            }
            pvOptions!!.setSelectOptions(l1, l2, l3)
            pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
        } else {
            // On a miss, the districts are fetched and cached under the city name, l3 is reset,
            // and showNPickerView also calls show() on the picker.
            RetrofitUtils.create(ILocationApiService::class.java)
                .getDistrictByCityName(city!!)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<LocationBean?>() {
                    override fun onSuccess(bean: LocationBean?) {
                        CmlLoadingDialog.dismissLoadingDialog()
                        if (bean != null) {
                            options3Items = bean.payload
                            districtMap[city!!] = bean.payload
                            l3 = 0
                            showNPickerView()
                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
        }
    }

    fun showNPickerView() {
        // The selection is set before the data is replaced, and the picker is then displayed.
        pvOptions!!.setSelectOptions(l1, l2, l3)
        pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
        pvOptions!!.show()
    }

    /**
     * 识别地址
     */
    fun identifyLocation(editContent: String) {
        // Sends the free-text address for parsing. If any of province, city or district comes back
        // non-empty, fresh beans are made holding only those names, with no codes set, and the
        // town is cleared. For example, province "A", city missing and district "C" shows "A  C".
        showWaitingDialog()
        retrofit<com.bravitia.merchant.bean.AnalyzeAdressV1> {
            build(
                RetrofitUtils.create(ILocationApiService::class.java)
                    .analyzeAdressV1(editContent)
            )
            onSuccess {
                // If the payload, its data or its address is null, nothing changes and no message
                // is shown.
                if (it.payload != null && it.payload.data != null && it.payload.data.address != null) {
                    val address = it.payload.data.address
                    if (!address.province.isNullOrEmpty() || !address.city.isNullOrEmpty() || !address.district.isNullOrEmpty()) {
                        shengBean = AreaBean.Payload()
                        shiBean = AreaBean.Payload()
                        xianBean = AreaBean.Payload()

                        //省份
                        shengBean?.areaName = address.province.orEmpty()
                        //市
                        shiBean?.areaName = address.city.orEmpty()
                        //区
                        xianBean?.areaName = address.district.orEmpty()
                        zhenBean = AreaBean.Payload()
                        //省市区
                        findViewById<TextView>(R.id.bind_chaxunchengshi).text =
                            address.province.orEmpty() + " " + address.city.orEmpty() + " " + address.district.orEmpty()
                    } else {
                        ToastUtils.show("该地址无法识别")
                    }
                }
            }
            onFailure { _, _ ->
                ToastUtils.show("该地址无法识别")
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /** 服务类目列表  */
    fun getGoodsCategory(activity: MasterCoverActivity, isFirstLoad: Boolean) {
        // The waiting dialog is opened only once a list already exists, but onComplete dismisses
        // it on every call.
        if (goodsCategoryBean != null) {
            showWaitingDialog()
        }
        retrofit<GoodsCategoryBean> {
            build(RetrofitUtils.create(ILocationApiService::class.java).getGoodsCategory())
            onSuccess {
                goodsCategoryBean = it
                // The item whose id equals fuwuId supplies fuwuIdOld and the display name,
                // replacing any legacy id read from SPUtils.
                if (fuwuId != null) {
                    val bean = goodsCategoryBean!!.payload.find { item -> item.id.equals(fuwuId) }
                    // The lambda parameter reuses the field's name, so inside it refers to the
                    // matched item, not the whole list.
                    bean?.let { goodsCategoryBean ->
                        fuwuIdOld = goodsCategoryBean.legacyCategoryId
                        fuwuType = goodsCategoryBean.name
                        findViewById<TextView>(R.id.bind_fuwuleimu).text = fuwuType
                    }
                }
                // The first load stops after resolving the name; only calls made from the category
                // row go on to open the dialog.
                if (isFirstLoad) {
                    return@onSuccess
                }
                if (it.payload != null && it.payload.size > 0) {
                    // activity is used only as the dialog's context.
                    val dialog = FuwuliemuDialog(activity)
                        .setData(it.payload)
                    dialog.setListener { s, mId, fuId ->
                        fuwuId = mId
                        fuwuIdOld = fuId
                        fuwuType = s
                        findViewById<TextView>(R.id.bind_fuwuleimu).text = s
                    }.show()
                }
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK carrying serviceData is applied, whatever the request code; fuwuIdOld is
        // not updated from the result.
        if (resultCode == RESULT_OK && data != null) {
            if (data.getSerializableExtra("serviceData") != null) {
                val serviceData = data.getSerializableExtra("serviceData") as MapServiceBean
                if (TextUtil.textNotEmpty(serviceData.typeName)) {
                    findViewById<TextView>(R.id.bind_fuwuleimu).text = serviceData.typeName
                    fuwuType = serviceData.typeName
                }
                if (TextUtil.textNotEmpty(serviceData.typeId)) {
                    fuwuId = serviceData.typeId
                }
                // The same all-three-names rule as initData applies. The town is adopted only when
                // its bean is non-null and its name is non-empty; otherwise it is reset to an
                // empty payload.
                if (TextUtil.textNotEmpty(serviceData.sheng.areaName) && TextUtil.textNotEmpty(
                        serviceData.shi.areaName
                    ) && TextUtil.textNotEmpty(
                        serviceData.xian.areaName
                    )
                ) {
                    sheng = serviceData.sheng.areaName
                    shi = serviceData.shi.areaName
                    xian = serviceData.xian.areaName
                    shengBean = serviceData.sheng
                    shiBean = serviceData.shi
                    xianBean = serviceData.xian
                    if (serviceData.town != null && TextUtil.textNotEmpty(serviceData.town.areaName) && !serviceData.town.equals("null")) {
                        zhen = serviceData.town.areaName
                        zhenBean = serviceData.town
                    } else {
                        zhen = ""
                        zhenBean = AreaBean.Payload()
                    }
                    //省市区
                    findViewById<TextView>(R.id.bind_chaxunchengshi).text =
                        "$sheng $shi $xian $zhen"
                }
            }
        }
    }


}
