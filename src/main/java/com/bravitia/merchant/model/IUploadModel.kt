/*
 * Contract for uploading local image files as multipart form parts. The parsed image list comes
 * back through the callback.
 */
package com.bravitia.merchant.model

import com.bravitia.merchant.bean.CmlGoodsImg
import com.bravitia.merchant.bean.GoodsImg

import java.io.File

import quaralix.esaisj.basic_core.base.BaseObserver

interface IUploadModel {
    fun upload(files : List<File>, callback: BaseObserver<List<GoodsImg>>)
    /**
     * The url is passed through to the service call along with the file parts.
     */
    fun uploadByCml(url : String, files : List<File>, callback: BaseObserver<List<CmlGoodsImg>>)
}
