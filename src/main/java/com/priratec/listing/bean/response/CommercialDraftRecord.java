/*
 * Holds one saved commercial draft as text fields that Gson fills by reflection from the draft
 * answer. There are no setters, so deserialisation is the only way in and the getters are the only
 * way out. Every value stays a String, including prices, dates and yes/no flags. Any key missing
 * from the JSON leaves its field null, so each getter may return null and callers must parse and
 * null-check the value themselves.
 */
package com.priratec.listing.bean.response;

/**
 * A saved commercial listing draft (myDraftRecord of queryMyDraftCommercialListing), read through
 * getters by ListingFieldValidator: the fields it checks (text, flags and numbers all travel as text),
 * and its Id, by which the commercial form loads the draft.
 */
public class CommercialDraftRecord {
    /**
     * Only the id has its JSON key renamed, because the server sends it as Id. Gson matches every
     * other field below to a JSON key spelled exactly like the field, such as landlordC or
     * tAOccupiedC, so renaming a field silently drops its value.
     */
    @com.google.gson.annotations.SerializedName("Id")
    private String id;
    /**
     * These fields are private and never assigned in this class. Gson writes them directly, using
     * the implicit no-argument constructor the class keeps.
     */
    private String name;
    private String landlordC;
    private String listedPriceC;
    private String commissionC;
    private String commissionNotesC;
    private String paymentMethodC;
    private String paymentTermC;
    private String availabilityC;
    private String availabilityDateC;
    private String keynoC;
    private String conditionC;
    private String existingUsageC;
    private String managementAreaTypeC;
    private String managementbyTenantC;
    private String ratesByTenantC;
    private String tAOccupiedC;
    private String managementTypeC;
    private String leaseStartC;
    private String leaseExpiryC;
    private String governmentRentTenantC;
    private String ownershipC;
    private String agencyStartDateC;
    private String agencyEndDateC;
    private String effDivC;
    private String divisionC;
    private String divisionFromC;
    private String hearSayC;
    private String listingAgentC;
    private String listingStatusC;
    private String listingTypeC;
    private String governmentRentC;
    private String unitManagementFeeC;
    private String totalManagementFeeC;
    private String soleAgencyC;
    private String jointSoleAgencyC;
    private String includeBaseRentC;
    private String surrenderC;
    private String licenceC;
    private String licencePeriodC;
    private String termsC;
    private String turnoverRentC;
    private String ratesAmountC;
    private String depositC;
    private String rentFreeC;
    private String premiumAmountC;
    private String sellStatusC;
    private String haveKeysC;

    /**
     * Each getter returns its field untouched, with no parsing, trimming or default. An empty
     * draft field therefore reaches the validator as null, or as whatever empty text the server
     * sent.
     */
    public String getId() { return id; }
    public String getName() { return name; }
    public String getLandlordC() { return landlordC; }
    public String getListedPriceC() { return listedPriceC; }
    public String getCommissionC() { return commissionC; }
    public String getCommissionNotesC() { return commissionNotesC; }
    public String getPaymentMethodC() { return paymentMethodC; }
    public String getPaymentTermC() { return paymentTermC; }
    public String getAvailabilityC() { return availabilityC; }
    public String getAvailabilityDateC() { return availabilityDateC; }
    public String getKeynoC() { return keynoC; }
    public String getConditionC() { return conditionC; }
    public String getExistingUsageC() { return existingUsageC; }
    public String getManagementAreaTypeC() { return managementAreaTypeC; }
    public String getManagementbyTenantC() { return managementbyTenantC; }
    /**
     * This field and the one read through isGovernmentRentTenantC are reached by is- names rather
     * than get- names. The value is still text like the rest, so a caller gets a String that may
     * be null, not a boolean.
     */
    public String isRatesByTenantC() { return ratesByTenantC; }
    public String getTAOccupiedC() { return tAOccupiedC; }
    public String getManagementTypeC() { return managementTypeC; }
    public String getLeaseStartC() { return leaseStartC; }
    public String getLeaseExpiryC() { return leaseExpiryC; }
    public String isGovernmentRentTenantC() { return governmentRentTenantC; }
    public String getOwnershipC() { return ownershipC; }
    public String getAgencyStartDateC() { return agencyStartDateC; }
    public String getAgencyEndDateC() { return agencyEndDateC; }
    public String getEffDivC() { return effDivC; }
    public String getDivisionC() { return divisionC; }
    public String getDivisionFromC() { return divisionFromC; }
    public String getHearSayC() { return hearSayC; }
    public String getListingAgentC() { return listingAgentC; }
    public String getListingStatusC() { return listingStatusC; }
    public String getListingTypeC() { return listingTypeC; }
    public String getGovernmentRentC() { return governmentRentC; }
    public String getUnitManagementFeeC() { return unitManagementFeeC; }
    public String getTotalManagementFeeC() { return totalManagementFeeC; }
    public String getSoleAgencyC() { return soleAgencyC; }
    public String getJointSoleAgencyC() { return jointSoleAgencyC; }
    public String getIncludeBaseRentC() { return includeBaseRentC; }
    public String getSurrenderC() { return surrenderC; }
    public String getLicenceC() { return licenceC; }
    public String getLicencePeriodC() { return licencePeriodC; }
    public String getTermsC() { return termsC; }
    public String getTurnoverRentC() { return turnoverRentC; }
    public String getRatesAmountC() { return ratesAmountC; }
    public String getDepositC() { return depositC; }
    public String getRentFreeC() { return rentFreeC; }
    public String getPremiumAmountC() { return premiumAmountC; }
    public String getSellStatusC() { return sellStatusC; }
    public String getHaveKeysC() { return haveKeysC; }
}
