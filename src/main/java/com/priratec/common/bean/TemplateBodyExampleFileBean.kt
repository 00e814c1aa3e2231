/*
 * Holds a template file's name, url, size and mime and parcels them as four strings, each possibly
 * null.
 */
package com.priratec.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 模板头部文件内容
 */
data class TemplateBodyExampleFileBean(
    val name: String? = null,
    val url: String? = null,
    val size: String? = null,
    val mime: String? = null,
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; changing either order puts
     * values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(size)
        parcel.writeString(mime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<TemplateBodyExampleFileBean> {
        override fun createFromParcel(parcel: Parcel): TemplateBodyExampleFileBean {
            return TemplateBodyExampleFileBean(parcel)
        }

        override fun newArray(size: Int): Array<TemplateBodyExampleFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
