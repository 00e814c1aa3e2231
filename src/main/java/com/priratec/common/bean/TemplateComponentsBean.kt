/*
 * Describes one template component with type, text, text_crm and format strings, plus an optional
 * file and example; the four strings are parcelled first, then both nested beans, and the Parcel
 * constructor reads them back in that order.
 */
package com.priratec.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 模板组件
 */
data class TemplateComponentsBean(
    val type: String? = null,
    val text: String? = null,
    val text_crm: String? = null,
    val format: String? = null,
    val file: TemplateBodyExampleFileBean? = null,
    val example: TemplateBodyExampleBean? = null,
) : Parcelable {
    /**
     * Each nested bean is read with its own class loader; the as? casts turn null into null
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(TemplateBodyExampleFileBean::class.java.classLoader) as? TemplateBodyExampleFileBean,
        parcel.readValue(TemplateBodyExampleBean::class.java.classLoader) as? TemplateBodyExampleBean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(text_crm)
        parcel.writeString(format)
        // writeValue records each nested bean's type before its contents, so either may be null
        // without shifting the later reads.
        parcel.writeValue(file)
        parcel.writeValue(example)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateComponentsBean> {
        override fun createFromParcel(parcel: Parcel): TemplateComponentsBean {
            return TemplateComponentsBean(parcel)
        }

        override fun newArray(size: Int): Array<TemplateComponentsBean?> {
            return arrayOfNulls(size)
        }
    }
}
