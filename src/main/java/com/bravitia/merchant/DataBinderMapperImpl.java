/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for the sixty
 * layouts of this module. A layout id is first turned into a small local number from 1 to 60
 * through a sparse table. A switch on that number checks the root view's tag against one expected
 * string and then builds the matching binding class. Two nested tables are built only on first
 * use: one maps tag strings back to layout ids, the other maps binding-variable ids to their
 * names. Layouts this mapper does not list give null, and collectDependencies returns the mappers
 * of three library modules so that they can be consulted as well.
 */
package com.bravitia.merchant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.databinding.ActAccountSafeBindingImpl;
import com.bravitia.merchant.databinding.ActAddFeeBindingImpl;
import com.bravitia.merchant.databinding.ActAddGoodsBindingImpl;
import com.bravitia.merchant.databinding.ActAddVideoBindingImpl;
import com.bravitia.merchant.databinding.ActCertificateEnterpriseBindingImpl;
import com.bravitia.merchant.databinding.ActCertificatePersonalBindingImpl;
import com.bravitia.merchant.databinding.ActClientInfoBindingImpl;
import com.bravitia.merchant.databinding.ActConfirmOrderBindingImpl;
import com.bravitia.merchant.databinding.ActCouponCenterBindingImpl;
import com.bravitia.merchant.databinding.ActCouponSelectBindingImpl;
import com.bravitia.merchant.databinding.ActGoodMapBindingImpl;
import com.bravitia.merchant.databinding.ActGoodTemplateAddBindingImpl;
import com.bravitia.merchant.databinding.ActGoodTemplateBindingImpl;
import com.bravitia.merchant.databinding.ActGoodsSearchBindingImpl;
import com.bravitia.merchant.databinding.ActGuideBindingImpl;
import com.bravitia.merchant.databinding.ActHelpCenterBindingImpl;
import com.bravitia.merchant.databinding.ActHelpSearchBindingImpl;
import com.bravitia.merchant.databinding.ActHistoryClientBindingImpl;
import com.bravitia.merchant.databinding.ActIncomeBindingImpl;
import com.bravitia.merchant.databinding.ActLogisticsBindingImpl;
import com.bravitia.merchant.databinding.ActLogisticsModifyBindingImpl;
import com.bravitia.merchant.databinding.ActMasterManageBindingImpl;
import com.bravitia.merchant.databinding.ActMasterRemarkBindingImpl;
import com.bravitia.merchant.databinding.ActMeasureDetailBindingImpl;
import com.bravitia.merchant.databinding.ActMsgCouponListBindingImpl;
import com.bravitia.merchant.databinding.ActMsgListBindingImpl;
import com.bravitia.merchant.databinding.ActNotificationBindingImpl;
import com.bravitia.merchant.databinding.ActOrderCourseBindingImpl;
import com.bravitia.merchant.databinding.ActOrderFromBindingImpl;
import com.bravitia.merchant.databinding.ActOrderLockBindingImpl;
import com.bravitia.merchant.databinding.ActOrderMarkBindingImpl;
import com.bravitia.merchant.databinding.ActOrderMarkEditBindingImpl;
import com.bravitia.merchant.databinding.ActOrderMarkSettingBindingImpl;
import com.bravitia.merchant.databinding.ActOrderModelBindingImpl;
import com.bravitia.merchant.databinding.ActOrderSearchBindingImpl;
import com.bravitia.merchant.databinding.ActPaySetttingBindingImpl;
import com.bravitia.merchant.databinding.ActPeichangquanTipsBindingImpl;
import com.bravitia.merchant.databinding.ActQuickListBindingImpl;
import com.bravitia.merchant.databinding.ActRemarkEditBindingImpl;
import com.bravitia.merchant.databinding.ActRemarkTemplateBindingImpl;
import com.bravitia.merchant.databinding.ActSysMaintenBindingImpl;
import com.bravitia.merchant.databinding.ActSystemPicBindingImpl;
import com.bravitia.merchant.databinding.ActUploadVideoBindingImpl;
import com.bravitia.merchant.databinding.ActXuanzewuliugongsiBindingImpl;
import com.bravitia.merchant.databinding.ActYouhuiquanTipsBindingImpl;
import com.bravitia.merchant.databinding.ActivityCancelAccount1BindingImpl;
import com.bravitia.merchant.databinding.ActivityCancelAccount2BindingImpl;
import com.bravitia.merchant.databinding.ActivityCancelAccount3BindingImpl;
import com.bravitia.merchant.databinding.ActivityOutstandingOrdersBindingImpl;
import com.bravitia.merchant.databinding.ActivityPlayAudioBindingImpl;
import com.bravitia.merchant.databinding.ActivityPlayVideoBindingImpl;
import com.bravitia.merchant.databinding.DialogIncomeTimePickerBindingImpl;
import com.bravitia.merchant.databinding.DialogNewBottomSheetBindingImpl;
import com.bravitia.merchant.databinding.FragGoodPicBindingImpl;
import com.bravitia.merchant.databinding.FragMsgBindingImpl;
import com.bravitia.merchant.databinding.FragOrderListBindingImpl;
import com.bravitia.merchant.databinding.FragOrderManageBindingImpl;
import com.bravitia.merchant.databinding.FragPlaceOrderBindingImpl;
import com.bravitia.merchant.databinding.FragPlayVideoBindingImpl;
import com.bravitia.merchant.databinding.FragSystemPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four structures must list the same layouts: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP,
 * the switch in getDataBinder and InnerLayoutIdLookup. If a layout is in the sparse table but has
 * no case, getDataBinder returns null for it. If its tag is missing from InnerLayoutIdLookup,
 * getLayoutId returns 0 for that tag. Adding a layout therefore means adding a constant, a table
 * entry, a case, a tag entry and an import together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
     * getDataBinder treats 0 as an unknown layout, so a constant of 0 could never be reached. Each
     * number must also be unique, since it is used as a switch label.
     */
    private static final int LAYOUT_ACTACCOUNTSAFE = 1;

    private static final int LAYOUT_ACTADDFEE = 2;

    private static final int LAYOUT_ACTADDGOODS = 3;

    private static final int LAYOUT_ACTADDVIDEO = 4;

    private static final int LAYOUT_ACTCERTIFICATEENTERPRISE = 5;

    private static final int LAYOUT_ACTCERTIFICATEPERSONAL = 6;

    private static final int LAYOUT_ACTCLIENTINFO = 7;

    private static final int LAYOUT_ACTCONFIRMORDER = 8;

    private static final int LAYOUT_ACTCOUPONCENTER = 9;

    private static final int LAYOUT_ACTCOUPONSELECT = 10;

    private static final int LAYOUT_ACTGOODMAP = 11;

    private static final int LAYOUT_ACTGOODTEMPLATE = 12;

    private static final int LAYOUT_ACTGOODTEMPLATEADD = 13;

    private static final int LAYOUT_ACTGOODSSEARCH = 14;

    private static final int LAYOUT_ACTGUIDE = 15;

    private static final int LAYOUT_ACTHELPCENTER = 16;

    private static final int LAYOUT_ACTHELPSEARCH = 17;

    private static final int LAYOUT_ACTHISTORYCLIENT = 18;

    private static final int LAYOUT_ACTINCOME = 19;

    private static final int LAYOUT_ACTLOGISTICS = 20;

    private static final int LAYOUT_ACTLOGISTICSMODIFY = 21;

    private static final int LAYOUT_ACTMASTERMANAGE = 22;

    private static final int LAYOUT_ACTMASTERREMARK = 23;

    private static final int LAYOUT_ACTMEASUREDETAIL = 24;

    private static final int LAYOUT_ACTMSGCOUPONLIST = 25;

    private static final int LAYOUT_ACTMSGLIST = 26;

    private static final int LAYOUT_ACTNOTIFICATION = 27;

    private static final int LAYOUT_ACTORDERCOURSE = 28;

    private static final int LAYOUT_ACTORDERFROM = 29;

    private static final int LAYOUT_ACTORDERLOCK = 30;

    private static final int LAYOUT_ACTORDERMARK = 31;

    private static final int LAYOUT_ACTORDERMARKEDIT = 32;

    private static final int LAYOUT_ACTORDERMARKSETTING = 33;

    private static final int LAYOUT_ACTORDERMODEL = 34;

    private static final int LAYOUT_ACTORDERSEARCH = 35;

    private static final int LAYOUT_ACTPAYSETTTING = 36;

    private static final int LAYOUT_ACTPEICHANGQUANTIPS = 37;

    private static final int LAYOUT_ACTQUICKLIST = 38;

    private static final int LAYOUT_ACTREMARKEDIT = 39;

    private static final int LAYOUT_ACTREMARKTEMPLATE = 40;

    private static final int LAYOUT_ACTSYSMAINTEN = 41;

    private static final int LAYOUT_ACTSYSTEMPIC = 42;

    private static final int LAYOUT_ACTUPLOADVIDEO = 43;

    private static final int LAYOUT_ACTXUANZEWULIUGONGSI = 44;

    private static final int LAYOUT_ACTYOUHUIQUANTIPS = 45;

    /**
     * The numbers follow the alphabetical order of the resource names, and act_ sorts before
     * activity_ because the underscore comes before i. The order has no meaning at run time; the
     * numbers only need to be distinct and positive.
     */
    private static final int LAYOUT_ACTIVITYCANCELACCOUNT1 = 46;

    private static final int LAYOUT_ACTIVITYCANCELACCOUNT2 = 47;

    private static final int LAYOUT_ACTIVITYCANCELACCOUNT3 = 48;

    private static final int LAYOUT_ACTIVITYOUTSTANDINGORDERS = 49;

    private static final int LAYOUT_ACTIVITYPLAYAUDIO = 50;

    private static final int LAYOUT_ACTIVITYPLAYVIDEO = 51;

    /**
     * Dialog layouts share the same numbering scheme as the activity layouts and are handled in
     * the same way.
     */
    private static final int LAYOUT_DIALOGINCOMETIMEPICKER = 52;

    private static final int LAYOUT_DIALOGNEWBOTTOMSHEET = 53;

    /**
     * Fragment layouts get numbers 54 to 60 and go through the same tag check as every other
     * layout.
     */
    private static final int LAYOUT_FRAGGOODPIC = 54;

    private static final int LAYOUT_FRAGMSG = 55;

    private static final int LAYOUT_FRAGORDERLIST = 56;

    private static final int LAYOUT_FRAGORDERMANAGE = 57;

    private static final int LAYOUT_FRAGPLACEORDER = 58;

    private static final int LAYOUT_FRAGPLAYVIDEO = 59;

    /**
     * The highest number, 60, equals the count of layouts and the initial capacity of both tables
     * sized by layout.
     */
    private static final int LAYOUT_FRAGSYSTEMPIC = 60;

    /**
     * Maps an R.layout resource id, whose value comes from the resource build, to the local number
     * 1..60. It is filled once while the class initializes and only read afterwards. The capacity
     * of 60 lets all the puts below fit without the backing arrays growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

    static {
        // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
        // these puts does not affect lookups. A second put with the same resource id would
        // overwrite the first.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_account_safe, LAYOUT_ACTACCOUNTSAFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_fee, LAYOUT_ACTADDFEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_goods, LAYOUT_ACTADDGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_video, LAYOUT_ACTADDVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_certificate_enterprise, LAYOUT_ACTCERTIFICATEENTERPRISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_certificate_personal, LAYOUT_ACTCERTIFICATEPERSONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_client_info, LAYOUT_ACTCLIENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_confirm_order, LAYOUT_ACTCONFIRMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_coupon_center, LAYOUT_ACTCOUPONCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_coupon_select, LAYOUT_ACTCOUPONSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_good_map, LAYOUT_ACTGOODMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_good_template, LAYOUT_ACTGOODTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_good_template_add, LAYOUT_ACTGOODTEMPLATEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_goods_search, LAYOUT_ACTGOODSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_guide, LAYOUT_ACTGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_help_center, LAYOUT_ACTHELPCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_help_search, LAYOUT_ACTHELPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_history_client, LAYOUT_ACTHISTORYCLIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_income, LAYOUT_ACTINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_logistics, LAYOUT_ACTLOGISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_logistics_modify, LAYOUT_ACTLOGISTICSMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_master_manage, LAYOUT_ACTMASTERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_master_remark, LAYOUT_ACTMASTERREMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_measure_detail, LAYOUT_ACTMEASUREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_coupon_list, LAYOUT_ACTMSGCOUPONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_msg_list, LAYOUT_ACTMSGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_notification, LAYOUT_ACTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_course, LAYOUT_ACTORDERCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_from, LAYOUT_ACTORDERFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_lock, LAYOUT_ACTORDERLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_mark, LAYOUT_ACTORDERMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_mark_edit, LAYOUT_ACTORDERMARKEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_mark_setting, LAYOUT_ACTORDERMARKSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_model, LAYOUT_ACTORDERMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_search, LAYOUT_ACTORDERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pay_settting, LAYOUT_ACTPAYSETTTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_peichangquan_tips, LAYOUT_ACTPEICHANGQUANTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_quick_list, LAYOUT_ACTQUICKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_remark_edit, LAYOUT_ACTREMARKEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_remark_template, LAYOUT_ACTREMARKTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sys_mainten, LAYOUT_ACTSYSMAINTEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_system_pic, LAYOUT_ACTSYSTEMPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_upload_video, LAYOUT_ACTUPLOADVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_xuanzewuliugongsi, LAYOUT_ACTXUANZEWULIUGONGSI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_youhuiquan_tips, LAYOUT_ACTYOUHUIQUANTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account1, LAYOUT_ACTIVITYCANCELACCOUNT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account2, LAYOUT_ACTIVITYCANCELACCOUNT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account3, LAYOUT_ACTIVITYCANCELACCOUNT3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outstanding_orders, LAYOUT_ACTIVITYOUTSTANDINGORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_audio, LAYOUT_ACTIVITYPLAYAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_income_time_picker, LAYOUT_DIALOGINCOMETIMEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_bottom_sheet, LAYOUT_DIALOGNEWBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_good_pic, LAYOUT_FRAGGOODPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_msg, LAYOUT_FRAGMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_order_list, LAYOUT_FRAGORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_order_manage, LAYOUT_FRAGORDERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_place_order, LAYOUT_FRAGPLACEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_play_video, LAYOUT_FRAGPLAYVIDEO);
        // The last of sixty entries, one for each LAYOUT_ constant declared above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_system_pic, LAYOUT_FRAGSYSTEMPIC);
    }

    /**
     * Builds the binding for a layout with a single root view. Example: for R.layout.act_guide the
     * table gives 15, the view's tag must be exactly the string layout/act_guide_0, and an
     * ActGuideBindingImpl is returned. Any other tag raises an IllegalArgumentException that names
     * act_guide and shows the tag that was received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in the table gives 0, for example the id of a layout owned by a library
        // module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers are known layouts. For 0 the method goes straight to the null
        // return without touching view, so a null view can only throw when the layout is known.
        if(localizedLayoutId > 0) {
            // The tag confirms that the inflated view really came from the layout named by the id;
            // the two must agree before a binding is built.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported as a plain RuntimeException, which is distinct from
                // the IllegalArgumentException thrown for a tag that is present but wrong.
                throw new RuntimeException("view must have a tag");
            }
            // Each case puts the constant string on the left of equals, so the comparison works
            // for a tag of any type. A non-String tag, such as an Integer, fails the comparison
            // and leads to that case's exception.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTACCOUNTSAFE: {
                    // The expected tag is the layout's resource name written as layout/<name>_0.
                    // The same strings are the keys of InnerLayoutIdLookup, so renaming a layout
                    // means changing both places.
                    if ("layout/act_account_safe_0".equals(tag)) {
                        // The component argument is passed to the constructor unchanged together
                        // with the view, whether or not it is null.
                        return new ActAccountSafeBindingImpl(component, view);
                    }
                    // Throwing instead of returning null makes a mismatch between a known layout
                    // id and its view fail at once, with a message that names the layout and the
                    // tag received.
                    throw new IllegalArgumentException("The tag for act_account_safe is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTADDFEE: {
                    if ("layout/act_add_fee_0".equals(tag)) {
                        return new ActAddFeeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_add_fee is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTADDGOODS: {
                    if ("layout/act_add_goods_0".equals(tag)) {
                        return new ActAddGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_add_goods is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTADDVIDEO: {
                    if ("layout/act_add_video_0".equals(tag)) {
                        return new ActAddVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_add_video is invalid. Received: " + tag);
                }
                // The enterprise and personal certificate layouts have separate numbers, tags and
                // binding classes. Because the comparison is exact equality, neither tag is
                // accepted by the other's case.
                case  LAYOUT_ACTCERTIFICATEENTERPRISE: {
                    if ("layout/act_certificate_enterprise_0".equals(tag)) {
                        return new ActCertificateEnterpriseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_certificate_enterprise is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCERTIFICATEPERSONAL: {
                    if ("layout/act_certificate_personal_0".equals(tag)) {
                        return new ActCertificatePersonalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_certificate_personal is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCLIENTINFO: {
                    if ("layout/act_client_info_0".equals(tag)) {
                        return new ActClientInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_client_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCONFIRMORDER: {
                    if ("layout/act_confirm_order_0".equals(tag)) {
                        return new ActConfirmOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_confirm_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCOUPONCENTER: {
                    if ("layout/act_coupon_center_0".equals(tag)) {
                        return new ActCouponCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_coupon_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCOUPONSELECT: {
                    if ("layout/act_coupon_select_0".equals(tag)) {
                        return new ActCouponSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_coupon_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTGOODMAP: {
                    if ("layout/act_good_map_0".equals(tag)) {
                        return new ActGoodMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_good_map is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTGOODTEMPLATE: {
                    if ("layout/act_good_template_0".equals(tag)) {
                        return new ActGoodTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_good_template is invalid. Received: " + tag);
                }
                // act_good_template_add has its own case even though its name extends
                // act_good_template. equals never matches a prefix, so layout/act_good_template_0
                // fails here and layout/act_good_template_add_0 fails in case 12.
                case  LAYOUT_ACTGOODTEMPLATEADD: {
                    if ("layout/act_good_template_add_0".equals(tag)) {
                        return new ActGoodTemplateAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_good_template_add is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTGOODSSEARCH: {
                    if ("layout/act_goods_search_0".equals(tag)) {
                        return new ActGoodsSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_goods_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTGUIDE: {
                    if ("layout/act_guide_0".equals(tag)) {
                        return new ActGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTHELPCENTER: {
                    if ("layout/act_help_center_0".equals(tag)) {
                        return new ActHelpCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_help_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTHELPSEARCH: {
                    if ("layout/act_help_search_0".equals(tag)) {
                        return new ActHelpSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_help_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTHISTORYCLIENT: {
                    if ("layout/act_history_client_0".equals(tag)) {
                        return new ActHistoryClientBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_history_client is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTINCOME: {
                    if ("layout/act_income_0".equals(tag)) {
                        return new ActIncomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_income is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTLOGISTICS: {
                    if ("layout/act_logistics_0".equals(tag)) {
                        return new ActLogisticsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_logistics is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTLOGISTICSMODIFY: {
                    if ("layout/act_logistics_modify_0".equals(tag)) {
                        return new ActLogisticsModifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_logistics_modify is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMASTERMANAGE: {
                    if ("layout/act_master_manage_0".equals(tag)) {
                        return new ActMasterManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_master_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMASTERREMARK: {
                    if ("layout/act_master_remark_0".equals(tag)) {
                        return new ActMasterRemarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_master_remark is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMEASUREDETAIL: {
                    if ("layout/act_measure_detail_0".equals(tag)) {
                        return new ActMeasureDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_measure_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMSGCOUPONLIST: {
                    if ("layout/act_msg_coupon_list_0".equals(tag)) {
                        return new ActMsgCouponListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_msg_coupon_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMSGLIST: {
                    if ("layout/act_msg_list_0".equals(tag)) {
                        return new ActMsgListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_msg_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTNOTIFICATION: {
                    if ("layout/act_notification_0".equals(tag)) {
                        return new ActNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERCOURSE: {
                    if ("layout/act_order_course_0".equals(tag)) {
                        return new ActOrderCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_course is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERFROM: {
                    if ("layout/act_order_from_0".equals(tag)) {
                        return new ActOrderFromBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_from is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERLOCK: {
                    if ("layout/act_order_lock_0".equals(tag)) {
                        return new ActOrderLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_lock is invalid. Received: " + tag);
                }
                // The three order-mark layouts, numbers 31 to 33, each need their own full tag. A
                // view tagged for act_order_mark passed with the edit or setting layout id throws
                // IllegalArgumentException.
                case  LAYOUT_ACTORDERMARK: {
                    if ("layout/act_order_mark_0".equals(tag)) {
                        return new ActOrderMarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_mark is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERMARKEDIT: {
                    if ("layout/act_order_mark_edit_0".equals(tag)) {
                        return new ActOrderMarkEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_mark_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERMARKSETTING: {
                    if ("layout/act_order_mark_setting_0".equals(tag)) {
                        return new ActOrderMarkSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_mark_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERMODEL: {
                    if ("layout/act_order_model_0".equals(tag)) {
                        return new ActOrderModelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_model is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERSEARCH: {
                    if ("layout/act_order_search_0".equals(tag)) {
                        return new ActOrderSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTPAYSETTTING: {
                    if ("layout/act_pay_settting_0".equals(tag)) {
                        return new ActPaySetttingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_pay_settting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTPEICHANGQUANTIPS: {
                    if ("layout/act_peichangquan_tips_0".equals(tag)) {
                        return new ActPeichangquanTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_peichangquan_tips is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTQUICKLIST: {
                    if ("layout/act_quick_list_0".equals(tag)) {
                        return new ActQuickListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_quick_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTREMARKEDIT: {
                    if ("layout/act_remark_edit_0".equals(tag)) {
                        return new ActRemarkEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_remark_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTREMARKTEMPLATE: {
                    if ("layout/act_remark_template_0".equals(tag)) {
                        return new ActRemarkTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_remark_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSYSMAINTEN: {
                    if ("layout/act_sys_mainten_0".equals(tag)) {
                        return new ActSysMaintenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_sys_mainten is invalid. Received: " + tag);
                }
                // act_sys_mainten and act_system_pic are separate layouts with numbers 41 and 42;
                // only the exact tag of each one reaches its constructor.
                case  LAYOUT_ACTSYSTEMPIC: {
                    if ("layout/act_system_pic_0".equals(tag)) {
                        return new ActSystemPicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_system_pic is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTUPLOADVIDEO: {
                    if ("layout/act_upload_video_0".equals(tag)) {
                        return new ActUploadVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_upload_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTXUANZEWULIUGONGSI: {
                    if ("layout/act_xuanzewuliugongsi_0".equals(tag)) {
                        return new ActXuanzewuliugongsiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_xuanzewuliugongsi is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTYOUHUIQUANTIPS: {
                    if ("layout/act_youhuiquan_tips_0".equals(tag)) {
                        return new ActYouhuiquanTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_youhuiquan_tips is invalid. Received: " + tag);
                }
                // The three cancel-account layouts differ only in their trailing digit, and each
                // tag keeps that digit before the _0 suffix. For example,
                // layout/activity_cancel_account1_0 can never satisfy case 47 or 48.
                case  LAYOUT_ACTIVITYCANCELACCOUNT1: {
                    if ("layout/activity_cancel_account1_0".equals(tag)) {
                        return new ActivityCancelAccount1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_account1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCANCELACCOUNT2: {
                    if ("layout/activity_cancel_account2_0".equals(tag)) {
                        return new ActivityCancelAccount2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_account2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCANCELACCOUNT3: {
                    if ("layout/activity_cancel_account3_0".equals(tag)) {
                        return new ActivityCancelAccount3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_account3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOUTSTANDINGORDERS: {
                    if ("layout/activity_outstanding_orders_0".equals(tag)) {
                        return new ActivityOutstandingOrdersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_outstanding_orders is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAYAUDIO: {
                    if ("layout/activity_play_audio_0".equals(tag)) {
                        return new ActivityPlayAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAYVIDEO: {
                    if ("layout/activity_play_video_0".equals(tag)) {
                        return new ActivityPlayVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
                }
                // Dialog layouts get the same tag check as activity layouts; nothing in the mapper
                // depends on how the view was inflated.
                case  LAYOUT_DIALOGINCOMETIMEPICKER: {
                    if ("layout/dialog_income_time_picker_0".equals(tag)) {
                        return new DialogIncomeTimePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_income_time_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWBOTTOMSHEET: {
                    if ("layout/dialog_new_bottom_sheet_0".equals(tag)) {
                        return new DialogNewBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGGOODPIC: {
                    if ("layout/frag_good_pic_0".equals(tag)) {
                        return new FragGoodPicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_good_pic is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMSG: {
                    if ("layout/frag_msg_0".equals(tag)) {
                        return new FragMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGORDERLIST: {
                    if ("layout/frag_order_list_0".equals(tag)) {
                        return new FragOrderListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_order_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGORDERMANAGE: {
                    if ("layout/frag_order_manage_0".equals(tag)) {
                        return new FragOrderManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_order_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGPLACEORDER: {
                    if ("layout/frag_place_order_0".equals(tag)) {
                        return new FragPlaceOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_place_order is invalid. Received: " + tag);
                }
                // frag_play_video and activity_play_video are distinct layouts, numbers 59 and 51,
                // and each builds its own binding class from its own tag.
                case  LAYOUT_FRAGPLAYVIDEO: {
                    if ("layout/frag_play_video_0".equals(tag)) {
                        return new FragPlayVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_play_video is invalid. Received: " + tag);
                }
                // The last case, number 60. A local number without a case would leave the switch
                // and reach the null return below.
                case  LAYOUT_FRAGSYSTEMPIC: {
                    if ("layout/frag_system_pic_0".equals(tag)) {
                        return new FragSystemPicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_system_pic is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP. Every known number either
        // returns or throws inside its case.
        return null;
    }

    /**
     * Variant for layouts whose root is made of several views; the tag is read from the first
     * element of the array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted, so the views[0] access
        // below cannot go out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view method; an unknown id gives 0 and ends at the
        // null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. A null first element throws NullPointerException here,
            // and the other elements are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a known layout whose first view has a tag still ends at
            // the null return below. The only exception this method raises itself is the one for a
            // missing tag.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Looks up the R.layout id for a root-view tag string. Example: layout/act_income_0 gives
     * R.layout.act_income, while layout/act_income_1, a null tag or a tag from another module
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key and would also give 0 here. The early return avoids touching
        // InnerLayoutIdLookup, whose first use builds the whole map.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
        // map is not built until a tag is actually looked up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw, so unknown tags are mapped to 0 explicitly. This is
        // the same value that means unknown in getDataBinder's table.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name using InnerBrLookup. Example: 5 gives click and 22
     * gives placeOrderViewModel. Any id outside 0..24 gives null, because SparseArray.get returns
     * null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here loads InnerBrLookup and fills its table of twenty-five names.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the library modules this module depends on, so that their layouts and
     * variable ids can be resolved as well. Each call creates new instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 3 matches the three mappers added below; adding another dependency only
        // grows the list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The mappers are written with their full names because each one has the same simple name,
        // DataBinderMapperImpl, as this class, so an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.spannable.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: its table is built when convertBrIdToString first reads sKeys, not when the
     * outer mapper class loads.
     */
    private static class InnerBrLookup {
        /**
         * A capacity of 25 fits ids 0 through 24 exactly, so the puts below do not grow the
         * arrays.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(25);

        static {
            // Ids follow the alphabetical order of the names, and _all sorts first because the
            // underscore comes before lowercase letters. Each later name takes the next id, with
            // no gaps up to 24.
            sKeys.put(0, "_all");
            sKeys.put(1, "accountSaveActivity");
            sKeys.put(2, "accountSaveViewModel");
            sKeys.put(3, "addGoodsActivity");
            sKeys.put(4, "addTemplateActivity");
            sKeys.put(5, "click");
            sKeys.put(6, "clientInfoActivity");
            sKeys.put(7, "confirmOrderActivity");
            sKeys.put(8, "enterpriseCertificateViewModel");
            sKeys.put(9, "enterpriseCertificationActivity");
            sKeys.put(10, "goodMapStorageActivity");
            sKeys.put(11, "goodMapViewModel");
            sKeys.put(12, "goodTemplateActivity");
            sKeys.put(13, "logisticsInfoActivity");
            sKeys.put(14, "logisticsModifyActivity");
            sKeys.put(15, "measureDetailActivity");
            sKeys.put(16, "orderListFragment");
            sKeys.put(17, "orderManageFragment");
            sKeys.put(18, "orderManageViewModel");
            sKeys.put(19, "personalCertificateViewModel");
            sKeys.put(20, "personalCertificationActivity");
            sKeys.put(21, "placeOrderFragment");
            sKeys.put(22, "placeOrderViewModel");
            sKeys.put(23, "searchGoodsActivity");
            sKeys.put(24, "searchOrderActivity");
        }
    }

    /**
     * Holder for the map from tag to layout id that getLayoutId reads; it is built on first access
     * to sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With HashMap's default load factor of 0.75, a requested capacity of 60 gives a table of
         * 64 slots and a threshold of 48. The 60 puts below therefore cause one resize, to 128
         * slots.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

        static {
            // The keys are exactly the strings the switch in getDataBinder compares against. The
            // values are the R.layout ids that also key INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId
            // on a layout's tag returns the id that getDataBinder checks against that same tag.
            sKeys.put("layout/act_account_safe_0", R.layout.act_account_safe);
            sKeys.put("layout/act_add_fee_0", R.layout.act_add_fee);
            sKeys.put("layout/act_add_goods_0", R.layout.act_add_goods);
            sKeys.put("layout/act_add_video_0", R.layout.act_add_video);
            sKeys.put("layout/act_certificate_enterprise_0", R.layout.act_certificate_enterprise);
            sKeys.put("layout/act_certificate_personal_0", R.layout.act_certificate_personal);
            sKeys.put("layout/act_client_info_0", R.layout.act_client_info);
            sKeys.put("layout/act_confirm_order_0", R.layout.act_confirm_order);
            sKeys.put("layout/act_coupon_center_0", R.layout.act_coupon_center);
            sKeys.put("layout/act_coupon_select_0", R.layout.act_coupon_select);
            sKeys.put("layout/act_good_map_0", R.layout.act_good_map);
            sKeys.put("layout/act_good_template_0", R.layout.act_good_template);
            sKeys.put("layout/act_good_template_add_0", R.layout.act_good_template_add);
            sKeys.put("layout/act_goods_search_0", R.layout.act_goods_search);
            sKeys.put("layout/act_guide_0", R.layout.act_guide);
            sKeys.put("layout/act_help_center_0", R.layout.act_help_center);
            sKeys.put("layout/act_help_search_0", R.layout.act_help_search);
            sKeys.put("layout/act_history_client_0", R.layout.act_history_client);
            sKeys.put("layout/act_income_0", R.layout.act_income);
            sKeys.put("layout/act_logistics_0", R.layout.act_logistics);
            sKeys.put("layout/act_logistics_modify_0", R.layout.act_logistics_modify);
            sKeys.put("layout/act_master_manage_0", R.layout.act_master_manage);
            sKeys.put("layout/act_master_remark_0", R.layout.act_master_remark);
            sKeys.put("layout/act_measure_detail_0", R.layout.act_measure_detail);
            sKeys.put("layout/act_msg_coupon_list_0", R.layout.act_msg_coupon_list);
            sKeys.put("layout/act_msg_list_0", R.layout.act_msg_list);
            sKeys.put("layout/act_notification_0", R.layout.act_notification);
            sKeys.put("layout/act_order_course_0", R.layout.act_order_course);
            sKeys.put("layout/act_order_from_0", R.layout.act_order_from);
            sKeys.put("layout/act_order_lock_0", R.layout.act_order_lock);
            sKeys.put("layout/act_order_mark_0", R.layout.act_order_mark);
            sKeys.put("layout/act_order_mark_edit_0", R.layout.act_order_mark_edit);
            sKeys.put("layout/act_order_mark_setting_0", R.layout.act_order_mark_setting);
            sKeys.put("layout/act_order_model_0", R.layout.act_order_model);
            sKeys.put("layout/act_order_search_0", R.layout.act_order_search);
            sKeys.put("layout/act_pay_settting_0", R.layout.act_pay_settting);
            sKeys.put("layout/act_peichangquan_tips_0", R.layout.act_peichangquan_tips);
            sKeys.put("layout/act_quick_list_0", R.layout.act_quick_list);
            sKeys.put("layout/act_remark_edit_0", R.layout.act_remark_edit);
            sKeys.put("layout/act_remark_template_0", R.layout.act_remark_template);
            sKeys.put("layout/act_sys_mainten_0", R.layout.act_sys_mainten);
            sKeys.put("layout/act_system_pic_0", R.layout.act_system_pic);
            sKeys.put("layout/act_upload_video_0", R.layout.act_upload_video);
            sKeys.put("layout/act_xuanzewuliugongsi_0", R.layout.act_xuanzewuliugongsi);
            sKeys.put("layout/act_youhuiquan_tips_0", R.layout.act_youhuiquan_tips);
            sKeys.put("layout/activity_cancel_account1_0", R.layout.activity_cancel_account1);
            sKeys.put("layout/activity_cancel_account2_0", R.layout.activity_cancel_account2);
            sKeys.put("layout/activity_cancel_account3_0", R.layout.activity_cancel_account3);
            sKeys.put("layout/activity_outstanding_orders_0", R.layout.activity_outstanding_orders);
            sKeys.put("layout/activity_play_audio_0", R.layout.activity_play_audio);
            sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
            sKeys.put("layout/dialog_income_time_picker_0", R.layout.dialog_income_time_picker);
            sKeys.put("layout/dialog_new_bottom_sheet_0", R.layout.dialog_new_bottom_sheet);
            sKeys.put("layout/frag_good_pic_0", R.layout.frag_good_pic);
            sKeys.put("layout/frag_msg_0", R.layout.frag_msg);
            sKeys.put("layout/frag_order_list_0", R.layout.frag_order_list);
            sKeys.put("layout/frag_order_manage_0", R.layout.frag_order_manage);
            sKeys.put("layout/frag_place_order_0", R.layout.frag_place_order);
            sKeys.put("layout/frag_play_video_0", R.layout.frag_play_video);
            // The last entry. A repeated key anywhere in this block would replace the earlier
            // value, since HashMap keeps one value per key.
            sKeys.put("layout/frag_system_pic_0", R.layout.frag_system_pic);
        }
    }
}
