/*
 * Holds the state of the handwriting preview screen: the chosen template bean, whether the input
 * text is shown, page sizes and the user info, with the first two read from the launch bundle. Its
 * EventBus handlers run on the main thread and replace or patch templateInfo when the template,
 * page model or background changes, or react when a file is saved. After each change they call
 * back into one registered ViewModelAction so the view can redraw. The view must call
 * setViewModelAction first, because while listener is null each callback is skipped.
 */
package com.ralveza.handwriting.module.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.event.ModelTypeBeanEvent
import com.ralveza.handwriting.data.event.SaveLocalFileSuccessEvent
import com.ralveza.handwriting.data.event.UpdatePageModelEvent
import com.ralveza.handwriting.data.event.UpdatePagerBgEvent
import com.ralveza.handwriting.module.base.MYBaseViewModel
import com.ralveza.handwriting.utils.StringUtils2
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class HandWritePreviewViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {

    var inputText = MutableLiveData<String>()
    /**
     * The template arrives as a Serializable under this key, and a missing key leaves the value
     * null.
     */
    val templateInfo = MutableLiveData(bundle.getSerializable("intent_select_template_info") as ModelTypeBean?)
    val showInputTextLive = MutableLiveData(bundle.getBoolean("intent_show_input_text", false))
    var basePageHeight = 0f
    var basePageWidth = 0f
    /**
     * Observable page sizes start at 0, while basePageHeight and basePageWidth above are plain
     * fields the view can read or set.
     */
    var pageHeightLive = MutableLiveData(0f)
    var pageWidthLive = MutableLiveData(0f)
    val userInfo = MutableLiveData(AhzyLib.getUserInfo(app))
    /**
     * Only one listener is kept, so a later setViewModelAction replaces the earlier one.
     */
    private var listener: ViewModelAction? = null

    interface ViewModelAction {

        fun onModelTypeChanged()
        fun onLocalFileSaved()
    }

    fun setViewModelAction(listener: ViewModelAction) {
        this.listener = listener
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun saveLocalFileSuccess(saveLocalFileEvent: SaveLocalFileSuccessEvent) {
        listener?.onLocalFileSaved()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun updateModelTypeBean(modelTypeBeanEvent: ModelTypeBeanEvent) {
        // Keeps the user's typed text across a template swap: if the current text is "hello", the
        // new bean's edit_cont becomes "hello", while an empty or null current text leaves the new
        // bean's own text.
        val content = templateInfo.value?.edit_cont
        if (StringUtils2.isNotEmpty(content)) {
            modelTypeBeanEvent.modelTypeBean.edit_cont = content
        }
        templateInfo.value = modelTypeBeanEvent.modelTypeBean
        "viewModel typeId:${templateInfo.value!!.typeId}"
        listener?.onModelTypeChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun updatePageModelEvent(updatePageModelEvent: UpdatePageModelEvent) {
        // Takes the new page model but carries over the font family, name, colour, italic and bold
        // from the current template, and null flags fall back to false.
        val oldModel = templateInfo.value
        updatePageModelEvent.modelTypeBean.apply {
            textFamilyVal = oldModel?.textFamilyVal
            textFamilyName = oldModel?.textFamilyName
            textColor = oldModel?.textColor
            italic = oldModel?.italic ?: false
            isBlod = oldModel?.isBlod ?: false
            // Typed text survives the switch, and empty text is replaced by the input_tip
            // placeholder so the page never renders blank.
            if (StringUtils2.isNotEmpty(oldModel?.edit_cont)) {
                edit_cont = oldModel?.edit_cont
            } else {
                edit_cont = getApp().getString(R.string.input_tip)
            }
            // The incoming bean itself becomes the template, not a copy of the old one.
            templateInfo.value = this
        }
        listener?.onModelTypeChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun updatePagerBgEvent(updatePagerBgEvent: UpdatePagerBgEvent) {
        // This handler changes the current bean in place, and reassigning it makes LiveData notify
        // observers of the new typeId.
        val newModel = templateInfo.value?.apply {
            typeId = updatePagerBgEvent.typeId
        }!!
        templateInfo.value = newModel
        listener?.onModelTypeChanged()
    }

}
