/*
 * Holds the response model for one commercial property record, filled by Gson from JSON whose keys
 * are the @SerializedName strings, with "__c" keys read as scalar values and "__r" keys as nested
 * objects or lists. Most fields are read as-is. Two raw string fields are parsed on demand by
 * computed properties. The custom-fields string is decoded as a JSON array into typed entries. The
 * selected-additional-images string is split on semicolons into a string array, and a null value
 * gives an empty array. Neither result is cached, so each read parses the raw string again and
 * returns a new array.
 */
package com.priratec.common.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CommercialPropertyDetailRsp(
    @SerializedName("Fullname__c") val fullNameC: String?,
    @SerializedName("Name") val name: String?,
    /**货币编号*/
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String?,
    @SerializedName("OwnerId") val ownerId: String?,
    @SerializedName("CreatedById") val createdById: String?,
    @SerializedName("CreatedDate") val createdDate: String?,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String?,
    @SerializedName("LastModifiedById") val lastModifiedById: String?,
    @SerializedName("Actual_Approver__c") val actualApproverC: String?,
    @SerializedName("Approval_Status__c") val approvalStatusC: String?,
    @SerializedName("Baidu_Geolocation__c") val baiduGeolocationC: BaiduGeolocationC?,
    @SerializedName("Geolocation__c") val geolocationC: BaiduGeolocationC?,
    @SerializedName("Building_Date__c") val buildingDateC: String?,
    @SerializedName("Developer_New__r") val developerR: Owner?,
    @SerializedName("Building_Landlord__c") val buildingLandlordC: String?,
    @SerializedName("Image_Info__c") val imageInfoC: String?,
    @SerializedName("Is_Main_Record__c") val isMainRecordC: String?,
    @SerializedName("Local_Name__c") val localNameC: String?,
    @SerializedName("Location__c") val locationC: String?,
    @SerializedName("LastApprovedDate__c") val lastApprovedDateC: String?,
    @SerializedName("Id") val id: String?,
    @SerializedName("Estate_Type__c") val estateTypeC: String?,
    @SerializedName("Developer__c") val developerC: String?,
    /**业权性质*/
    @SerializedName("Tenure__c") val tenureC: String?,
    @SerializedName("Show_Location__c") val showLocationC: String?,
    @SerializedName("Street_Address__c") val streetAddressC: String?,
    @SerializedName("Street_Address2__c") val streetAddress2C: String?,
    @SerializedName("Street_Address3__c") val streetAddress3C: String?,
    @SerializedName("Owner") val owner: Owner?,
    @SerializedName("CreatedBy") val createdBy: CreatedBy?,
    @SerializedName("LastModifiedBy") val lastModifiedBy: LastModifiedBy?,
    @SerializedName("Custom_Fields__c") val _customFieldsC: String? = null,
    @SerializedName("Files__r") val filesR: List<CommercialFileBean>? = null,
    @SerializedName("Selected_Additional_Images__c") val _selectedAdditionalImagesC: String? = null,
    @SerializedName("Description__c") val descriptionC: String? = null,
    @SerializedName("Facilities__c") val facilitiesC: String? = null,
    /**年限*/
    @SerializedName("Standard_Lease_Term__c") val standardLeaseTermC: BigDecimal? = null,
    /**成交类型*/
    @SerializedName("Sale_Or_Lease__c") val saleOrLeaseC: String? = null,
    /**楼层*/
    @SerializedName("Num_Storeys__c") val numStoreysC: BigDecimal? = null,
    /**单位,如ft sq*/
    @SerializedName("Unit_Of_Measurement__c") val unitOfMeasurementC: String? = null,
    /**佔地*/
    @SerializedName("Lot_Size__c") val lotSizeC: BigDecimal? = null,
    /**单位,如ft sq*/
    @SerializedName("Lot_Measure__c") val lotMeasureC: String? = null,
    /**停车*/
    @SerializedName("Parking__c") val parkingC: String? = null,
    /**停车*/
    @SerializedName("Parking_Remark__c") val parkingRemarkC: String? = null,
    @SerializedName("Unit_Area_Min__c") val unitAreaMinC: BigDecimal? = null,
    @SerializedName("Unit_Area_Max__c") val unitAreaMaxC: BigDecimal? = null,
    @SerializedName("Rent_Price_Min__c") val rentPriceMinC: BigDecimal? = null,
    @SerializedName("Rent_Price_Max__c") val rentPriceMaxC: BigDecimal? = null,
    @SerializedName("Sale_Price_Min__c") val salePriceMinC: BigDecimal? = null,
    @SerializedName("Sale_Price_Max__c") val salePriceMaxC: BigDecimal? = null,
    @SerializedName("Post_Code__c") val postCodeC: String? = null,
    /**交通*/
    @SerializedName("Transportation__c") val transportationC: String? = null,
    @SerializedName("Show_Transportation__c") val showTransportationC: String? = null,
    @SerializedName("Highlight__c") val highlightC: Boolean? = null,
    @SerializedName("Is_New_Launch__c") val isNewLaunchC: Boolean? = null,
    @SerializedName("Building_Landlord__r") val buildingLandlordR: LandlordR? = null,
    @SerializedName("Estate_Management_Company__r") val estateManagementCompanyR: EstateManagementCompanyR? = null,
    @SerializedName("Tags__c") val tagsC: String,
    @SerializedName("Show_Tags__c") val showTagsC: String,
    /**楼龄*/
    @SerializedName("Building_Year__c") val buildingYearC: String?,
    /**商铺X类型*/
    @SerializedName("Property_Type__c") val propertyTypeC: String?,
    /**Mobility:使用率*/
    @SerializedName("AreaGLN__c") val areaGLNC: String? = null,
    /**Mobility:总楼面*/
    @SerializedName("Gross__c") val grossC: BigDecimal? = null,
    /**Mobility:总楼面单位*/
    @SerializedName("Gross_Measure__c") val grossMeasureC: String? = null,
    /**Mobility:可出租楼面*/
    @SerializedName("Lettable__c") val lettableC: BigDecimal? = null,
    /**Mobility:可出租楼面单位*/
    @SerializedName("Lettable_Measure__c") val lettableMeasureC: String? = null,
    /**Mobility:可售楼面*/
    @SerializedName("Saleable__c") val saleableC: BigDecimal? = null,
    /**Mobility:可售楼面单位*/
    @SerializedName("Saleable_Measure__c") val saleableMeasureC: String? = null,
    @SerializedName("Quarter_Built__c") val quarterBuiltC: String?,
    /**景观类型展示值*/
    @SerializedName("Show_View_Types__c") val showViewTypesC: String? = null,
    /**景观类型*/
    @SerializedName("View_Types__c") val viewTypesC: String? = null,
    /**晋景设施展示值*/
    @SerializedName("Show_Features__c") val showFeaturesC: String? = null,
    /**管理类型 [management type]*/
    @SerializedName("ManagementType__c") val managementTypeC: String? = null,
    /**管理费 [management type fee]*/
    @SerializedName("ManagementType_Fee__c") val managementTypeFeeC: BigDecimal? = null,
    /**佣金*/
    @SerializedName("Commission_Fee__c") val commissionFeeC: BigDecimal? = null,
    /**回赠*/
    @SerializedName("Rebate__c") val rebateC: BigDecimal? = null,
    /**泊车位数量*/
    @SerializedName("Plot_Number__c") val plotNumberC: BigDecimal? = null,
    /**可用用水备注*/
    @SerializedName("Water_Supply_Remarks__c") val waterSupplyRemarksC: String? = null,
    /**交通方便*/
    @SerializedName("Accessibility__c") val accessibilityC: String? = null,
    /**行业类型[industry type]*/
    @SerializedName("Industry_Type__c") val industryTypeC: String? = null,
    /**最短可租期数单位[standard lease term uom]*/
    @SerializedName("Standard_Lease_Term_UOM__c") val standardLeaseTermUOMC: String? = null,
    /**免租期数[rent free period]*/
    @SerializedName("Rent_Free_Period__c") val rentFreePeriodC: BigDecimal? = null,
    /**免租期数单位[rent free period uom]*/
    @SerializedName("Rent_Free_Period_UOM__c") val rentFreePeriodUOMC: String? = null,
    /**装修状况[building deco]*/
    @SerializedName("Building_Deco__c") val buildingDecoC: String? = null,
    /**最低扱租按金金额[standard deposit]*/
    @SerializedName("Standard_Deposit__c") val standardDepositC: BigDecimal? = null,
    /**朝向[facing]*/
    @SerializedName("Facing__c") val facingC: String? = null,
    /**特色[features]*/
    @SerializedName("Features__c") val featuresC: String? = null,
    /**效率比率 [efficiency]*/
    @SerializedName("Efficiency__c") val efficiencyC: BigDecimal,
    /**行政人员房间数量[no of RM admin]*/
    @SerializedName("No_of_RM_Admin__c") val noOfRMAdminC: BigDecimal,
    /**会议室房间数量[no of RM board]*/
    @SerializedName("No_of_RM_Board__c") val noOfRMBoardC: BigDecimal,
    /**业务部门房间数量*/
    @SerializedName("No_of_RM_Dealing__c") val noOfRMDealingC: BigDecimal,
    /**董事房间数量*/
    @SerializedName("No_of_RM_Director__c") val noOfRMDirectorC: BigDecimal,
    /**设备房间数量[no of RM equipment]*/
    @SerializedName("No_of_RM_Equipment__c") val noOfRMEquipmentC: BigDecimal,
    /**档案室房间数量[no of RM filing]*/
    @SerializedName("No_of_RM_Filing__c") val noOfRMFilingC: BigDecimal,
    /**财务房间数量[no of RM finance]*/
    @SerializedName("No_of_RM_Finance__c") val noOfRMFinanceC: BigDecimal,
    /**图书馆房间数量[no of RM library]*/
    @SerializedName("No_of_RM_Library__c") val noOfRMLibraryC: BigDecimal,
    /**邮件室房间数量[no of RM mail]*/
    @SerializedName("No_of_RM_Mail__c") val noOfRMMailC: BigDecimal,
    /**经理办公室数量[no of RM manager]*/
    @SerializedName("No_of_RM_Manager__c") val noOfRMManagerC: BigDecimal,
    /**会议室数量[no of RM meeting]*/
    @SerializedName("No_of_RM_Meeting__c") val noOfRMMeetingC: BigDecimal,
    /**厨房数量[no of RM pantry]*/
    @SerializedName("No_of_RM_Pantry__c") val noOfRMPantryC: BigDecimal,
    /**前台数量[no of RM reception]*/
    @SerializedName("No_of_RM_Reception__c") val noOfRMReceptionC: BigDecimal,
    /**服务器数量[no of RM server]*/
    @SerializedName("No_of_RM_Server__c") val noOfRMServerC: BigDecimal,
    /**展示厅数量[no of RM showroom]*/
    @SerializedName("No_of_RM_Showroom__c") val noOfRMShowroomC: BigDecimal,
    /**员工房间数量[no of RM staff]*/
    @SerializedName("No_of_RM_Staff__c") val noOfRMStaffC: BigDecimal,
    /**储物柜房间数量[no of RM storage]*/
    @SerializedName("No_of_RM_Storage__c") val noOfRMStorageC: BigDecimal,
    /**培训室房间数量[no of RM training]*/
    @SerializedName("No_of_RM_Training__c") val noOfRMTrainingC: BigDecimal,
    /**工位房间数量[no of RM workstation]*/
    @SerializedName("No_of_RM_Workstation__c") val noOfRMWorkstationC: BigDecimal,
    /**用电备注[electricity remarks]*/
    @SerializedName("Electricity_Remarks__c") val electricityRemarksC: String?,
    /**暖气备注[heating remarks]*/
    @SerializedName("Heating_Remarks__c") val heatingRemarksC: String?,
    /**楼高[celling height]*/
    @SerializedName("Celling_Height__c") val cellingHeightC: String?,
    @SerializedName("Property_Agent__r") val propertyAgentR: EstateManagementCompanyR?,
    /**転租备注[sub-let remarks]*/
    @SerializedName("Sub_Let_Remarks__c") val subLetRemarks: String?
) {
    
    /** customFields */
    val customFieldsC : Array<CustomerFieldsC>
        get() = if (_customFieldsC != null)
            // A new Gson instance parses the raw JSON text on every read of customFieldsC, so a
            // caller that loops over it should store the result once. For example, a raw value
            // holding a JSON array of two objects becomes a two-element Array<CustomerFieldsC>,
            // with each element's fields matched by that class's own serialized names. When the
            // raw value is null, the getter skips parsing and returns an empty array, so callers
            // can iterate without a null check. Text that is not valid JSON for this array type
            // makes fromJson throw, and that exception reaches whoever read the property.
            Gson().fromJson(_customFieldsC, Array<CustomerFieldsC>::class.java)
        else arrayOf()
    
    /** additional images info */
    val selectedAdditionalImagesC : Array<String>
        get() = `_selectedAdditionalImagesC`?.split(";")?.toTypedArray() ?: arrayOf()
}
