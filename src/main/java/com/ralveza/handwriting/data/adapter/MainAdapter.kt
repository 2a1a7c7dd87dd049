/*
 * Data-binding adapters that set view visibility, membership expiry text and images from layout
 * attributes, with Glide loading most of the images.
 */
package com.ralveza.handwriting.data.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.welsalia.common.data.bean.User
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.utils.StringUtils2

import java.io.File

import log.Logger

/**
 * Hides with GONE, so the view also gives up its space, unlike isVisible below, which keeps the
 * space by using INVISIBLE.
 */
@BindingAdapter("isShow")
fun isShow(view: View, isShow: Boolean) {
    Logger.log("测试：" + isShow)
    view.visibility = if (!isShow) View.GONE else View.VISIBLE
}

@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("showExpireTime")
fun showExpireTime(view: TextView, user: User?) {
    // When StringUtils2.isNotEmpty rejects the user, the text is cleared. An mType of "0" shows
    // the permanent-member text in place of the expiry time.
    view.text = if (StringUtils2.isNotEmpty(user)) {
        if (user?.mType == "0") "已是永久会员" else "到期时间:${user?.expireTime}"
    } else ""
}

/**
 * Same attribute as above, picked by data binding when the bound value is a String; the template
 * prints a null expireTime as null.
 */
@BindingAdapter("showExpireTime")
fun showExpireTime(view: TextView, expireTime: String?) {
    view.text = "到期时间:$expireTime"
}

@BindingAdapter("showHistoryModelBg")
fun showHistoryModelBg(view: ImageView, imgPath: String?) {
    // Loads the saved image only if the path names an existing file; otherwise it shows the
    // fallback mipmap.
    if (StringUtils2.isNotEmpty(imgPath) && (File(imgPath).exists())) {
        Glide.with(view).load(imgPath).into(view)
    } else {
        view.setImageResource(R.mipmap.icon_remove_bg)
    }
}

@BindingAdapter("showModelBg")
fun showModelBg(view: ImageView, modelType: ModelTypeBean?) {
    modelType ?: return
    // A thumbId of 0 loads from photoPath with both disk and memory caches skipped, so each bind
    // reads the file again.
    if (modelType.thumbId == 0) {
        if (!StringUtils2.isNotEmpty(modelType.photoPath)) return
        Glide.with(view.context).load(modelType.photoPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view)
    } else {
        val layoutParams: LinearLayout.LayoutParams
        // The add-page icon is sized 50 by 50 pixels; any other thumb fills its parent.
        if (modelType.thumbId == R.mipmap.bitmap_add_pager) {
            layoutParams = LinearLayout.LayoutParams(50, 50)
        } else {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        view.layoutParams = layoutParams
        Glide.with(view).load(modelType.thumbId).into(view)
    }
}

@BindingAdapter("showThumbBg")
fun showThumbBg(view: ImageView, tempPath: String?) {
    if (StringUtils2.isNotEmpty(tempPath)) {
        // tempPath holds comma-separated file paths, and only the first is shown: for
        // "a.png,b.png", a.png is shown.
        val list = tempPath!!.split(",")
        if (list.isNotEmpty()) {
            view.setImageURI(Uri.fromFile(File(list[0])))
        }
    }
}
