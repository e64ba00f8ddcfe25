/*
 * Holds the one OkHttpClient shared by RetrofitUtils and the update service. init builds it with
 * 20-second connect, read and write timeouts and then hands the builder to config for cookies,
 * interceptors or other settings; getClient lazily builds a default client when init has not run.
 */
package quaralix.esaisj.basic_core.utils

import android.content.Context
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 全局 OkHttp 客户端：init 时由调用方配置（Cookie、拦截器等）后创建，RetrofitUtils 和版本更新共用它
 */
object OkHttpUtils {

    private const val DEFAULT_TIMEOUT_SECONDS = 20L

    private var client: OkHttpClient? = null

    /**
     * 创建客户端：默认 20 秒超时，再交给 config 配置
     */
    fun init(context: Context, config: (OkHttpClient.Builder) -> Unit) {
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // config runs after the defaults, so it may override the timeouts.
        config(builder)
        client = builder.build()
    }

    /**
     * 当前客户端，还没有 init 时为默认配置的客户端
     */
    fun getClient(): OkHttpClient {
        // A client built here before init is replaced by a later init, but a Retrofit already
        // built keeps the client it captured.
        return client ?: synchronized(this) {
            client ?: OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
                .also { client = it }
        }
    }
}
