/*
 * Models one page of the order management list in rows/total form, where each row holds one
 * order's customer, status, money, extension, quote and progress details. Nested types group the
 * colour label, the button configuration, the rotating activity messages, the two kinds of
 * extra-charge request, the goods lines and the order pictures. The same objects also carry local
 * UI state, isSelectOrder and OrderDynamicBean.curStr. A freshly deserialized row starts those at
 * false and 0 unless the JSON holds them.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单管理列表（分页 rows/total）
 */
public class OrderListBean extends BaseBean {

    /**
     * Primitive int, so it reads 0 when absent. It counts all matching orders, while rows holds
     * only the current page.
     */
    public int total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String payOrderID;
        /**
         * 接单师傅 id，"0"/"-1"/空 表示无人接单
         */
        public String locksmithID;
        /**
         * orderStatus (an int) and oStatus (a double shown through oStatusStr) are independent
         * fields; setting one never updates the other.
         */
        public int orderStatus;
        public double oStatus;
        public String oStatusStr;
        /**
         * 1 为报价订单
         */
        public int orderType;
        public String orderTypeDetai;
        public String closeCountdown;
        public String closeReason;
        public String customerName;
        public String customerPhone;
        public String customerPhoneExtension;
        public String address;
        public double orderCost;
        public double hopePrice;
        public boolean isUseCoupon;
        /**
         * Unlike the primitive flags around it this is a Boolean, so it can be null and must be
         * checked before unboxing.
         */
        public Boolean goodsCategoryDiscount;
        public double firstOrderSettledIssueCoupon;
        public boolean isFactoryUrgent;
        public boolean isPromoteHighOpinion;
        public boolean isExtension;
        public String extensionPayID;
        public String extensionReason;
        /**
         * isExitExtensionMoney is its own flag and is not computed from extensionMoney here.
         */
        public double extensionMoney;
        public boolean isExitExtensionMoney;
        public boolean isWaitPayTraderPenalty;
        public String progressStr;
        public String progressTime;
        public String originalOrderId;
        public String originalOrderRemark;
        public String relationOrderId;
        public String relationOrderRemark;
        /**
         * quoteCount is a primitive int that defaults to 0, while quotedCount is a boxed Integer
         * whose null carries meaning, so the two need different empty checks.
         */
        public int quoteCount;
        /**
         * 已报价师傅数，为空表示未返回
         */
        public Integer quotedCount;
        public String quotedInfoId;
        /**
         * 0 未施工
         */
        public int constructionStatus;
        /**
         * 5 时不展示订单动态
         */
        public int refundServiceStatus;
        /**
         * 返修单不展示订单动态
         */
        public boolean isRepairOrder;
        public List<String> serviceProcesses;
        public OrderLabel orderLabel;
        public ButtonConfig buttonConfig;
        /**
         * Inside RowsBean the simple name OrderDynamicBean resolves to the nested class below, not
         * to the top-level com.bravitia.merchant.bean.OrderDynamicBean, and no import changes
         * that.
         */
        public OrderDynamicBean orderDynamic;
        public RunningFeeExtension runningFeeExtension;
        public AddItemExtension addItemExtension;
        public List<OrderGoodsItemBean> orderGoodsItem;
        public List<OrderPic> orderPic;
        /**
         * 列表里是否勾选（本地状态）
         */
        public boolean isSelectOrder;

        public static class OrderLabel implements Serializable {

            /**
             * red/gray/yellow/green/blue/purple
             */
            public String labelColorCode;
        }

        public static class ButtonConfig implements Serializable {

            /**
             * Reuses OrderInfoButtonListBean, so each button's action code, enable flag and
             * payload map follow that class.
             */
            public List<OrderInfoButtonListBean> btnList;
        }

        /**
         * 订单动态，多条时轮播
         */
        public static class OrderDynamicBean implements Serializable {

            public String payOrderId;
            public String operationType;
            public String message;
            /**
             * A list of wrapper objects, each holding one detail string, rather than a list of
             * strings; message is the separate single summary line.
             */
            public List<MessageDetailBean> messageDetail;
            /**
             * 轮播到第几条（本地状态）
             */
            public int curStr;

            public static class MessageDetailBean implements Serializable {

                public String messageDetail;
            }
        }

        /**
         * 空跑费 / 补款申请
         */
        public static class RunningFeeExtension implements Serializable {

            /**
             * 0 待处理
             */
            public int extensionPayStatus;
            /**
             * 4 为空跑费
             */
            public int extensionPayType;
            public String applyReason;
            /**
             * 处理状态说明
             */
            public String _ExtensionPyaDetail;
            /**
             * 为空表示未读
             */
            public String readTime;
        }

        /**
         * 增项补款申请
         */
        public static class AddItemExtension implements Serializable {

            /**
             * 0 待处理
             */
            public int extensionPayStatus;
            /**
             * 4 为空跑费
             */
            public int extensionPayType;
            /**
             * Same field set as RunningFeeExtension but a distinct type, so code reading either
             * request must handle the two classes separately.
             */
            public String applyReason;
            /**
             * 处理状态说明
             */
            public String _ExtensionPyaDetail;
            /**
             * 为空表示未读
             */
            public String readTime;
        }

        public static class OrderGoodsItemBean implements Serializable {

            public String orderInfoId;
            public String skuTitle;
            public String serviceItem;
            public String goodsRemark;
            public double price;
            /**
             * amount is a double here, whereas OrderList, used for after-sales requests, holds its
             * amount as a String.
             */
            public double amount;
            public List<String> picUrls;
            /**
             * 安装环境视频 / 图片
             */
            public String installVideo;
            /**
             * Environment pictures come as a list, while installVideo is a single string.
             */
            public List<String> installEnvironmentPictures;
        }

        /**
         * 订单图片 / 视频
         */
        public static class OrderPic implements Serializable {

            /**
             * Spelled orderInfoID, unlike orderInfoId in OrderGoodsItemBean, so name-based mapping
             * reads a different JSON key for each.
             */
            public String orderInfoID;
            public int processType;
            public String src;
            public String url;
        }
    }
}
