/*
 * Turns local files into multipart form parts and sends them through IUploadService. upload uses
 * the service's upload call, and uploadByCml uses a caller-supplied url. Both methods build parts
 * the same way: each file goes under the field name files with its own file name, and every part
 * is typed image/jpeg whatever the file's real format.
 */
package com.bravitia.merchant.model

import androidx.fragment.app.FragmentActivity

import com.bravitia.merchant.bean.CmlGoodsImg
import com.bravitia.merchant.bean.GoodsImg
import com.bravitia.merchant.service.IUploadService

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import quaralix.esaisj.basic_core.base.BaseModel
import quaralix.esaisj.basic_core.base.BaseObserver

class UploadModel(activity: FragmentActivity) : BaseModel<IUploadService>(activity),
        IUploadModel {

    override fun upload(files: List<File>, callback: BaseObserver<List<GoodsImg>>) {
        // Only the parts list of the built body is handed to the service. With an empty files
        // list, OkHttp's build() throws IllegalStateException because a multipart body needs at
        // least one part.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (file in files) {
            val type = "image/jpeg".toMediaTypeOrNull()
            // asRequestBody reads the file when the request is written, so the file must still
            // exist when the upload actually runs.
            val body = file.asRequestBody(type)
            builder.addFormDataPart("files", file.name, body)
        }
        val single = apiService().upload(builder.build().parts)
        rxjavaWithLoading(single, callback)
    }

    override fun uploadByCml(url: String, files: List<File>, callback: BaseObserver<List<CmlGoodsImg>>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (file in files) {
            val type = "image/jpeg".toMediaTypeOrNull()
            val body = file.asRequestBody(type)
            builder.addFormDataPart("files", file.name, body)
        }
        val single = apiService().uploadByCml(url, builder.build().parts)
        // This method uses rxjava, while upload above uses rxjavaWithLoading.
        rxjava(single, callback)
    }

}
