/*
 * Binds each goods item of an order detail to a row and shows a dialog listing linked retest
 * orders. Each bind fills the thumbnail, title with amount, service text, expandable spec, order
 * type label, tools, price, extra attributes and charging-pile details, showing or hiding each
 * part according to whether its data is present. The order type, quoted info id and whole order
 * detail come from the constructor and apply to every row. The order detail decides whether the
 * first row offers the retest link, which opens showRetestOrderDialog. Buttons for the install
 * video and the environment pictures start the video player or the picture viewer. Several view
 * references and text buffers are fields rebuilt on each bind.
 */
package com.bravitia.merchant.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetMallOrdertail;
import com.bravitia.merchant.module.activity.video.JZVideoActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.utils.VideoUtils;
import com.bravitia.merchant.widget.text.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

public class DingdanxiangqingsangpingxinxiAdapter extends BaseQuickAdapter<GetMallOrdertail.GoodImageBean, BaseViewHolder> {

    private TextView tv_connection, tv_dingdanguanlisangpingleixing, tv_sangpingongju;
    private String toolsText = "所需工具：";
    private ImageView imgTouoxiang;
    private TextView text_qian, text_shuliang;
    private int type;
    private String quotedInfoId;
    private TextView tv_sangpinanzhuangleixing;
    private List<String> picList;
    /**
     * Service text buffer, cleared at the start of each bind's service section.
     */
    private String name = "";
    private Activity activity;
    /**
     * The whole order detail; only its originalOrderId, relationOrderId and their remarks are
     * read, for the retest link and dialog.
     */
    GetMallOrdertail mallOrdertail;
    private LinearLayout ll_environment, ll_video;

    public DingdanxiangqingsangpingxinxiAdapter(Activity activity, List<GetMallOrdertail.GoodImageBean> data, int type, String quotedInfoId, GetMallOrdertail mallOrdertail) {
        super(R.layout.item_sangpingmingxi, data);
        this.type = type;
        this.quotedInfoId = quotedInfoId;
        this.activity = activity;
        this.mallOrdertail = mallOrdertail;
    }

