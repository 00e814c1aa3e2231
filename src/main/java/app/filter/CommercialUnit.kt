/*
 * Models one commercial unit record that Gson fills from JSON, with each property bound to its
 * @SerializedName key. Several measures and tag sets arrive as arrays. Kotlin's generated
 * data-class equals, hashCode and toString would treat arrays by reference, so all three are
 * written by hand to use array contents. Lists and strings keep their structural equality and are
 * compared directly. The three overrides must name the same properties: a field added to the
 * constructor but left out of equals or hashCode drops out of comparisons, and one left out of
 * toString is not printed.
 */
package app.filter

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor. Keys
 * missing from the JSON then keep these defaults: null for the strings and lists, and an empty
 * array for each array. Element nullability differs: saleable, gross and lettable allow null
 * entries, while unitArea does not.
 */
data class CommercialUnit (
    @SerializedName("Name")
    var name: String? = null,
        @SerializedName("Saleable__c")
    var saleable: Array<Double?> = arrayOf(),
        @SerializedName("Gross__c")
        var gross : Array<Double?> = arrayOf(),
        @SerializedName("Unit_Area__c")
        var unitArea: Array<Double> = arrayOf(),
        @SerializedName("Lettable__c")
        var lettable: Array<Double?> = arrayOf(),
        @SerializedName("Unit_Area_Measure__c")
        var unitAreaMeasure: String? = null,
        @SerializedName("Lettable_Measure__c")
        var lettableMeasure: String? = null,
        @SerializedName("Bedroom__c")
        var bedroom: List<Int>? = null,
        @SerializedName("Helpers_Room__c")
        var helpersRoom: List<Int>? = null,
        @SerializedName("Bathroom__c")
        var bathroom: List<String>? = null,
        @SerializedName("Living_Room__c")
        var livingRoom: List<Int>? = null,
        @SerializedName("Floor_Alias__c")
        var floorAlias: String? = null,
        @SerializedName("Unit_Number__c")
        var unitNumber: String? = null,
        @SerializedName("Balcony__c")
        var balcony: Array<Int> = arrayOf(),
        @SerializedName("Car_Park_Number__c")
        var carParkNumber: String? = null,
        @SerializedName("View_Types__c")
        var viewTypes: Array<String> = arrayOf(),
        @SerializedName("Facing__c")
        var facing: String? = null,
        @SerializedName("Features__c")
        var features: Array<String> = arrayOf(),
        @SerializedName("Tenant__c")
        var tenant: String? = null,
        @SerializedName("LeaseDate")
        var leaseDate: Array<String> = arrayOf(),
        @SerializedName("ShopType__c")
        var shopType: Array<String> = arrayOf(),
        @SerializedName("UnitType__c")
        var unitType: Array<String> = arrayOf(),
        @SerializedName("Gross_Measure__c")
        var grossMeasure: String? = null,
        @SerializedName("Saleable_Measure__c")
        var saleableMeasure: String? = null,
        @SerializedName("Permitted_Activity__c")
        var permittedActivity: Array<String> = arrayOf()


) {
    // Array properties are compared by content; hashCode uses their contents.
    override fun equals(other: Any?): Boolean {
        // Same instance short-circuits before the field checks, including the array content
        // checks.
        if (this === other) return true
        // The is check smart-casts other, so the lines below read its properties without casts.
        // Both null and objects of other types fail here.
        if (other !is CommercialUnit) return false

        if (name != other.name) return false
        // Arrays are compared with contentEquals, so two separately parsed units with equal
        // contents pass here.
        if (!saleable.contentEquals(other.saleable)) return false
        if (!gross.contentEquals(other.gross)) return false
        if (!unitArea.contentEquals(other.unitArea)) return false
        if (!lettable.contentEquals(other.lettable)) return false
        if (unitAreaMeasure != other.unitAreaMeasure) return false
        if (lettableMeasure != other.lettableMeasure) return false
        // Lists use structural equality, so plain != compares their elements. A null list and an
        // empty list are unequal.
        if (bedroom != other.bedroom) return false
        if (helpersRoom != other.helpersRoom) return false
        if (bathroom != other.bathroom) return false
        if (livingRoom != other.livingRoom) return false
        if (floorAlias != other.floorAlias) return false
        if (unitNumber != other.unitNumber) return false
        if (!balcony.contentEquals(other.balcony)) return false
        if (carParkNumber != other.carParkNumber) return false
        if (!viewTypes.contentEquals(other.viewTypes)) return false
        if (facing != other.facing) return false
        if (!features.contentEquals(other.features)) return false
        if (tenant != other.tenant) return false
        if (!leaseDate.contentEquals(other.leaseDate)) return false
        if (!shopType.contentEquals(other.shopType)) return false
        if (!unitType.contentEquals(other.unitType)) return false
        if (grossMeasure != other.grossMeasure) return false
        if (saleableMeasure != other.saleableMeasure) return false
        if (!permittedActivity.contentEquals(other.permittedActivity)) return false

        // This line is reached only when every property has matched in the order listed. The first
        // mismatch returns false without checking the rest.
        return true
    }

    // Any two objects that equals accepts have arrays with equal contents, so their content hashes
    // match and the equals/hashCode contract holds.
    override fun hashCode(): Int {
        // A null name contributes 0. Each later step multiplies by 31 and adds the next field's
        // hash, so field order matters. With a null name and an empty saleable array, whose
        // contentHashCode is 1, the result after the next line is 31 * 0 + 1 = 1.
        var result = name?.hashCode() ?: 0
        result = 31 * result + saleable.contentHashCode()
        result = 31 * result + gross.contentHashCode()
        result = 31 * result + unitArea.contentHashCode()
        result = 31 * result + lettable.contentHashCode()
        result = 31 * result + (unitAreaMeasure?.hashCode() ?: 0)
        result = 31 * result + (lettableMeasure?.hashCode() ?: 0)
        // A null list adds 0 while an empty list adds 1, which matches equals, since it also tells
        // null from empty.
        result = 31 * result + (bedroom?.hashCode() ?: 0)
        result = 31 * result + (helpersRoom?.hashCode() ?: 0)
        result = 31 * result + (bathroom?.hashCode() ?: 0)
        result = 31 * result + (livingRoom?.hashCode() ?: 0)
        result = 31 * result + (floorAlias?.hashCode() ?: 0)
        result = 31 * result + (unitNumber?.hashCode() ?: 0)
        result = 31 * result + balcony.contentHashCode()
        result = 31 * result + (carParkNumber?.hashCode() ?: 0)
        result = 31 * result + viewTypes.contentHashCode()
        result = 31 * result + (facing?.hashCode() ?: 0)
        result = 31 * result + features.contentHashCode()
        result = 31 * result + (tenant?.hashCode() ?: 0)
        result = 31 * result + leaseDate.contentHashCode()
        result = 31 * result + shopType.contentHashCode()
        result = 31 * result + unitType.contentHashCode()
        result = 31 * result + (grossMeasure?.hashCode() ?: 0)
        result = 31 * result + (saleableMeasure?.hashCode() ?: 0)
        result = 31 * result + permittedActivity.contentHashCode()
        return result
    }

    // Arrays print via contentToString, which lists their elements instead of an identity string.
    // The label text is a fixed literal, so renaming the class or its properties does not change
    // the output.
    override fun toString(): String {
        return "EU19CommercialSelectUnitR(name=$name, saleableC=${saleable.contentToString()}, grossC=${gross.contentToString()}, unitAreaC=${unitArea.contentToString()}, lettableC=${lettable.contentToString()}, unitAreaMeasureC=$unitAreaMeasure, lettableMeasureC=$lettableMeasure, BedroomC=$bedroom, HelpersRoomC=$helpersRoom, BathroomC=$bathroom, LivingRoomC=$livingRoom, floorAliasC=$floorAlias, unitNumberC=$unitNumber, balconyC=${balcony.contentToString()}, carParkNumberC=$carParkNumber, viewTypesC=${viewTypes.contentToString()}, facingC=$facing, featuresC=${features.contentToString()}, tenantC=$tenant, leaseDate=${leaseDate.contentToString()}, shopTypeC=${shopType.contentToString()}, unitTypeC=${unitType.contentToString()}, grossMeasurec=$grossMeasure, saleableMeasurec=$saleableMeasure, permittedActivityc=${permittedActivity.contentToString()})"
    }

}
