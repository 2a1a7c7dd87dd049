/*
 * Parcelable record of one article with its type, token limit, summary and result, stamped with
 * the creation time by default. writeToParcel and createFromParcel must handle the fields in the
 * same order.
 */
package com.ralveza.handwriting.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ArticleEntity(
        var createTime: Long = System.currentTimeMillis(),
        var type: String? = null,
        var maxToken: Int? = null,
        var summary: String? = null,
        var result: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeString(type)
        // writeValue keeps a null maxToken, which readValue returns and the cast restores as Int?.
        parcel.writeValue(maxToken)
        parcel.writeString(summary)
        parcel.writeString(result)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so that the Parcelable machinery finds it as the creator field.
     */
    companion object CREATOR : Parcelable.Creator<ArticleEntity> {
        override fun createFromParcel(parcel: Parcel) = ArticleEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ArticleEntity>(size)
    }
}
