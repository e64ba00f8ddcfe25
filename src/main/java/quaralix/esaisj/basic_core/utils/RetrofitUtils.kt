/*
 * Builds one Retrofit on the shared OkHttpUtils client with RxJava 2 call adapters and Gson
 * conversion, and caches each API interface proxy by class. init sets the base url and empties the
 * cache; if create comes first, retrofit() lazily builds one from Config.URL. The convertParams
 * helpers serialize a map into a JSON RequestBody, sending "{}" for a null map.
 */
package quaralix.esaisj.basic_core.utils

import android.content.Context
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import quaralix.esaisj.basic_core.base.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Retrofit：基于 OkHttpUtils 的客户端，RxJava 2 调用适配 + Gson 解析。
 * 接口实例按类缓存，init 换地址后重新创建
 */
object RetrofitUtils {

    private val JSON: MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()
    private val gson = Gson()

    @Volatile
    private var retrofit: Retrofit? = null
    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * 用 baseUrl 和 OkHttpUtils 创建的客户端创建 Retrofit
     */
    @JvmStatic
    fun init(context: Context, baseUrl: String) {
        // The client is captured now, so OkHttpUtils should be set up first; a later
        // OkHttpUtils.init is not seen until this runs again.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpUtils.getClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // Emptied so proxies built against the old base url are not handed out again.
        services.clear()
    }

    private fun retrofit(): Retrofit {
        return retrofit ?: synchronized(this) {
            // Double-checked against the @Volatile field; the fallback base url is Config.URL.
            retrofit ?: Retrofit.Builder()
                .baseUrl(Config.URL)
                .client(OkHttpUtils.getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .also { retrofit = it }
        }
    }

    /**
     * 接口实例
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        val current = retrofit()
        // Cache hit returns the earlier proxy; otherwise a new one is created and stored under the
        // class.
        val cached = services[service]
        if (cached != null) {
            return cached as T
        }
        val created = current.create(service)
        services[service] = created as Any
        return created
    }

    /**
     * 参数转成 JSON 请求体
     */
    @JvmStatic
    fun convertParams(map: Map<*, *>?): RequestBody {
        return convertParams(map, JSON)
    }

    /**
     * 参数转成 JSON 文本，按 mediaType 作为请求体
     */
    @JvmStatic
    fun convertParams(map: Map<*, *>?, mediaType: MediaType?): RequestBody {
        // A null mediaType falls back to JSON; e.g. {a=1} gives the body {"a":1}.
        return gson.toJson(map ?: emptyMap<String, Any>()).toRequestBody(mediaType ?: JSON)
    }

    /**
     * 参数转成 JSON 请求体（嵌套的列表、对象一并序列化）
     */
    @JvmStatic
    fun convertParamsByJson(map: Map<*, *>?): RequestBody {
        // Gson serializes nested lists and maps too, e.g. {a=1, b=[x]} gives {"a":1,"b":["x"]};
        // the media type is always JSON.
        return gson.toJson(map ?: emptyMap<String, Any>()).toRequestBody(JSON)
    }
}
