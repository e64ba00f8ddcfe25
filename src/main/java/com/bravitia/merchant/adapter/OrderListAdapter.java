/*
 * Binds each order row of a RecyclerView list to the item_order_list layout, turning an
 * OrderListBean.RowsBean into status text, badges, fee and price blocks, a nested goods list and a
 * bottom button menu. convert does all the per-row work and calls the private predicates
 * (showPrice, isHired, totalString, showHopePrice, isShowDynamic, isMeasurementDataOrder) to
 * decide which blocks appear. For the dynamic-message bar, convert stores the row's views in
 * adapter fields that showTextSwitcher then reads, and several messages are rotated by a
 * TimeCountDownUtil timer keyed by payOrderId. Taps go out through BottomMenuListener and
 * ClickToDetailLisenter, which must be set before a row is tapped, and each position gets its own
 * view type so rows never share a holder.
 */
package com.bravitia.merchant.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderInfoButtonListBean;
import com.bravitia.merchant.bean.OrderListBean;
import com.bravitia.merchant.module.activity.video.JZVideoActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.module.fragment.ordermanage.OrderItemBottomMenuView;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.AntiShakeUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.TimeCountDownUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * <p>
 * 描述：订单列表适配器
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Host activity used to inflate views, read colours and start screens; showRetestOrderDialog
     * casts it to AppCompatActivity, so a plain Activity fails with ClassCastException when that
     * dialog opens.
     */
    Activity mActivity;
    int pageType;//页面类型
    /**
     * Receives bottom menu taps; convert calls it without a null check, so setBottomMenu must run
     * before any menu button is tapped.
     */
    BottomMenuListener bottomMenuListener;
    /**
     * Receives taps on goods rows other than the video, environment and connection views; like
     * bottomMenuListener it is used without a null check, so setClickToDetail must run first.
     */
    ClickToDetailLisenter clickToDetailLisenter;
    ImageView iv_dynamic_left;//智能匹配配图
    /**
     * These dynamic-bar view fields are reassigned from the current holder on each convert call
     * and read by showTextSwitcher right after, so they always refer to the row most recently
     * bound.
     */
    RelativeLayout rl_dynamic_left;
    TextView tv_left_title;//智能匹配文本
    RelativeLayout ll_left_detail;
    LinearLayout ll_dymamic_right;

    RelativeLayout rl_dymamic_right;
    int orderType;

    /**
     * Registers the child view ids whose taps BaseQuickAdapter reports to its item-child click
     * listener; a view missing from this list raises no child click event. pageType 0 is the only
     * value for which convert can show the selection circle.
     */
    public OrderListAdapter(Activity activity, List<OrderListBean.RowsBean> data, int pageType) {
        super(R.layout.item_order_list, data);
        this.mActivity = activity;
        this.pageType = pageType;
        addChildClickViewIds(R.id.aiv_first_coupon);
        addChildClickViewIds(R.id.aiv_mark);
        addChildClickViewIds(com.didi.chameleon.sdk.R.id.ll_right);
        addChildClickViewIds(R.id.rl_progress);
        addChildClickViewIds(R.id.ll_extension_money);
        addChildClickViewIds(R.id.rl_dynamic_left);
        addChildClickViewIds(R.id.rl_extra);
        addChildClickViewIds(R.id.rl_add);
        addChildClickViewIds(R.id.rl_dymamic_right);
        addChildClickViewIds(R.id.rl_close_reason);
    }

    public void setBottomMenu(BottomMenuListener listener) {
        this.bottomMenuListener = listener;
    }

    public void setClickToDetail(ClickToDetailLisenter listener) {
        this.clickToDetailLisenter = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean bean) {
        // The countdown row and the tv_dingdangaishu header show only when closeCountdown has
        // text; the text is cleared when hidden so a rebound row keeps no stale countdown.
        if (TextUtil.textNotEmpty(bean.closeCountdown)) {
            helper.setVisible(R.id.ll_close_time, true);
            helper.setVisible(R.id.tv_close_time, true);
            helper.setVisible(R.id.tv_dingdangaishu, true);
            helper.setText(R.id.tv_close_time, bean.closeCountdown);
        } else {
            helper.setGone(R.id.ll_close_time, true);
            helper.setGone(R.id.tv_close_time, true);
            helper.setGone(R.id.tv_dingdangaishu, true);
            helper.setText(R.id.tv_close_time, "");
        }
        // Builds the bottom menu in two passes: first drop filling buttons with no extension
        // payment, then drop buttons whose permission flag is off. When buttonConfig or its
        // btnList is null, setBeanList is not called at all.
        OrderItemBottomMenuView bottomMenu = (OrderItemBottomMenuView) helper.getView(R.id.flt_bottom_menu);
        if (bean.buttonConfig != null && bean.buttonConfig.btnList != null) {
            List<OrderInfoButtonListBean> list = new ArrayList<>();
            for (OrderInfoButtonListBean button : bean.buttonConfig.btnList) {
                // Agree_Filling and Refuse_Filling are kept only when extensionPayID parses to a
                // number above zero: "12" keeps them, "0" drops them, and non-numeric text makes
                // parseDouble throw NumberFormatException.
                if (button.getAction().equals("Agree_Filling") || button.getAction().equals("Refuse_Filling")) {
                    if (TextUtil.textNotEmpty(bean.extensionPayID)) {
                        if (Double.parseDouble(bean.extensionPayID) > 0) {
                            list.add(button);
                        }
                    }
                } else {
                    list.add(button);
                }

            }
            List<OrderInfoButtonListBean> list1 = new ArrayList<>();
            list1.addAll(list);
            // Permission filtering runs only when permission info exists; otherwise list1 stays a
            // full copy of list. Buttons are matched by their displayed title, so these strings
            // must equal the server titles exactly, and both 售后 titles share one flag.
            if (SettingsUtil.getPermissInfo() != null) {
                list1.clear();
                for (OrderInfoButtonListBean button : list) {
                    if (button.getTitle().equals("取消订单") && !PermissUtils.quxiaodingdan) {
                        continue;
                    }
                    if (button.getTitle().equals("加急订单") && !PermissUtils.jiajidingdan) {
                        continue;
                    }
                    if (button.getTitle().equals("促好评") && !PermissUtils.cuhaoping) {
                        continue;
                    }
                    if ((button.getTitle().equals("售后/退款") || button.getTitle().equals("售后/赔偿")) && !PermissUtils.shouhoutuikuan) {
                        continue;
                    }
                    if (button.getTitle().equals("确认验收") && !PermissUtils.querenyanshou) {
                        continue;
                    }
                    if (button.getTitle().equals("完工验证码") && !PermissUtils.wangongquerenma) {
                        continue;
                    }
                    if (button.getTitle().equals("完工照片") && !PermissUtils.wangongzhaopian) {
                        continue;
                    }

                    list1.add(button);

                }
            }
            bottomMenu.setBeanList(list1);
        }
        // The listener is set on every bind, even when the menu list was not updated, and reports
        // the holder's current layout position instead of a captured index.
        bottomMenu.setListener(button -> {
            bottomMenuListener.onMenuClick(button, bean, helper.getLayoutPosition());
        });

        // Refreshes the dynamic-bar fields from this holder before any later step,
        // showTextSwitcher included, reads them.
        RecyclerView rcvOrders = helper.getView(R.id.rcv_orders);
        rl_dynamic_left = helper.getView(R.id.rl_dynamic_left);
        iv_dynamic_left = helper.getView(R.id.iv_dynamic_left);
        tv_left_title = helper.getView(R.id.tv_left_title);
        ll_left_detail = helper.getView(R.id.ll_left_detail);
        ll_dymamic_right = helper.getView(R.id.ll_dymamic_right);
        rl_dymamic_right = helper.getView(R.id.rl_dymamic_right);
        // A new layout manager and goods adapter are created on each bind; the goods adapter also
        // receives the row position and the whole order bean.
        rcvOrders.setLayoutManager(new LinearLayoutManager(mActivity));
        OrderListGoodsAdapter goodsAdapter = new OrderListGoodsAdapter(mActivity, bean.orderGoodsItem, helper.getLayoutPosition(), bean);

        rcvOrders.setAdapter(goodsAdapter);
        // tv_type is only made visible here; with no orderTypeDetai it keeps the layout's default
        // visibility and text.
        if (TextUtil.textNotEmpty(bean.orderTypeDetai)) {
            helper.setText(R.id.tv_type, bean.orderTypeDetai);
            helper.setVisible(R.id.tv_type, true);
        }


        if (bean.isFactoryUrgent) {
            helper.setVisible(R.id.tv_jidan, true);
        } else {
            helper.setGone(R.id.tv_jidan, true);
        }
        // The 促好评 badge is suppressed for measurement orders even when isPromoteHighOpinion is
        // set.
        if (bean.isPromoteHighOpinion && !isMeasurementDataOrder(bean)) {
            helper.setVisible(R.id.tv_cuhaoping, true);
        } else {
            helper.setGone(R.id.tv_cuhaoping, true);
        }

        if (bean.firstOrderSettledIssueCoupon > 0) {
            helper.setVisible(R.id.aiv_first_coupon, true);
        } else {
            helper.setGone(R.id.aiv_first_coupon, true);
        }
        // Maps labelColorCode to a flag icon; an unlisted code such as "orange" leaves the current
        // background untouched, while a missing label or empty code falls back to the gray flag.
        if (bean.orderLabel != null && TextUtil.textNotEmpty(bean.orderLabel.labelColorCode)) {
            if ("red".equals(bean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_red);
            } else if ("gray".equals(bean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_gray);
            } else if ("yellow".equals(bean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_yellow);
            } else if ("green".equals(bean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_green);
            } else if ("blue".equals(bean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_blue);
            } else if ("purple".equals(bean.orderLabel.labelColorCode)) {
                helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_purple);
            }
        } else {
            helper.setBackgroundResource(R.id.aiv_mark, R.mipmap.flag_gray);
        }
        // Builds "name，phone转 ext": names over 6 characters are cut, so "ABCDEFGH" with phone
        // "138" gives "ABCDEF...，138"; each missing part is left out, so with no name the text
        // starts with the phone.
        String nameAndPhone = "";
        if (TextUtil.textNotEmpty(bean.customerName) && bean.customerName.length() > 6) {
            nameAndPhone = bean.customerName.substring(0, 6) + "...，";
        } else if (TextUtil.textNotEmpty(bean.customerName)) {
            nameAndPhone = bean.customerName + "，";
        }

        if (TextUtil.textNotEmpty(bean.customerPhone)) {
            nameAndPhone += bean.customerPhone;
        }
        if (TextUtil.textNotEmpty(bean.customerPhoneExtension)) {
            nameAndPhone += "转 " + bean.customerPhoneExtension;
        }
        helper.setText(R.id.tv_name_phone, nameAndPhone);
        // The address is set only when present, so an empty address leaves whatever text the view
        // already holds.
        if (TextUtil.textNotEmpty(bean.address)) {
            helper.setText(R.id.tv_address, bean.address);
        }
        // Status 1 or 1.1 with a pending extension shows 待补款 instead of the server text; the
        // colour below still depends only on oStatusStr, grey for 已关闭 and primary otherwise.
        if ((bean.oStatus == 1 || bean.oStatus == 1.1) && bean.isExtension) {
            helper.setText(R.id.tv_status, "待补款");
        } else {
            helper.setText(R.id.tv_status, bean.oStatusStr);
        }

        if (bean.oStatusStr.equals("已关闭")) {
            helper.setTextColor(R.id.tv_status, mActivity.getResources().getColor(R.color.ciyaoneirong));
        } else {
            helper.setTextColor(R.id.tv_status, mActivity.getResources().getColor(R.color.colorPrimary));
        }
        // The contact-edit entry ll_right shows only when oStatus is none of 3, 5 or 10 and the
        // xiugaiyezhulianxifangshi permission is on; failing either hides it.
        if (bean.oStatus != 3 && bean.oStatus != 5 && (bean.oStatus != 10)) {
            if (PermissUtils.xiugaiyezhulianxifangshi) {
                helper.setVisible(com.didi.chameleon.sdk.R.id.ll_right, true);
            } else {
                helper.setGone(com.didi.chameleon.sdk.R.id.ll_right, true);
            }

        } else {
            helper.setGone(com.didi.chameleon.sdk.R.id.ll_right, true);
        }
        if (isShowDynamic(bean)) {
            helper.setVisible(R.id.rl_dymamic, true);
            // All three detail parts start hidden, then the operation type reveals the ones it
            // needs.
            ll_dymamic_right.setVisibility(View.GONE);
            rl_dymamic_right.setVisibility(View.GONE);
            ll_left_detail.setVisibility(View.GONE);
            if (bean.orderDynamic != null && bean.orderDynamic.messageDetail != null && bean.orderDynamic.messageDetail.size() > 0) {
                // The order's rotation timer is removed first, so the isRunning check inside
                // showTextSwitcher is false and a new timer bound to this holder's switcher
                // starts.
                stopTimer(bean.orderDynamic);
                String operationType = bean.orderDynamic.operationType;
                List<OrderListBean.RowsBean.OrderDynamicBean.MessageDetailBean> messageDetail = bean.orderDynamic.messageDetail;
                // Quoted uses the left switcher plus the right block, Check uses the right
                // switcher; Match only makes the left block non-clickable and shows no switcher.
                if ("Quoted".equals(operationType)) {
                    rl_dymamic_right.setVisibility(View.VISIBLE);
                    ll_left_detail.setVisibility(View.VISIBLE);
                    iv_dynamic_left.setImageResource(R.drawable.order_master_quoted);
                    if (messageDetail.size() > 0) {
                        showTextSwitcher(helper, false, bean.orderDynamic);
                    }
                } else if ("Check".equals(operationType)) {
                    ll_dymamic_right.setVisibility(View.VISIBLE);
                    iv_dynamic_left.setImageResource(R.drawable.order_master_check);
                    if (messageDetail.size() > 0) {
                        showTextSwitcher(helper, true, bean.orderDynamic);
                    }
                } else if ("Match".equals(operationType)) {
                    rl_dynamic_left.setClickable(false);
                    ll_dymamic_right.setVisibility(View.GONE);
                }
                // A non-empty top-level message overrides the title for every operation type.
                if (TextUtil.textNotEmpty(bean.orderDynamic.message))
                    tv_left_title.setText(bean.orderDynamic.message);
            } else {
                // With no message details the bar falls back to the plane icon and fixed matching
                // text and is made non-clickable.
                rl_dynamic_left.setClickable(false);
                iv_dynamic_left.setImageResource(R.mipmap.plane_orange);
                tv_left_title.setText("订单已进行智能匹配推送附近师傅");
            }
        } else {
            helper.setGone(R.id.rl_dymamic, true);
        }
        // Running-fee block: extensionPayStatus 0 uses red styling and any other value the grey
        // styling; extensionPayType 4 is labelled 空跑费 and every other type 二次上门费.
        if (bean.runningFeeExtension != null) {
            helper.setVisible(R.id.rl_extra, true);
            OrderListBean.RowsBean.RunningFeeExtension runningFeeExtension = bean.runningFeeExtension;
            if (runningFeeExtension.extensionPayStatus == 0) {
                helper.setBackgroundResource(R.id.rl_extra, R.drawable.bg_fff6f6_cor_5);
                helper.setBackgroundResource(R.id.aiv_extra, R.mipmap.order_item_extra_emptyrun_red);
                helper.setTextColor(R.id.tv_extra_type, mActivity.getResources().getColor(R.color.fuzhuse_hong));
                helper.setTextColor(R.id.tv_extra_status, mActivity.getResources().getColor(R.color.fuzhuse_hong));
            } else {
                helper.setBackgroundResource(R.id.rl_extra, R.drawable.bg_fafa_cor_5);
                helper.setBackgroundResource(R.id.aiv_extra, R.mipmap.order_item_extra_emptyrun_black);
                helper.setTextColor(R.id.tv_extra_type, mActivity.getResources().getColor(R.color.neirong));
                helper.setTextColor(R.id.tv_extra_status, mActivity.getResources().getColor(R.color.zhushi));
            }
            if (runningFeeExtension.extensionPayType == 4) {//空跑费
                helper.setText(R.id.tv_extra_type, "空跑费");
            } else {
                helper.setText(R.id.tv_extra_type, "二次上门费");//二次上门费
            }
            helper.setText(R.id.tv_extra_content, TextUtil.textNotEmpty(runningFeeExtension.applyReason) ? runningFeeExtension.applyReason : "");
            helper.setText(R.id.tv_extra_status, TextUtil.textNotEmpty(runningFeeExtension._ExtensionPyaDetail) ? runningFeeExtension._ExtensionPyaDetail : "");
            helper.setVisible(R.id.aiv_extra_dot, runningFeeExtension.readTime == null);//未读时显示红点

        } else {
            helper.setGone(R.id.rl_extra, true);
        }

        // Same styling rule as the running-fee block, applied to the add-item extension views;
        // this block sets no type label.
        if (bean.addItemExtension != null) {
            helper.setVisible(R.id.rl_add, true);
            OrderListBean.RowsBean.AddItemExtension addItemExtension = bean.addItemExtension;
            if (addItemExtension.extensionPayStatus == 0) {
                helper.setBackgroundResource(R.id.rl_add, R.drawable.bg_fff6f6_cor_5);
                helper.setBackgroundResource(R.id.aiv_add, R.mipmap.order_item_extra_red);
                helper.setTextColor(R.id.tv_add_type, mActivity.getResources().getColor(R.color.fuzhuse_hong));
                helper.setTextColor(R.id.tv_add_status, mActivity.getResources().getColor(R.color.fuzhuse_hong));
            } else {
                helper.setBackgroundResource(R.id.rl_add, R.drawable.bg_fafa_cor_5);
                helper.setBackgroundResource(R.id.aiv_add, R.mipmap.order_item_extra_black);
                helper.setTextColor(R.id.tv_add_type, mActivity.getResources().getColor(R.color.neirong));
                helper.setTextColor(R.id.tv_add_status, mActivity.getResources().getColor(R.color.zhushi));
            }
            helper.setText(R.id.tv_add_content, TextUtil.textNotEmpty(addItemExtension.applyReason) ? addItemExtension.applyReason : "");
            helper.setText(R.id.tv_add_status, TextUtil.textNotEmpty(addItemExtension._ExtensionPyaDetail) ? addItemExtension._ExtensionPyaDetail : "");
            helper.setVisible(R.id.aiv_add_dot, addItemExtension.readTime == null);//未读时显示红点

        } else {
            helper.setGone(R.id.rl_add, true);
        }

        // The progress row needs both the result text and its time; either empty hides it.
        if (TextUtil.textNotEmpty(bean.progressStr) && TextUtil.textNotEmpty(bean.progressTime)) {
            helper.setVisible(R.id.rl_progress, true);
            helper.setText(R.id.tv_progress_result, bean.progressStr);
            helper.setText(R.id.tv_progress_time, bean.progressTime);
        } else {
            helper.setGone(R.id.rl_progress, true);
        }

        if (TextUtil.textNotEmpty(bean.closeReason)) {
            helper.setVisible(R.id.rl_close_reason, true);
            helper.setText(R.id.tv_reason, "订单关闭理由：" + bean.closeReason);
        } else {
            helper.setGone(R.id.rl_close_reason, true);
        }

        // The extension-money, price, hope-price and penalty blocks can each force
        // tv_dingdangaishu visible and none of them hides it, so it stays hidden only when the
        // countdown check hid it and none of these blocks shows.
        if (bean.isExitExtensionMoney) {
            helper.setVisible(R.id.ll_extension_money, true);
            helper.setVisible(R.id.tv_dingdangaishu, true);
        } else {
            helper.setGone(R.id.ll_extension_money, true);
        }

        // showPrice is evaluated twice; when false the pay row is gone and the discount and coupon
        // icons are hidden, otherwise the coupon icon follows isUseCoupon and the discount icon
        // needs goodsCategoryDiscount to be non-null and true.
        helper.setGone(R.id.ll_pay, !showPrice(bean));
        if (showPrice(bean)) {
            helper.setVisible(R.id.aiv_coupon, bean.isUseCoupon);
            // totalString picks the label: orderType 0 with orderStatus 2 gives 需付款：, and with
            // orderStatus 5 gives 实付款：.
            helper.setText(R.id.tv_pay_type, totalString(bean));
            helper.setText(R.id.tv_pay, "¥" + ArithUtil.doubleToString(bean.orderCost));
            helper.setVisible(R.id.tv_dingdangaishu, true);
            if (bean.goodsCategoryDiscount != null && bean.goodsCategoryDiscount) {
                helper.setVisible(R.id.aiv_dazhe, true);
            } else {
                helper.setGone(R.id.aiv_dazhe, true);
            }
        } else {
            helper.setVisible(R.id.aiv_dazhe, false);
            helper.setVisible(R.id.aiv_coupon, false);
        }
        if (showHopePrice(bean)) {
            helper.setVisible(R.id.ll_hope_price, true);
            helper.setVisible(R.id.tv_dingdangaishu, true);
        } else {
            helper.setGone(R.id.ll_hope_price, true);
        }
        if (showHopePrice(bean)) {
            // Whole values go through String.valueOf and stringSetTrimZero (String.valueOf(200.0)
            // is "200.0" before trimming); other values are formatted by doubleToString.
            if (ArithUtil.isIntegerForDouble(bean.hopePrice)) {
                helper.setText(R.id.tv_hope_price, "¥" + TextUtil.stringSetTrimZero(String.valueOf(bean.hopePrice)));
            } else {
                helper.setText(R.id.tv_hope_price, "¥" + ArithUtil.doubleToString(bean.hopePrice));
            }
        }


        // The extension block is gone unless isExtension, and its reason and money are only
        // written when it is shown.
        helper.setGone(R.id.ll_extention, !bean.isExtension);
        if (bean.isExtension) {
            helper.setText(R.id.tv_extension_reason, "补款原因：" + bean.extensionReason);
            helper.setText(R.id.tv_extension_money, "¥" + ArithUtil.doubleToString(bean.extensionMoney));
        }

        // The penalty notice shows only while isWaitPayTraderPenalty is set.
        if (bean.isWaitPayTraderPenalty) {
            helper.setVisible(R.id.tv_wait_pay, true);
            helper.setVisible(R.id.tv_dingdangaishu, true);
        } else {
            helper.setGone(R.id.tv_wait_pay, true);
        }


        // Child clicks inside the goods list; AntiShakeUtils drops repeated taps on the same view
        // before any branch runs.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            if (view.getId() == R.id.ll_video) {
                if (TextUtil.textNotEmpty(((OrderListBean.RowsBean.OrderGoodsItemBean) adapter.getData().get(position)).installVideo)) {
                    String videoUrl = ((OrderListBean.RowsBean.OrderGoodsItemBean) adapter.getData().get(position)).installVideo;
                    // QQ video links are resolved to a player URL; if that yields empty text the
                    // raw URL is played, as it is for every other link.
                    if (VideoUtils.isQQVideo(videoUrl)) {
                        if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(videoUrl))) {
                            JZVideoActivity.startActivity(getContext(), VideoUtils.getVideoPlayerUrl(videoUrl));
                        } else {
                            JZVideoActivity.startActivity(getContext(), videoUrl);
                        }
                    } else {
                        JZVideoActivity.startActivity(getContext(), videoUrl);
                    }

                }

            } else if (view.getId() == R.id.ll_environment) {
                // Does nothing when the item has no environment pictures; otherwise the list is
                // copied into an ArrayList, which putStringArrayListExtra requires, and sent under
                // the key 图片地址.
                if (((OrderListBean.RowsBean.OrderGoodsItemBean) adapter.getData().get(position)).installEnvironmentPictures == null || ((OrderListBean.RowsBean.OrderGoodsItemBean) adapter.getData().get(position)).installEnvironmentPictures.size() < 1) {
                    return;
                }
                Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                ArrayList<String> list = new ArrayList<>(((OrderListBean.RowsBean.OrderGoodsItemBean) adapter.getData().get(position)).installEnvironmentPictures);
                intent.putStringArrayListExtra("图片地址", list);
                getContext().startActivity(intent);
            } else if (view.getId() == R.id.tv_connection) {
                showRetestOrderDialog(bean);
            } else {
                // Any other child view opens the detail: the order id is read from this adapter's
                // data at goodsAdapter.itemPos, not from the captured bean, and passed with the
                // outer row's layout position.
                clickToDetailLisenter.onDetailClick(getData().get(goodsAdapter.itemPos).payOrderID, helper.getLayoutPosition());
            }
        });
        // The selection circle appears only for orderStatus 0 on pageType 0, but its icon is
        // always set from isSelectOrder so it is right whenever it is visible.
        if (bean.orderStatus == 0 && pageType == 0) {
            helper.setVisible(R.id.aiv_select, true);
        } else {
            helper.setGone(R.id.aiv_select, true);
        }
        if (!bean.isSelectOrder) {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_unselect_gray);
        } else {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_select_orange);
        }
        AppCompatImageView aivSelect = helper.getView(R.id.aiv_select);
        // Toggling writes isSelectOrder onto the bean itself, so the choice survives rebinding and
        // the owner can read it from getData(); the icon is changed in place without
        // notifyItemChanged.
        aivSelect.setOnClickListener(v -> {
            if (!bean.isSelectOrder) {
                bean.isSelectOrder = true;
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_select_orange);
            } else {
                bean.isSelectOrder = false;
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.circle_unselect_gray);
            }
        });

        RelativeLayout ll_remark = helper.getView(R.id.ll_remark);
        // INVISIBLE rather than GONE keeps the remark view's space in the layout when the
        // dingdanbiaoji permission is off.
        if (PermissUtils.dingdanbiaoji) {
            ll_remark.setVisibility(View.VISIBLE);
        } else {
            ll_remark.setVisibility(View.INVISIBLE);
        }

    }

    //查看复测订单弹窗
    public void showRetestOrderDialog(OrderListBean.RowsBean bean) {
        // Inflates the dialog body with no parent and fills it inside CustomDialog's callback; the
        // AppCompatActivity cast requires the adapter to be built with one.
        View view = View.inflate(mActivity, R.layout.dialog_retest_copy, null);
        CustomDialog.show((AppCompatActivity) mActivity, view, (dialog, v) -> {
            TextView tvTitle1 = v.findViewById(R.id.tv_title_1);
            TextView tvOrder1 = v.findViewById(R.id.tv_order_1);
            TextView tvTitle2 = v.findViewById(R.id.tv_title_2);
            TextView tvOrder2 = v.findViewById(R.id.tv_order_2);
            LinearLayout llOrder2 = v.findViewById(R.id.ll_order_2);
            TextView btnCopy = v.findViewById(R.id.btn_copy);
            // Both ids fill two rows; only the original id, or only the relation id, fills the
            // first row with that id and its remark. With neither id no text or copy handler is
            // set, and ll_order_2 keeps its layout default visibility.
            if (TextUtil.textNotEmpty(bean.originalOrderId) && TextUtil.textNotEmpty(bean.relationOrderId)) {
                llOrder2.setVisibility(View.VISIBLE);
                tvOrder1.setText("【" + bean.originalOrderId + "】");
                if (TextUtil.textNotEmpty(bean.originalOrderRemark)) {
                    tvTitle1.setText(bean.originalOrderRemark);
                }
                tvOrder1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllUtils.SystemCopy(mActivity, bean.originalOrderId);
                        ToastUtils.show("复制成功");
                    }
                });
                tvOrder2.setText("【" + bean.relationOrderId + "】");
                if (TextUtil.textNotEmpty(bean.relationOrderRemark)) {
                    tvTitle2.setText(bean.relationOrderRemark);
                }
                llOrder2.setVisibility(View.VISIBLE);
                tvOrder2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllUtils.SystemCopy(mActivity, bean.relationOrderId);
                        ToastUtils.show("复制成功");
                    }
                });
            } else if (TextUtil.textNotEmpty(bean.originalOrderId) && !TextUtil.textNotEmpty(bean.relationOrderId)) {
                tvOrder1.setText("【" + bean.originalOrderId + "】");
                if (TextUtil.textNotEmpty(bean.originalOrderRemark)) {
                    tvTitle1.setText(bean.originalOrderRemark);
                }
                tvOrder1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllUtils.SystemCopy(mActivity, bean.originalOrderId);
                        ToastUtils.show("复制成功");
                    }
                });
            } else if (!TextUtil.textNotEmpty(bean.originalOrderId) && TextUtil.textNotEmpty(bean.relationOrderId)) {
                tvOrder1.setText("【" + bean.relationOrderId + "】");
                if (TextUtil.textNotEmpty(bean.relationOrderRemark)) {
                    tvTitle1.setText(bean.relationOrderRemark);
                }
                tvOrder1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllUtils.SystemCopy(mActivity, bean.relationOrderId);
                        ToastUtils.show("复制成功");
                    }
                });
            }
            // btn_copy only dismisses the dialog; copying happens by tapping an order id.
            btnCopy.setOnClickListener(view1 -> {
                dialog.doDismiss();
            });

        }).setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Shows the order's dynamic messages in one TextSwitcher: dynamicRight true selects the right
     * switcher, false the left one plus the right block. It relies on convert having just set the
     * view fields from the same holder. One message is set directly; several rotate every 5
     * seconds.
     */
    private void showTextSwitcher(BaseViewHolder helper, boolean dynamicRight, OrderListBean.RowsBean.OrderDynamicBean dynamicBean) {
        rl_dynamic_left.setClickable(true);
        TextSwitcher tsSwitcher;
        if (dynamicRight) {//右边
            ll_left_detail.setVisibility(View.GONE);
            ll_dymamic_right.setVisibility(View.VISIBLE);
            tsSwitcher = (TextSwitcher) helper.findView(R.id.ts_right_detail);
        } else {
            ll_left_detail.setVisibility(View.VISIBLE);
            rl_dymamic_right.setVisibility(View.VISIBLE);
            ll_dymamic_right.setVisibility(View.GONE);
            tsSwitcher = (TextSwitcher) helper.findView(R.id.ts_left_detail);
        }
        // setFactory adds the switcher's child views, so it is installed only while the switcher
        // has none; rebinding the same holder skips it.
        if (tsSwitcher.getChildCount() < 1) {
            tsSwitcher.setFactory(() -> {
                TextView textView = new TextView(mActivity);
                textView.setTextColor(mActivity.getResources().getColor(R.color.ciyaoneirong));
                textView.setTextSize(12f);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            });
        }
        TextSwitcher finalTsSwitcher = tsSwitcher;
        List<OrderListBean.RowsBean.OrderDynamicBean.MessageDetailBean> messageDetail = dynamicBean.messageDetail;

        if (messageDetail.size() == 1) {//只有一条内容
            // A single message with empty text leaves the switcher's current text unchanged.
            if (TextUtil.textNotEmpty(messageDetail.get(0).messageDetail)) {
                tsSwitcher.setText(messageDetail.get(0).messageDetail);
            }
        } else {
            // 多条内容时每5秒轮播一条
            if (!TimeCountDownUtil.INSTANCE.isRunning(dynamicBean.payOrderId)) {
                // Timer keyed by payOrderId lasts 86400000 ms (24 hours) and ticks every 5000 ms;
                // the bean's curStr holds the next index. With 3 messages ticks show 0, 1, 2, then
                // curStr reaches 3, equals size and resets to 0; the modulo keeps the read in
                // range if curStr is ever above the size.
                TimeCountDownUtil.INSTANCE.put(dynamicBean.payOrderId, 86400000L, 5000L, (times, cur) -> {
                    int curIndex = dynamicBean.curStr;
                    if (dynamicBean.curStr == messageDetail.size()) {
                        curIndex = 0;
                        dynamicBean.curStr = 0;
                    }
                    if (TextUtil.textNotEmpty(messageDetail.get(curIndex % messageDetail.size()).messageDetail)) {
                        finalTsSwitcher.setText(messageDetail.get(curIndex % messageDetail.size()).messageDetail);
                    }
                    dynamicBean.curStr++;
                    return null;
                });

            }
        }
    }

    /**
     * True when any serviceProcesses entry is Curtain_Measure or Common_Measure; a null or empty
     * list gives false.
     */
    private boolean isMeasurementDataOrder(OrderListBean.RowsBean bean) {
        boolean isDataOrder = false;
        if (bean.serviceProcesses != null && bean.serviceProcesses.size() >= 1) {
            for (String str : bean.serviceProcesses) {
                if (str.equals("Curtain_Measure") || str.equals("Common_Measure")) {
                    isDataOrder = true;
                    break;
                }
            }
        }
        return isDataOrder;

    }

    /**
     * 判断是否有实付款
     */
    private boolean showPrice(OrderListBean.RowsBean bean) {
        // Only orderType 1 can hide the price, and only until isHired is true; every other order
        // type always shows it.
        boolean isShow = true;
        if (bean.orderType == 1) {
            if (!isHired(bean)) {
                isShow = false;
            }
        }
        return isShow;
    }

    /**
     * 判断订单是否已被雇用
     */
    private boolean isHired(OrderListBean.RowsBean bean) {
        // Hired means orderType 1 with orderStatus 4 or above; other order types never count as
        // hired, whatever their status.
        boolean isHired = false;
        if (bean.orderStatus >= 4 && bean.orderType == 1) {
            isHired = true;
        }
        return isHired;
    }

    /**
     * 展示需付款还是实付款
     */
    private String totalString(OrderListBean.RowsBean bean) {
        String typeStr = "";
        // 需付款： covers non-type-1 orders below status 4, and type-1 orders below status 4 that have
        // at least one quote and a quotedInfoId; type 1, status 3, quoteCount 2 with an empty
        // quotedInfoId gives 实付款：.
        if ((bean.orderStatus < 4 && bean.orderType != 1) || (bean.orderType == 1 && bean.quoteCount > 0 && bean.orderStatus < 4 && TextUtil.textNotEmpty(bean.quotedInfoId))) {
            typeStr = "需付款：";
        } else {
            typeStr = "实付款：";
        }
        return typeStr;
    }

    private boolean showHopePrice(OrderListBean.RowsBean bean) {
        boolean isShow = false;
        // True only for unhired type-1 orders with a positive hopePrice, which is a subset of the
        // cases where showPrice hides the pay row.
        if (bean.orderType == 1 && bean.hopePrice > 0 && !isHired(bean)) {
            isShow = true;
        }
        return isShow;
    }

    /**
     * 是否需要展示智能匹配那条栏目
     */
    private boolean isShowDynamic(OrderListBean.RowsBean or) {
        // Repair orders never show the bar; otherwise any of three cases shows it: type 1 at
        // oStatus 0.2 with refundServiceStatus not 5, type 1 below status 4 with quotedCount
        // exactly 0 (null does not count), or another type at orderStatus 4 with
        // constructionStatus 0.
        boolean showDynamic = false;
        if (or.isRepairOrder) {
            showDynamic = false;
        } else {

            if (or.orderType == 1 && or.refundServiceStatus != 5 && or.oStatus == 0.2) {
                showDynamic = true;
            } else if (or.orderType == 1 && or.quotedCount != null && or.quotedCount == 0 && or.orderStatus < 4) {
                showDynamic = true;
            } else if (or.constructionStatus == 0 && or.orderStatus == 4 && or.orderType != 1) {
                showDynamic = true;
            }
        }
        return showDynamic;
    }


    /**
     * Gets the tapped button, its order bean and the holder's layout position at tap time.
     */
    public interface BottomMenuListener {
        void onMenuClick(OrderInfoButtonListBean button, OrderListBean.RowsBean orderBean, int position);
    }

    /**
     * Gets the payOrderID read from this adapter's data and the outer row's layout position.
     */
    public interface ClickToDetailLisenter {
        void onDetailClick(String payOrderId, int pos);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the load-more module BaseQuickAdapter uses for paging, built on this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    protected void stopTimer(OrderListBean.RowsBean.OrderDynamicBean dynamicBean) {
        // Removes this order's rotation timer from the shared TimeCountDownUtil; convert calls it
        // before showTextSwitcher may start a new one.
        TimeCountDownUtil.INSTANCE.remove(dynamicBean.payOrderId);
    }

    // 每个位置单独的类型，条目不复用
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // The load-more footer keeps its own type while each data row uses its position, so a
        // holder is only rebound at the same position, which keeps each rotation timer writing to
        // that order's own TextSwitcher.
        return type == BaseQuickAdapter.LOAD_MORE_VIEW ? type : position;
    }

}
