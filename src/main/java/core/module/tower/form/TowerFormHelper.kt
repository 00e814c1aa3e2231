package core.module.tower.form

import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.properties.bean.request.SaveTowerReq

/**
 * A new tower starts from its property: it is saved under the property and takes over the
 * property's estate type, street and map point; the tower's own name, type and counts are left
 * for the form.
 */
object TowerFormHelper {

    fun buildSaveTowerReq(property: PropertyDetailRsp?): SaveTowerReq = SaveTowerReq(
        selectPropertyC = property?.Id,
        estateTypeC = property?.Estate_Type__c,
        streetAddressC = property?.Street_Address__c,
        geolocationLatitudeS = property?.Geolocation__c?.latitude,
        geolocationLongitudeS = property?.Geolocation__c?.longitude,
        baiduGeolocationLatitudeS = property?.Baidu_Geolocation__c?.latitude,
        baiduGeolocationLongitudeS = property?.Baidu_Geolocation__c?.longitude,
    )
}
