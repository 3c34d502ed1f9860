/*
 * Fetches one file from a caller-given URL and returns the raw HTTP response.
 */
package com.telredor.uoro.common_base.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MusicDownloadService {
    /**
     * Streaming leaves the body unbuffered, so the caller reads and closes it.
     */
    @Streaming
    @GET
    suspend fun downloadFileUrl(@Url fileUrl : String) : Response<ResponseBody>
}
