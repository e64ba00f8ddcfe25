package com.bravitia.merchant.bean;

/**
 * 订单列表请求参数
 */
public class OrderBodyBean {

    /**
     * skipCount starts at 1 and MaxResultCount at 10. The int filters below default to -1, and
     * labelColorCode defaults to "-1".
     */
    public int skipCount = 1;
    public int MaxResultCount = 10;
    public int OrderStatus = -1;//订单处理状态
    public int OrderTab = -1;//0待施工/2已施工
    public int OrderType = -1;//订单标签
    public int OrderTime = -1;//订单施工时间 0当天、1隔天、2指定时间
    public String labelColorCode = "-1";//备注颜色
    public String SynSearch = "";//主要用于搜索
    public String payOrderId = "";//搜索的订单号

    public boolean IsFetchSingle = false;//获取单个订单详情必须为true
    public Integer praiseProcessSearchType = null;//好评处理状态
    public String serviceTypeId = null;//服务类型

}
