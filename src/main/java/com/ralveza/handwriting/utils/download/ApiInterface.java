/*
 * Retrofit service with one GET whose absolute URL is given per call; @Streaming lets the body be
 * read as a stream.
 */
package com.ralveza.handwriting.utils.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * 下载文件
     *
     * @param url 文件下载地址
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
