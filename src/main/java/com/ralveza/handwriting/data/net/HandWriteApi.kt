/*
 * Declares Retrofit endpoints as suspend functions. One is a streamed POST that returns the raw
 * body, and three are GETs whose bodies are converted into bean types.
 */
package com.ralveza.handwriting.data.net

import com.welsalia.base.net.convert.RawResponse
import com.ralveza.handwriting.data.bean.ChatGptBean
import com.ralveza.handwriting.data.bean.ChatGptReq
import com.ralveza.handwriting.data.bean.FontDataModel
import com.ralveza.handwriting.data.bean.TextEssayModel
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface HandWriteApi {
    @RawResponse
    @Headers("HTTP_LOG_LEVEL: NONE")
    @POST("/ai/app/chat_gpt/sse/hand")
    @Streaming
    suspend fun generateHandCont(@Body content: ChatGptReq): ResponseBody

    @GET("/ai/app/chat_gpt/hand/count")
    suspend fun getCount(): ChatGptBean

    //查询模板内容
    @GET("/app-centre/app/hand_write/model_essay")
    suspend fun getModelEssay(
        @Query("type") type: String
    ): TextEssayModel

    @GET("/app-centre/app/hand_write/v2/fonts")
    suspend fun getFontListData(): FontDataModel

}
