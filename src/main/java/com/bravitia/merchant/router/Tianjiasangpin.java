/*
 * Three required callbacks plus six optional ones whose default bodies are empty, so implementers
 * override only what they use.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.SearchGoodsListBean;

public interface Tianjiasangpin {
    void tianjiasangpin(int position);

    void modifyMoney();
    void tianjiashipin(int position);
    /**
     * The default ignores both the bean and the tab position.
     */
    default void setSearchFromGoodsKind(SearchGoodsListBean.PayloadBean.ElementListBean bean,int tabposition){
    }
    default void changeOrderModel(int position){
    }
    default void hideAddGoodsButton(){
    }
    default void showAddGoodsButton(){
    }
    default void resetGoods(){
    }
    default void chooseOtherGoods(String kindName, int position){
    }
}
