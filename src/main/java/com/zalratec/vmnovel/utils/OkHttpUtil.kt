/*
 * Wraps one shared OkHttpClient in blocking helpers that build a request, run it on the calling
 * thread and return the response body as a string. get sends a GET, one post sends a JSON body,
 * and the other sends form fields with caller headers. On failure get returns the exception's
 * text, the JSON post returns an empty string, and the form post lets the exception reach the
 * caller.
 */
package com.zalratec.vmnovel.utils

import java.io.IOException
import java.util.HashMap

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object OkHttpUtil {

    /**
     * One client is shared by every helper so OkHttp can reuse its connection pool across calls.
     */
    val client = OkHttpClient()

    val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")


    operator fun get(address: String): String? {

        val request = Request.Builder()
                .url(address)
                .build()

        try {
            val response = client.newCall(request).execute()

            return response.body()?.string()

        } catch (e: IOException) {
            MLog.e("=========>>> " + e.message)
            // Callers receive the exception's text in place of a body, so the return value alone
            // does not separate errors from content.
            return e.toString()
        }

    }

    @Throws(IOException::class)
    fun post(url: String, json: String): String? {

        val body = RequestBody.create(JSON, json)

        val request = Request.Builder()
                .url(url)
                .post(body)
                .build()

        try {
            // use closes the response after the body is read; any exception, not only I/O ones,
            // results in an empty string.
            client.newCall(request).execute().use { response -> return response.body()?.string() }

        } catch (e: Exception) {
            MLog.e("=========>>> " + e.message)
            return ""
        }

    }

    @Throws(IOException::class)
    fun post(url: String, body: HashMap<String, String>, headers: Headers): String? {
        val formBody = FormBody.Builder()
        for (key in body.keys) {
            formBody.add(key, body[key])
        }

        val request = Request.Builder()
                .url(url)
                .headers(headers)
                .post(formBody.build())
                .build()

        // There is no catch here, so an IOException from execute propagates as the @Throws
        // annotation declares.
        client.newCall(request).execute().use { response -> return response.body()?.string() }
    }

}
