/*
 * Carries a message template's fields, its other-language variants and its components through an
 * Android Parcel. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR rebuilds objects through that constructor, nested variants included.
 */
package com.priratec.common.bean

import android.os.Parcel
import android.os.Parcelable

data class TemplateMessageRespon(
    val status: String? = null,
    val name: String? = null,
    val category: String? = null,
    val templateType: String? = null,
    val language: String? = null,
    val isDefault: Boolean? = null,
    val isDraft: Boolean? = null,
    val enabled: Boolean? = null,
    val otherLanguageList: Array<TemplateMessageRespon>? = null,
    val components: Array<TemplateComponentsBean>? = null
) : Parcelable{
    /**
     * The reads follow writeToParcel's order field for field, so moving a field on one side shifts
     * every field read after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArray(TemplateMessageRespon),
        parcel.createTypedArray(TemplateComponentsBean.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeString(templateType)
        parcel.writeString(language)
        // writeValue is used instead of writeBoolean because it keeps a null flag null when the
        // value is read back.
        parcel.writeValue(isDefault)
        parcel.writeValue(isDraft)
        parcel.writeValue(enabled)
        // Each variant in the array is written the same way, and is read back through the same
        // CREATOR.
        parcel.writeTypedArray(otherLanguageList, flags)
        parcel.writeTypedArray(components, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Parcelable unpacking looks for.
     */
    companion object CREATOR : Parcelable.Creator<TemplateMessageRespon> {
        override fun createFromParcel(parcel: Parcel): TemplateMessageRespon {
            return TemplateMessageRespon(parcel)
        }

        override fun newArray(size: Int): Array<TemplateMessageRespon?> {
            return arrayOfNulls(size)
        }
    }

}
