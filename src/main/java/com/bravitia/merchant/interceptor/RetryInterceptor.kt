/*
 * Retries an OkHttp call against other hosts from domainList when the first attempt throws or
 * returns a status outside 200..499. Each retry rewrites the previous URL by replacing the current
 * host string with the next list entry. Retries stop once the list is exhausted. When a retry
 * succeeds, each matching Config.DOMAINS entry becomes Config.URL and Retrofit is rebuilt.
 */
package com.bravitia.merchant.interceptor

import com.bravitia.merchant.common.QbApp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import quaralix.esaisj.basic_core.base.Config
import java.io.IOException

class RetryInterceptor(private val domainList: List<String>) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = doRequest(chain, request)
        val url = request.url.toString()

        if (response != null) {
            // For example, a 503 triggers retries, but a 404 is returned as is.
            if (response.code !in 200..499) {
                response = tryRequest(chain, request, response, url, 0)
            }
        } else {
            response = tryRequest(chain, request, response, url, 0)
        }

        // If every attempt threw, no response exists and an IOException is raised.
        return response ?: throw IOException()
    }

    private fun doRequest(
        chain: Interceptor.Chain,
        request: Request,
        response: Response? = null
    ): Response? {
        return try {
            // The previous response is closed before the chain proceeds again.
            response?.close()
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun tryRequest(
        chain: Interceptor.Chain,
        request: Request,
        response: Response?,
        url: String,
        tryCount: Int
    ): Response? {
        val newTryCount = tryCount + 1
        // With three domains, retries use indexes 1 and 2. The next step gives newTryCount 3,
        // which stops the retries and returns the last response, which may be null or a 5xx.
        if (newTryCount >= domainList.size) return response

        val newUrl = switchServer(
            url,
            tryCount % domainList.size,
            newTryCount % domainList.size
        )
        val newRequest = request.newBuilder().url(newUrl).build()
        val newResponse = doRequest(chain, newRequest, response)

        return if (newResponse == null) {
            // newUrl is passed on so the next replace finds the host it just substituted.
            tryRequest(chain, request, newResponse, newUrl, newTryCount)
        } else if (newResponse.code in 200..499) {
            Config.DOMAINS.forEachIndexed { index, value ->
                if (newUrl.contains(value) && !newUrl.contains("http://backend.staging-")) {
                    Config.URL = Config.DOMAINS[index]
                    QbApp.getInstance().initRetrofit()
                }
            }
            newResponse
        } else {
            tryRequest(chain, request, newResponse, newUrl, newTryCount)
        }
    }

    private fun switchServer(url: String, oldIndex: Int, newIndex: Int): String {
        return if (newIndex < domainList.size || oldIndex < domainList.size) {
            url.replace(domainList[oldIndex], domainList[newIndex])
        } else {
            url
        }
    }
}
