/*
 * Holds the setup and the entered value of one add-contact form field: constructor properties fix
 * label, id, flags and limits, while body properties carry picked lists, files and texts. As a
 * data class, only constructor properties count in equals, hashCode, toString and copy, so copy
 * drops all body state.
 */
package com.priratec.contact.bean

import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData

data class AddContactConfigBean(var lable: String,
                                var fieId: String,
                                var isRequired: Boolean = false,
                                var isVisible: Boolean = true,
                                var field2: String = "",
                                var field3: String = "",
                                var typeC: String = "",
                                var isMeasure:Boolean = false,
                                var min: String = "0",
                                var max: String = "0",
                                var limit: Int = 0,
                                var multipleLimit: Int = 0) {
    /**
     * The option and selection lists start as null rather than empty, so readers must null-check
     * them; customDate is the only list created empty.
     */
    var allPickListDate: MutableList<PickListData>? = null
    var filePathList: MutableList<CommercialFileBean>? = null
    var radioData: MutableList<DefaultFilterRow>? = null
    var multiplePickListDate: MutableList<PickListData>? = null
    var multipleTagPickListDate: MutableList<FilterRow>? = null
    var locatoinPickListDate: MutableList<Location>? = null
    var multipleCountDate: MutableList<DefaultFilterRow>? = null
    var sliderText: Double? = null
    var timeString: String? = null
    var isChecked: Boolean = false
    var customDate = mutableListOf<String>()
    var imageListPath: MutableList<CommercialFileBean>? = null
    var setFieldDisable: Boolean = false

    /**
     * These text fields are nullable but start as empty strings; radioText alone is non-null.
     */
    var editTextValue: String? = ""
    var singleText: String? = ""
    var phoneNumber: String? = ""
    var countryCode: String? = ""
    var interPriceCode: String? = ""
    var interPriceText: String? = ""
    var interPrice: String? = ""
    var dateText: String? = ""
    var searchText: String? = ""
    var locationText: String? = ""
    var radioText = ""
    var defaultCustomText: String? = ""
    var minText: String? = ""
    var maxText: String? = ""
    var countryText: String? = ""

}
