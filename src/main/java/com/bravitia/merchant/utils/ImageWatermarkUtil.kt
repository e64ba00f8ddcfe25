/*
 * Turns image paths into absolute URLs by prefixing Config.IMGURL, then appends watermark query
 * parameters. Each list overload maps its single-value version over the elements in order.
 */
package com.bravitia.merchant.utils

import android.text.TextUtils

import kotlin.jvm.JvmStatic

import quaralix.esaisj.basic_core.base.Config

object ImageWatermarkUtil {
    /**
     * 给图片地址追加水印参数
     * @param originUrl 图片http地址
     * @return 追加了水印参数的地址
     */
    @JvmStatic
    fun attachWatermarkParam(originUrl: String?): String? {
        // A null or empty input is returned unchanged, without a prefix or parameters.
        var url = originUrl
        if (TextUtils.isEmpty(url)){
            return originUrl
        }
        url = spliceAbsoluteUrl(url)
        val appendText = "operateType=Watermark&reqSource=1"
        // The parameters are added at most once. For example, "a.jpg" becomes IMGURL +
        // "a.jpg?operateType=Watermark&reqSource=1", and a URL that already has "?" gets "&"
        // instead.
        url?.let {
            if (!it.contains(appendText)){
                url = if (it.contains("?")){
                    "$it&$appendText"
                }else{
                    "$it?$appendText"
                }
            }
        }
        return url
    }

    /**
     * 转换图片地址追加水印参数
     * @param originUrls 图片http地址
     * @return 追加了水印参数的地址
     */
    @JvmStatic
    fun attachWatermarkParam(originUrls: List<String>?): List<String?>{
        // A null list yields an empty list. Null or empty elements are kept as they are.
        val transUrls = mutableListOf<String?>()
        originUrls?.let {
            for (url in originUrls){
                transUrls.add(attachWatermarkParam(url))
            }
        }

        return transUrls
    }

    /**
     * 拼接http绝对路径
     * @param relativeUrl 相对路径路径
     * @return 绝对路径路径
     */
    @JvmStatic
    fun spliceAbsoluteUrl(relativeUrl:String?):String?{
        if (TextUtils.isEmpty(relativeUrl)){
            return relativeUrl
        }
        var appendUrclPrefix = relativeUrl
        relativeUrl?.let {
            // Any value starting with "http" covers "https" too, so only other values get the
            // prefix. For example, "img/1.png" becomes Config.IMGURL + "img/1.png".
            if (!(it.startsWith("http")||it.startsWith("https"))){
                appendUrclPrefix = Config.IMGURL + it//添加http路径前缀
            }
        }
        return appendUrclPrefix
    }
    /**
     * 拼接http绝对路径
     * @param relativeUrl 相对路径路径
     * @return 绝对路径路径
     */
    @JvmStatic
    fun spliceAbsoluteUrl(relativeUrl:List<String>?):List<String?>{
        // A null list yields an empty list, and the element order is preserved.
        val absoluteUrl = mutableListOf<String?>()
        relativeUrl?.let {
            for (url in it){
                absoluteUrl.add(spliceAbsoluteUrl(url))
            }
        }


        return absoluteUrl
    }
}
