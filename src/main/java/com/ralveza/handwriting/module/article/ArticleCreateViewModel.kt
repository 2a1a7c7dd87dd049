/*
 * Streams an AI-written article for the ArticleEntity passed in the bundle and exposes it through
 * LiveData. Construction starts two coroutines: one animates the status text every 500 ms, and one
 * posts a ChatGptReq, reads the response body line by line on the IO dispatcher and emits the text
 * held in each data:"..." line. The collector appends each piece to resultLiveData, or replaces
 * the result with a whole <illegal>…</illegal> block, then calls the GenerateCallback.
 * onCompletion stops the animation, sets finishedLiveData and writes the result back into the
 * article. The callback can only be set after construction, so pieces collected before that are
 * not reported.
 */
package com.ralveza.handwriting.module.article

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.ralveza.handwriting.common.GuideHelper
import com.ralveza.handwriting.data.bean.ArticleEntity
import com.ralveza.handwriting.data.bean.ChatGptReq
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.data.net.HandWriteApi
import com.ralveza.handwriting.module.base.MYBaseViewModel
import com.ralveza.handwriting.utils.ModelTypeDataSource
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import log.Logger
import markdown.MarkdownUtil
import retrofit2.HttpException
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern

class ArticleCreateViewModel(
    app: Application,
    private val handWriteApi: HandWriteApi,
    bundle: Bundle
) : MYBaseViewModel(app) {

    /**
     * onChunk runs after each collected piece has been applied to resultLiveData; onError runs
     * once the catch block has shown its toast.
     */
    interface GenerateCallback {
        fun onChunk()
        fun onError()
    }

    private var listener: GenerateCallback? = null

    fun setGenerateCallback(callback: GenerateCallback) {
        listener = callback
    }

    val modelTypes: ArrayList<ModelTypeBean> = ModelTypeDataSource.getModelTypes()

    // 当前作文
    val article: ArticleEntity? = bundle.getParcelable(IntentConstants.INTENT_CHATGPT)

    // 问答的状态、结果
    val statusLiveData = MutableLiveData("")
    /**
     * Starts as an empty string, so the first appended piece can be joined to a non-null value.
     */
    val resultLiveData = MutableLiveData("")

    /**
     * receivingLiveData turns true with the first collected piece; finishedLiveData turns true in
     * onCompletion, whatever the outcome.
     */
    val receivingLiveData = MutableLiveData(false)
    val finishedLiveData = MutableLiveData(false)

    init {
        // 显示点点点动画
        val statusJob = launch(Dispatchers.Main) {
            var count = 0
            val buffer = StringBuilder()
            while (true) {
                count++
                buffer.clear()
                // count % 7 gives 0 to 6 dots in a cycle; for example, count 8 gives one dot and
                // count 14 gives none.
                for (i in 0 until count % 7) {
                    buffer.append("·")
                }
                statusLiveData.value = "${article?.type}生成中$buffer"
                delay(500)
            }
        }

        // 请求AI，格式：data:"xxxx"，有：data:"<illegal>", data:"</illegal>", data:"\n"需要特殊处理
        val type = article?.type
        val summary = article?.summary
        launch {
            // catch handles the exception before onCompletion, so onCompletion sees a null cause
            // even after an error; this flag keeps the "complete" status from being shown then.
            var failed = false
            flow {
                // A missing type or summary ends the flow with nothing emitted, so onCompletion
                // marks the article as finished and complete with an empty result.
                if (type == null) return@flow
                if (summary == null) return@flow
                val deviceId = DeviceUtil.getDeviceId(app)
                val channel = AhzyLib.getUmengChannel(app)
                val body = ChatGptReq(type, summary, deviceId, channel)
                val stream = handWriteApi.generateHandCont(body).byteStream()
                val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE)

                // The greedy group takes everything up to the last quote on the line.
                val pattern = Pattern.compile("data:\"(.*)\"")
                var receivingFlag = false
                // Holds text that began with a lone "<" while it is still unclear whether the
                // <illegal> marker is arriving.
                var emitBuffer = ""
                try {
                    do {
                        // The loop ends at the end of the stream or after a flagged chunk; a failed
                        // read goes on to the flow's catch, and the reader (with the body) is closed.
                        val line = reader.readLine() ?: break
                        Logger.log("readLine: $line")
                        val matcher = pattern.matcher(line)
                        if (matcher.find()) {
                            val data = matcher.group(1) ?: continue
                            // 遇到特殊情况
                            if (emitBuffer.isNotEmpty()) {
                                // Example: "<" and then "illegal>" make "<illegal>", which
                                // switches on receiving; later pieces are appended until the
                                // buffer ends with "</illegal>". With "<" and then "b", "<b" is
                                // not a prefix of the marker, so it is emitted as ordinary text.
                                emitBuffer += data
                                if (receivingFlag) {
                                    if (emitBuffer.endsWith("</illegal>")) {
                                        emit(emitBuffer)
                                        reader.close()
                                        break
                                    }
                                } else if ("<illegal>".startsWith(emitBuffer)) {
                                    if ("<illegal>" == emitBuffer) {
                                        // 如果是需要的标志，则开始接收
                                        receivingFlag = true
                                    }
                                } else {
                                    // 如果不是需要的标志，则发送
                                    emit(emitBuffer)
                                    emitBuffer = ""
                                }
                            } else {
                                // 这里是'<'字符可能存在的特殊情况
                                if (data == "<") {
                                    emitBuffer += "<"
                                } else {
                                    // A payload made of a backslash followed by n stands for a
                                    // line break and is emitted as "\n\r".
                                    emit(
                                        if (data == "\\n") {
                                            // 对换行的特殊处理
                                            "\n\r"
                                        } else {
                                            data
                                        }
                                    )
                                }
                            }
                        }
                    } while (true)
                } finally {
                    reader.close()
                }
            }.flowOn(Dispatchers.IO)
                .catch { throwable ->
                    failed = true
                    Logger.log("error: ${throwable.stackTraceToString()}")
                    // A 401 or 403 clears the stored user and opens the WeChat login; every other
                    // failure gets the generic busy message.
                    val tip = if (throwable is HttpException) {
                        val code = throwable.code()
                        if (code == 401 || code == 403) {
                            AhzyLib.clearUserInfo(app)
                            // 跳转登录
                            WeChatLoginActivity.start(app)
                            "登录过期，请重新登录"
                        } else {
                            "服务拥挤，请稍后再试"
                        }
                    } else {
                        "服务拥挤，请稍后再试"
                    }
                    ToastUtil.show(app, tip)
                    listener?.onError()
                }
                .onCompletion { cause ->
                    // This runs on success, error and cancellation alike, so the dot animation
                    // always stops; only a stream read to its end is reported as a whole article.
                    statusJob.cancel()
                    finishedLiveData.value = true
                    if (cause == null && !failed) statusLiveData.value = "已生成完整的${article?.type}"
                    // 回写result
                    article?.result = resultLiveData.value
                }
                .collect {
                    Logger.log("emit: $it")
                    receivingLiveData.value = true
                    // An <illegal> block replaces everything collected so far with the block's
                    // inner text instead of being appended.
                    if (it.startsWith("<illegal>")) {
                        // 对于<illegal>标志的处理
                        resultLiveData.value =
                            it.removePrefix("<illegal>").removeSuffix("</illegal>")
                    } else {
                        // 拼接字符串
                        resultLiveData.value = resultLiveData.value!! + it
                    }
                    listener?.onChunk()
                }
        }
    }

    companion object {
        /**
         * Data-binding attribute bindMD renders Markdown into the TextView; a null string leaves
         * the current text unchanged.
         */
        @BindingAdapter("bindMD")
        @JvmStatic
        fun bindMarkdown(textView: TextView, mdStr: String?) {
            if (mdStr != null) {
                textView.text = MarkdownUtil.parse(mdStr, null, textView)
            }
        }
    }

    /**
     * Fetches the user's remaining count through execute and stores it in GuideHelper; on failure
     * it only logs the message.
     */
    fun loadUserCount() {
        // 获取用户的次数
        execute {
            handWriteApi.getCount()
        }.onSuccess { bean ->
            GuideHelper.setUserCount(getApp(), bean?.count!!)
        }.onError { e ->
            Logger.e("loadUserCount Error:${e.message}")
        }
    }
}
