/*
 * Handles the user's pick of a source record from a search dialog. It asks the activity which form
 * field is current, copies the picked record's id and name into the matching source pair of the
 * lead model, and clears the other two pairs so only one source stays set. It can be called as a
 * function, and that call forwards to onRowSelected. It always ends by asking the activity to
 * refresh its form adapter.
 */
package com.priratec.lead

import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.FilterRow
import com.priratec.lead.adapter.NewLeadAddAdapter
import app.listing.filter.CompanyData

/**
 * Обработчик события выбора пользователем связанной с лидом сущности(компании)
 */
class FilterRowSelectionHandler(
    private val activity: BaseActivity<*>,
    private val rows: List<FilterRow>
) :
    (FilterRow?) -> Unit {


    /**
     * Lets this object be passed wherever a (FilterRow?) -> Unit is expected.
     */
    override fun invoke(row: FilterRow?) {
        onRowSelected(row)
    }

    /**
     * The activity must implement NewLeadAddAdapter.ItemActionListener, or the cast at the end
     * throws. The refresh runs even when no branch matched.
     */
    fun onRowSelected(row: FilterRow?) {

        /**
         * Сбор данных об том, что переключает пользователь
         **/
        val bean = NewLeadAddInfoActivity.peekCurrentItem(activity)
        // A null bean, a field other than the three source fields, a null row, or data that is not
        // CompanyData leaves the model unchanged.
        when( bean?.key?.field ) {
            /**
             * Заполнение данных выбранной компании
             */
            "Source_Contact__c" ->{
                /**
                 * Получение установленного пользователем занчения
                 */
                (row?.data as? CompanyData)?.let {

                    /**
                     * Сохранение данных в моего
                     */
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceContactName = it.name
                    // Example: picking a contact with id 1 and name A sets sourceContactC to 1 and
                    // sourceContactName to A.
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceContactC = it.id
                    // The lead and campaign pairs are cleared so that the model keeps a single
                    // source.
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceLeadC = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceLeadName = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceCampaignC = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceCampaignName = null
                }
            }
            "Source_Lead__c" ->{
                (row?.data as? CompanyData)?.let {


                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceContactName = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceContactC = null
                    // For a lead source the same pattern applies, and only the lead pair keeps a
                    // value.
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceLeadC = it.id
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceLeadName = it.name
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceCampaignC = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceCampaignName = null
                }
            }
            "Source_Campaign__c" ->{
                (row?.data as? CompanyData)?.let {


                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceContactName = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceContactC = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceLeadC = null
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceLeadName = null
                    // For a campaign source, only the campaign pair keeps a value.
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceCampaignC = it.id
                    NewLeadAddInfoActivity.peekLeadModel(activity).sourceCampaignName = it.name
                }
            }
        }
        // The form shows the source picked.
        (activity as NewLeadAddAdapter.ItemActionListener).refreshAdapter()
    }
}
