/*
 * Carries property selection filters as Gson-mapped fields, mostly nullable strings and string
 * arrays under the JSON names in the annotations. Unset strings stay null while list filters start
 * as empty arrays, so a default instance holds no string filter values and empty lists.
 */
package app.filter

import com.google.gson.annotations.SerializedName

/**
 * Generated equals and hashCode compare the array fields by reference, so two instances whose
 * arrays have the same contents are not equal.
 */
data class SelectPropertyRequest (

  @SerializedName("Name" ) var name : String? = null,
  @SerializedName("Is_New_Launch__c" ) var isNewLaunchC : String? = null,
  @SerializedName("Pet_Friendly__c" ) var petFriendlyC : String? = null,
  @SerializedName("Transportation__c" ) var transportationC : Array<String> = emptyArray(),
  @SerializedName("Facilities__c" ) var facilitiesC : Array<String> = emptyArray(),
  @SerializedName("Location__c" ) var locationC : Array<String> = emptyArray(),
  @SerializedName("New_Development__c" ) var newDevelopmentC : String? = null,
  @SerializedName("Estate_Type__c" ) var estateTypeC : String? = null,
  @SerializedName("Primary_Usage__c" ) var primaryUsageC : Array<String>? = emptyArray(),
  @SerializedName("Title__c" ) var titleC : String? = null,
  @SerializedName("Number_of_Swimming_Pool__c" ) var numberOfSwimmingPoolC : String? = null,
  @SerializedName("Permitted_Activity__c" ) var permittedActivityc:Array<String> = emptyArray(),

) {
  /**
   * Each array goes through contentToString so its elements appear instead of an identity hash;
   * primaryUsageC is the only nullable array, and a null there prints as null.
   */
  override fun toString(): String =
    "EU19SelectPropertyR(name=$name, isNewLaunchC=$isNewLaunchC, petFriendlyC=$petFriendlyC, transportationC=" +
      transportationC.contentToString() + ", facilitiesC=" + facilitiesC.contentToString() +
      ", locationC=" + locationC.contentToString() + ", newDevelopmentC=$newDevelopmentC, estateTypeC=$estateTypeC" +
      ", primaryUsageC=" + primaryUsageC.contentToString() + ", titleC=$titleC" +
      ", numberOfSwimmingPoolC=$numberOfSwimmingPoolC, permittedActivityc=" + permittedActivityc.contentToString() + ")"
}
