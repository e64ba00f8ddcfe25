/*
 * Callbacks through which XinzengPresenter hands parsed replies and image-upload progress to the
 * template screen. The add and the update request both report through addGoodsTemplates and
 * addGoodsTemplatesError.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban.xinzengmoban;

import com.bravitia.merchant.bean.AddGoodsTemplates;
import com.bravitia.merchant.bean.AddMerchantPhotos;
import com.bravitia.merchant.bean.CmlGoodsImg;
import com.bravitia.merchant.bean.GetSkuByCategory;
import com.bravitia.merchant.bean.GoodsTemplate;
import com.bravitia.merchant.bean.InitIndex;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseView;

public interface XinzengView extends BaseView {
    void getInitIndex(InitIndex initIndex);

    void getSkuByCategory(GetSkuByCategory getSkuByCategory);

    void goodsImg(List<CmlGoodsImg> cmlGoodsImgs);

    void showImgLoading();

    void hideImgLoading();

    void addGoodsTemplates(AddGoodsTemplates addGoodsTemplates);
    void onAddMerchantPhotos(AddMerchantPhotos addMerchantPhotos);
    void onGetGoodsTemplates(GoodsTemplate goodsTemplate);
    /**
     * Receives either the server's msg for a non-zero code or the exception message from a failed
     * request.
     */
    void addGoodsTemplatesError(String toString);
}
