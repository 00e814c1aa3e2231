/*
 * Holds a template body example as a nullable two-dimensional string array and moves it through a
 * Parcel.
 */
package com.priratec.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 模板正文示例内容
 */
data class TemplateBodyExampleBean(
    val bodyText: Array<Array<String>>? = null,
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote; the as? cast yields null when the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Array<Array<String>>::class.java.classLoader) as? Array<Array<String>>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores the value's type along with it, so readValue can rebuild it, and null
        // is allowed.
        parcel.writeValue(bodyText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateBodyExampleBean> {
        override fun createFromParcel(parcel: Parcel): TemplateBodyExampleBean {
            return TemplateBodyExampleBean(parcel)
        }

        override fun newArray(size: Int): Array<TemplateBodyExampleBean?> {
            return arrayOfNulls(size)
        }
    }
}
