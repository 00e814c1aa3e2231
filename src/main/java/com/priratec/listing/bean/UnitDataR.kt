/*
 * Maps one unit record from JSON onto flat Kotlin fields through Gson, keeping each field's JSON
 * key in its @SerializedName annotation. A few fields arrive as JSON text packed inside a string:
 * the underscore-prefixed raw fields hold that text, and the matching computed properties parse it
 * on each read into beans, a floor object or an image list. Computed properties have no backing
 * field, so only the constructor fields are written when the object goes through Java
 * serialization. Nothing is cached between reads, and no call order is required.
 */
package com.priratec.listing.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.business.listing.bean.response.LandlordR
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use. A key missing from the JSON then keeps the default shown here: null for the
 * nullable fields, 0 or 0.0 for counts such as carPark_NumberC and bedroomC, and false for
 * PetFriendlyC. Renaming a Kotlin property leaves the mapping intact, but changing an annotation
 * string stops that key from being read.
 */
data class UnitDataR (
    //unit info基本信息
    @SerializedName("Id")
    val Id: String? = null,
    @SerializedName("Floor_Alias__c")
    val floorAliasC: String? = null, //楼层
    @SerializedName("Lot__c")
    val lotC: String? = null, //建筑面积
    @SerializedName("Lot_Converted__c")
    val lotConvertedC: String? = null, //convert后的建筑面积
    @SerializedName("Unit_Number__c") //unit number:
    val unitNumberC: String? = null,
    @SerializedName("Gross__c")
    val gross: String? = null, //unit area
    @SerializedName("Gross_Converted__c")
    val grossConverted: String? = null, //unit area converted
    @SerializedName("Gross_Measure__c")
    val GrossMeasureC: String? = null, //unit的维度
    @SerializedName("RERA_Carpet_Area__c") //Carpet Area
    val CarpetAreaC: String? = null,
    @SerializedName("RERA_Carpet_Measure__c")
    val CarpetMeasureC: String? = null,
    @SerializedName("Is_Cooperate__c")
    val is_CooperateC: Boolean? = null,
    @SerializedName("Unit_Area_Converted__c")
    val unitAreaCovertedC: BigDecimal? = null,
    @SerializedName("Car_Park_Number__c")
    val carPark_NumberC: Int = 0, //car park number
    @SerializedName("Facing__c")
    val FacingC: String? = null, //facing
    @SerializedName("Floor_Type__c")
    val floorTypeC: String? = null, //floor type
    @SerializedName("Image_Info__c")
    val _ImageInfoC: String? = null, //imageinfo
    @SerializedName("Living_Room__c")
    val livingRoomC: Double = 0.0, //living
    @SerializedName("Property_Type__c")
    val PropertyTypeC: String? = null, //property type,
    @SerializedName("Saleable__c")
    val SaleableC: BigDecimal? = null,
    @SerializedName("Show_Facing__c")
    val ShowFacingC: String? = null,
    @SerializedName("Show_Property_Type__c")
    val ShowPropertyTypeC: String? = null, //property type

    @SerializedName("New_Development__c")
    val NewDevelopmentC: Boolean? = null,

    @SerializedName("Fireplace__c")
    val FireplaceC: Boolean? = null,

    @SerializedName("Fireplace_Description__c")
    val FireplaceDesC: String? = null,

    //home info
    @SerializedName("Occupation_Date__c")
    val OccupationDateC: String? = null,
    @SerializedName("MSL_Id__c")
    val MslId: String? = null,

    //exterior constructions

    @SerializedName("Siding__c")
    val SidingC: String? = null,


    //building information
    @SerializedName("Stories__c")
    val stories:String? = null,

    @SerializedName("Levels__c")
    val levels:String? = null,


    @SerializedName("Roof__c")
    val RoofC:String? = null,

    //interior details
    @SerializedName("Flooring__c")
    val FlooringC: String? = null,

    @SerializedName("Heating__c")
    val HeatingC: String? = null,

    @SerializedName("Heating_Fuel__c")
    val HeatingFuelC: String? = null,

    @SerializedName("Street_Address__c")
    val streetAddressC: String? = null,

    @SerializedName("Location__c")
    val LocationC: String? = null,

    @SerializedName("Bathrooms_1_2__c")
    val Bathroom_1_2: String? = null,

    @SerializedName("Bathrooms_3_4__c")
    val Bathroom_3_4: String? = null,

    @SerializedName("Bathrooms_1_4__c")
    val Bathroom_1_4: String? = null,

    @SerializedName("Full_Bathroom__c")
    val fullBathroom: String? = null,

    //cooling
    @SerializedName("Cooling__c")
    val CoolingC: String? = null,

    @SerializedName("Common_Wall__c")
    val CommonC: String? = null,

    //Livable Size
    @SerializedName("Livable_Size__c")
    val LivableC: String? = null,

    @SerializedName("Estate_Type__c")
    val estateTypeC: String? = null,

    //Basement
    @SerializedName("Basement__c")
    val BasementC: Boolean? = null,

    @SerializedName("Basement_Detail__c")
    val BasementDetailC: String? = null,



    @SerializedName("Unit_Of_Measurement__c")
    val UnitOfMeasurementC: String? = null,

    @SerializedName("Saleable_Converted__c")
    val SaleableConvertedC: BigDecimal? = null,

    @SerializedName("Show_View_Types__c")
    val showViewTypes: String? = null,
    //show feature
    @SerializedName("Show_Features__c")
    val showFeatures: String? = null,
    //show tags unit feature
    @SerializedName("Show_Tags__c")
    val showTags: String? = null,

    //Lot measure
    @SerializedName("Lot_Measure__c")
    val LotMeasureC: String? = null,

    @SerializedName("Is_New_Launch__c")
    val IsNewLaunchC: Boolean? = null,

    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    //数量

    @SerializedName("Bedroom__c")
    val bedroomC: Double = 0.0,

    @SerializedName("Bathroom__c")
    val bathroomC: Double = 0.0,

    @SerializedName("Helpers_Room__c")
    val helpersRoomC: Double = 0.0,

    @SerializedName("Show_Kitchen_No__c")
    val showKitchenNoC: Int? = null,

    @SerializedName("Pet_Friendly__c")
    val PetFriendlyC :Boolean = false,


    @SerializedName("Balcony__c")
    val balconyC: Int = 0,

    @SerializedName("Multilingual_Floor__c")
    val _MultilingualFloorC: String? = null,

    @SerializedName("Landlord__r")
    val landlordR: LandlordR? = null,

    @SerializedName("Landlord1__r")
    val landlord1R: LandlordR? = null,

    @SerializedName("Landlord2__r")
    val landlord2R: LandlordR? = null,

    @SerializedName("Selected_Additional_Images__c")
    val _selectedAdditionalImagesC: String? = null

): Serializable {

    // This getter builds a new Gson and parses _ImageInfoC again on every access, so code that
    // reads it repeatedly should keep the returned array.
    val imageInfoC: Array<CommercialFileBean>
        get() = if (_ImageInfoC != null) {
            // Expects a JSON array of objects, each mapped to a CommercialFileBean. Text that is
            // not valid JSON makes Gson throw instead of returning an empty array.
            Gson().fromJson(_ImageInfoC, Array<CommercialFileBean>::class.java)
        } else {
            // Returning an empty array when the raw field is null lets callers loop without a null
            // check.
            arrayOf()
        }

    // Uses the same parse-on-read pattern as imageInfoC, but the stored text holds a single JSON
    // object rather than an array.
    val multilingualFloorC: MultilingualFloor?
        get() {
            return if (_MultilingualFloorC != null) {
                Gson().fromJson(_MultilingualFloorC, MultilingualFloor::class.java)
            } else {
                // Unlike the two image getters, a missing raw value reaches callers as null, so
                // they must handle that case.
                null
            }
        }

    // The raw field can hold either a JSON array of image strings or one plain image value. Both
    // shapes come out as an array.
    val selectedAdditionalImagesC: Array<String>
        get() {
            // The test only checks whether "[" appears anywhere in the text, not that the text
            // starts with it. For example, ["a.jpg","b.jpg"] yields two elements. The `== true`
            // turns a null field into false, so null falls through to the else branch.
            return if (_selectedAdditionalImagesC?.contains("[") == true) { //JSON数组，否则当作单个图片
                Gson().fromJson(_selectedAdditionalImagesC, Array<String>::class.java)
            } else {
                if (_selectedAdditionalImagesC != null) {
                    // A value without a bracket, such as a.jpg, is wrapped unchanged into a
                    // one-element array, with no JSON parsing.
                    arrayOf(_selectedAdditionalImagesC)
                } else {
                    // A null raw field gives an empty array, never null.
                    arrayOf()
                }
            }
        }
}
