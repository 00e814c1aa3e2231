package app.validation

import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.properties.bean.request.SavePhaseReq

/**
 * A new phase starts from its property: it is saved as a child of the property and takes over the
 * property's name, estate type, place and shared estate fields; the phase's own name and numbers
 * are left for the form.
 */
object PhaseMapper {

    fun toPhase(property: PropertyDetailRsp?): SavePhaseReq = SavePhaseReq(
        parentPropertyC = property?.Id,
        name = property?.Name,
        localNameC = property?.Local_Name__c,
        estateTypeC = property?.Estate_Type__c,
        locationC = property?.Location__c,
        streetAddressC = property?.Street_Address__c,
        postCodeC = property?.Post_Code__c,
        developerC = property?.Developer__c,
        titleC = property?.Title__c,
        facilitiesC = property?.Facilities__c,
        transportationC = property?.Transportation__c,
        estateManagementCompanyC = property?.Estate_Management_Company__c,
        estateManagementCName = property?.Estate_Management_Company__r?.name,
    )
}
