package com.ralveza.handwriting.module.home

import android.view.View
import android.widget.ImageView

import com.ralveza.handwriting.R

// Watermark type 1 hides the watermark image; any other type shows it.
internal fun setWaterMarkVisibility(
    waterMarkType: Int,
    child: View,
) {
    // Both branches set visibility, so any earlier state of the view is overwritten.
    if (waterMarkType == 1) {
        child.findViewById<ImageView>(R.id.iv_water_mark)?.visibility = View.GONE
    } else {
        child.findViewById<ImageView>(R.id.iv_water_mark)?.visibility = View.VISIBLE
    }
}