    /**
     * The optional rows below are set to shown or gone on every bind, because holders are recycled
     * and may still show data from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetMallOrdertail.GoodImageBean item) {
        imgTouoxiang = helper.getView(R.id.img_sangpintupian);
        tv_sangpinanzhuangleixing = helper.getView(R.id.tv_sangpinanzhuangleixing);
        tv_dingdanguanlisangpingleixing = helper.getView(R.id.tv_dingdanguanlisangpingleixing);
        ll_environment = helper.getView(R.id.ll_environment);
        ll_video = helper.getView(R.id.ll_video);
        tv_connection = helper.getView(R.id.tv_connection);
        View ll_check_install = helper.getView(R.id.ll_check_install);
        // 有复测订单
        if ((TextUtil.textNotEmpty(mallOrdertail.originalOrderId) && helper.getLayoutPosition() == 0)
                || (TextUtil.textNotEmpty(mallOrdertail.relationOrderId) && helper.getLayoutPosition() == 0)) {
            helper.setVisible(R.id.tv_connection, true);
            tv_connection.setOnClickListener(v -> {
                showRetestOrderDialog(mallOrdertail);
            });
        } else {
            helper.setGone(R.id.tv_connection, true);
        }

        // The install block is hidden only when there is neither a video nor any environment
        // picture; otherwise each of its two buttons shows according to its own data.
        if (!TextUtil.textNotEmpty(item.getInstallVideo()) && (item.getInstallEnvironmentPictures() == null || item.getInstallEnvironmentPictures().size() <= 0)) {
            ll_check_install.setVisibility(View.GONE);
        } else {
            ll_check_install.setVisibility(View.VISIBLE);

            if (TextUtil.textNotEmpty(item.getInstallVideo())) {
                ll_video.setVisibility(View.VISIBLE);
            } else {
                ll_video.setVisibility(View.GONE);
            }

            if (item.getInstallEnvironmentPictures() != null && item.getInstallEnvironmentPictures().size() > 0) {
                ll_environment.setVisibility(View.VISIBLE);
            } else {
                ll_environment.setVisibility(View.GONE);
            }
        }
        // Listeners are attached even when the buttons are hidden, so each one re-checks its data
        // before acting.
        ll_video.setOnClickListener(v -> {
            if (TextUtil.textNotEmpty(item.getInstallVideo())) {
                String installVideo = item.getInstallVideo();
                // For a video that VideoUtils.isQQVideo accepts, a player url resolved by
                // VideoUtils is preferred, and the raw url is the fallback when that comes back
                // empty; any other video plays from its raw url.
                if (VideoUtils.isQQVideo(installVideo)) {
                    if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(installVideo))) {
                        JZVideoActivity.startActivity(getContext(), VideoUtils.getVideoPlayerUrl(installVideo));
                    } else {
                        JZVideoActivity.startActivity(getContext(), installVideo);
                    }
                } else {
                    JZVideoActivity.startActivity(getContext(), installVideo);
                }
            }
        });

        ll_environment.setOnClickListener(v -> {
            if (item.getInstallEnvironmentPictures() == null || item.getInstallEnvironmentPictures().size() < 1) {
                return;
            }
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // Copied into a new ArrayList because the intent extra needs that type, whatever list
            // the bean returns.
            intent.putStringArrayListExtra("图片地址", new ArrayList<String>(item.getInstallEnvironmentPictures()));
            getContext().startActivity(intent);
        });

        // Images are center-cropped, then given 10-pixel rounded corners, with default_good shown
        // while loading; with no images, that same placeholder is loaded through the same options.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        options.placeholder(R.mipmap.default_good);
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // Only the first image is loaded, with operateType=Thumb appended to its url as a
            // query string.
            Glide.with(getContext()).load(item.getImages().get(0).getUrl() + "?operateType=Thumb").apply(options).into(imgTouoxiang);
        } else {
            Glide.with(getContext()).load(R.mipmap.default_good).apply(options).into(imgTouoxiang);
        }

        //产品名称
        helper.setText(R.id.tv_sangpinmingcheng, item.getSkuTitle() + " x" + ArithUtil.doubleToString2(item.getAmount()));
        name = "";
        //安装类型
        if (!ObjectUtils.isEmpty(item.getServiceItem())) {
            for (int i = 0; i < item.getServiceItem().size(); i++) {
                if (item.getServiceItemWithAmount() != null && item.getServiceItemWithAmount()) {
                    name = name + item.getServiceItem().get(i).getItem() + "；";
                } else {
                    name = name + item.getServiceItem().get(i).getItem() + " ";
                }
            }
            if (!ObjectUtils.isEmpty(item.getBaseService())) {
                if (item.getServiceItemWithAmount() != null && item.getServiceItemWithAmount()) {
                    tv_sangpinanzhuangleixing.setText(item.getBaseService() + "；" + name);
                } else {
                    tv_sangpinanzhuangleixing.setText(item.getBaseService() + " " + name);
                }
            } else {
                tv_sangpinanzhuangleixing.setText(name);
            }
        } else {
            // With no service items, only the base service is shown.
            helper.setText(R.id.tv_sangpinanzhuangleixing, item.getBaseService());
        }


        ExpandTextView tv_sangpinguige = helper.getView(R.id.tv_sangpinguige);
        LinearLayout ll_sangpinguige = helper.getView(R.id.ll_sangpinguige);
        TextView tv_left = helper.getView(R.id.tv_left);
        if (TextUtil.textNotEmpty(item.getGoodsRemark())) {
            //商品规格
            tv_sangpinguige.setMaxLines(2);
            helper.setVisible(R.id.ll_sangpinguige, true);
            // Posted so it runs after layout, when the container and label widths have been
            // measured. The spec gets the width left beside the label, e.g. a 600-pixel container
            // and a 150-pixel label leave 450, and the remark is set only once that width is
            // known.
            tv_left.post(new Runnable() {
                @Override
                public void run() {
                    int maxWidth = ll_sangpinguige.getWidth() - tv_left.getWidth();
                    tv_sangpinguige.initWidth(maxWidth);
                    tv_sangpinguige.setCloseText(item.getGoodsRemark());
                }
            });
        } else {
            helper.setGone(R.id.ll_sangpinguige, true);
        }

        //订单类型
        tv_dingdanguanlisangpingleixing.setText((type == 0 ? "一口价" :
                (type == 1 ? "报价" : "自己定价")));

        //所需工具
        tv_sangpingongju = helper.getView(R.id.tv_sangpingongju);
        if (item.getTools().size() > 0) {
            tv_sangpingongju.setVisibility(View.VISIBLE);
            // Reset before appending so tools from the previous row never carry over; each tool is
            // followed by a space.
            toolsText = "所需工具：";
            for (int i = 0; i < item.getTools().size(); i++) {
                toolsText = toolsText + item.getTools().get(i) + " ";
            }
            tv_sangpingongju.setText(toolsText);
        } else {
            tv_sangpingongju.setVisibility(View.GONE);
        }

        //价格
        text_qian = helper.getView(R.id.tv_zongjia);
        text_shuliang = helper.getView(R.id.tv_shuliang);
        // The inner type check cannot change the result once the type is 1, so the price is hidden
        // for type 1 without a quoted info id, and otherwise only when the price is null or not
        // above zero. For example, type 0 with price 0 hides it, while type 1 with a quoted info
        // id and price 120 shows "¥ " followed by the formatted 120.
        if (type == 1 && (StringUtils.isEmpty(quotedInfoId) || type != 1)) {
            text_qian.setVisibility(View.GONE);
        } else {
            if (item.getPrice() == null || item.getPrice() <= 0) {
                text_qian.setVisibility(View.GONE);
            } else {
                text_qian.setVisibility(View.VISIBLE);
                text_qian.setText("¥ " + ArithUtil.doubleToString(item.getPrice()));
            }
        }
        // The quantity text is cleared because the amount is already shown with the title.
        text_shuliang.setText("");

        imgTouoxiang.setOnClickListener(v -> {
            if (item.getImages() == null || item.getImages().isEmpty()) {
                return;
            }
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // getPic returns a fresh ArrayList of the image urls, so the raw cast holds.
            intent.putStringArrayListExtra("图片地址", (ArrayList) (getPic(item.getImages())));
            getContext().startActivity(intent);
        });

        //附加属性
        if (TextUtil.textNotEmpty(item.lockSpec)) {
            helper.setVisible(R.id.ll_loc_spec, true);
            helper.setText(R.id.tv_loc_spec, item.lockSpec);
        } else {
            helper.setGone(R.id.ll_loc_spec, true);
            helper.setText(R.id.tv_loc_spec, "");
        }

        if (TextUtil.textNotEmpty(item.doorType)) {
            helper.setVisible(R.id.ll_door_type, true);
            helper.setText(R.id.tv_door_type, item.doorType);
        } else {
            helper.setGone(R.id.ll_door_type, true);
            helper.setText(R.id.tv_door_type, "");
        }

        if (TextUtil.textNotEmpty(item.goodsBrand)) {
            helper.setVisible(R.id.ll_goods_brand, true);
            helper.setText(R.id.tv_goods_brand, item.goodsBrand);
        } else {
            helper.setGone(R.id.ll_goods_brand, true);
            helper.setText(R.id.tv_goods_brand, "");
        }

        // The charging-pile rows are only filled when this info is present; otherwise they are hidden.
        if (item.chargingPileCategoryInfoResponse != null) {
            GetMallOrdertail.GoodImageBean.ChargingPileCategoryInfoResponse bean = item.chargingPileCategoryInfoResponse;
            if (bean.maintainType != null) {
                helper.setVisible(R.id.ll_maintainType, true);
                // A value of 0 gets one repair label; any other non-null value gets the other.
                if (bean.maintainType == 0) {
                    helper.setText(R.id.tv_maintainType, "保内维修");
                } else {
                    helper.setText(R.id.tv_maintainType, "保外维修");
                }
            } else {
                helper.setGone(R.id.ll_maintainType, true);
                helper.setText(R.id.tv_maintainType, "");
            }

            if (TextUtil.textNotEmpty(bean.chargingPilePower)) {
                helper.setVisible(R.id.ll_chargingPilePower, true);
                // Power and incoming length are shown with their units appended, e.g. power "7"
                // shows as 7 followed by the KW label.
                helper.setText(R.id.tv_chargingPilePower, bean.chargingPilePower + "KW(千瓦)");
            } else {
                helper.setGone(R.id.ll_chargingPilePower, true);
                helper.setText(R.id.tv_chargingPilePower, "");
            }

            if (TextUtil.textNotEmpty(bean.incomingLength)) {
                helper.setVisible(R.id.ll_incomingLength, true);
                helper.setText(R.id.tv_incomingLength, bean.incomingLength + "米");
            } else {
                helper.setGone(R.id.ll_incomingLength, true);
                helper.setText(R.id.tv_incomingLength, "");
            }

            if (TextUtil.textNotEmpty(bean.materialRequirements)) {
                helper.setVisible(R.id.ll_materialRequirements, true);
                helper.setText(R.id.tv_materialRequirements, bean.materialRequirements);
            } else {
                helper.setGone(R.id.ll_materialRequirements, true);
                helper.setText(R.id.tv_materialRequirements, "");
            }
        } else {
            // Without charging-pile info, all four rows are hidden.
            helper.setGone(R.id.ll_maintainType, true);
            helper.setGone(R.id.ll_chargingPilePower, true);
            helper.setGone(R.id.ll_incomingLength, true);
            helper.setGone(R.id.ll_materialRequirements, true);
        }
    }

    /**
     * Builds a new list of the images' urls in order and stores it in picList before returning it,
     * so each call replaces the previous list; an empty input gives an empty list.
     */
    private List<String> getPic(List<GetMallOrdertail.GoodImageBean.ImagesBean> strings) {
        picList = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            picList.add(strings.get(i).getUrl());
        }
        return picList;
    }

    /**
     * Shows a custom dialog with the linked order ids, and the constructor's activity must be an
     * AppCompatActivity for the cast. With both ids set, the original goes in the first row and
     * the related one in the second; with only one set, that id goes in the first row. Tapping an
     * id passes it to AllUtils.SystemCopy and shows a toast, and a non-empty remark replaces that
     * row's title.
     */
    public void showRetestOrderDialog(GetMallOrdertail bean) {
        View view = View.inflate(activity, R.layout.dialog_retest_copy, null);
        CustomDialog.show((AppCompatActivity) activity, view, (dialog, dialogView) -> {
            TextView tv_title_1 = dialogView.findViewById(R.id.tv_title_1);
            TextView tv_order_1 = dialogView.findViewById(R.id.tv_order_1);
            TextView tv_title_2 = dialogView.findViewById(R.id.tv_title_2);
            TextView tv_order_2 = dialogView.findViewById(R.id.tv_order_2);
            LinearLayout ll_order_2 = dialogView.findViewById(R.id.ll_order_2);
            TextView tvDismiss = dialogView.findViewById(R.id.tv_dismiss);
            // If neither id is set, no branch runs and only the dismiss button is wired.
            if (TextUtil.textNotEmpty(bean.originalOrderId) && TextUtil.textNotEmpty(bean.relationOrderId)) {
                ll_order_2.setVisibility(View.VISIBLE);
                tv_order_1.setText("【" + bean.originalOrderId + "】");
                if (TextUtil.textNotEmpty(bean.originalOrderRemark)) {
                    tv_title_1.setText(bean.originalOrderRemark);
                }
                tv_order_1.setOnClickListener(v -> {
                    AllUtils.SystemCopy(activity, bean.originalOrderId);
                    ToastUtils.show("复制成功");
                });
                tv_order_2.setText("【" + bean.relationOrderId + "】");
                if (TextUtil.textNotEmpty(bean.relationOrderRemark)) {
                    tv_title_2.setText(bean.relationOrderRemark);
                }
                ll_order_2.setVisibility(View.VISIBLE);
                tv_order_2.setOnClickListener(v -> {
                    AllUtils.SystemCopy(activity, bean.relationOrderId);
                    ToastUtils.show("复制成功");
                });
            } else if (TextUtil.textNotEmpty(bean.originalOrderId) && !TextUtil.textNotEmpty(bean.relationOrderId)) {
                tv_order_1.setText("【" + bean.originalOrderId + "】");
                if (TextUtil.textNotEmpty(bean.originalOrderRemark)) {
                    tv_title_1.setText(bean.originalOrderRemark);
                }
                tv_order_1.setOnClickListener(v -> {
                    AllUtils.SystemCopy(activity, bean.originalOrderId);
                    ToastUtils.show("复制成功");
                });
            } else if (!TextUtil.textNotEmpty(bean.originalOrderId) && TextUtil.textNotEmpty(bean.relationOrderId)) {
                tv_order_1.setText("【" + bean.relationOrderId + "】");
                if (TextUtil.textNotEmpty(bean.relationOrderRemark)) {
                    tv_title_1.setText(bean.relationOrderRemark);
                }
                tv_order_1.setOnClickListener(v -> {
                    AllUtils.SystemCopy(activity, bean.relationOrderId);
                    ToastUtils.show("复制成功");
                });
            }

            tvDismiss.setOnClickListener(v -> dialog.doDismiss());
        }).setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }
}
