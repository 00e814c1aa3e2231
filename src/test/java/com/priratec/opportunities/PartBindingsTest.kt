package com.priratec.opportunities

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every screen and row of the opportunities, lead and to-do parts opens: its layout inflates and
 * its binding finds each view it maps, of the class it expects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartBindingsTest {

    /**
     * Material widgets need a Material theme to inflate, and the plain Application has none, so
     * the context wraps one around it.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /**
     * Each key is the package of the generated binding classes. Each value lists binding names
     * without the "Binding" suffix, and each name must map to a layout.
     */
    private val bindings = mapOf(
        "com.priratec.todo.databinding" to listOf(
            "ActivityAddTask", "ActivityAddViewing", "ActivityCreateScheduleTask", "ActivityEu19AddViewing",
            "ActivityNewTodoDetail", "ActivityTodoViewingDetail", "FragmentNewTodoMenu", "FragmentTodoTask",
            "ItemAssignTo"
        ),
        "com.priratec.lead.databinding" to listOf(
            "ActivityLeadAddInfo", "ActivityLeadChangeOwner", "ActivityLeadDuplicate",
            "ActivityLeadEditBuyAndRentProfile", "ActivityLeadHistory", "RvItemCdrelations",
            "RvItemLeadDuplicate", "RvItemNewLeads"
        ),
        "com.priratec.opportunities.databinding" to listOf(
            "ActivityAddAndEditOpporDetail", "ActivityAddOffer", "ActivityAddOpportunities",
            "ActivityClientViewing", "ActivityEditOpportunities", "ActivityNewDevelopmentDetail",
            "ActivityOfferingDetail", "ActivityOppoViewSheet", "ActivityOpportunitiesHistory",
            "ActivityUpdateAcceptReference", "FragmentNewOppoAndNewDev", "FragmentOppoDetailAnalysis",
            "FragmentOppoDetailAnalysisCommercial", "FragmentOppoOffering", "FragmentProspecting",
            "FragmentProspectingList", "ItemCommercialOppOfferListing", "ItemOppOfferListing",
            "ItemUnderOffer", "LayoutAnalysisDetail", "LayoutNewDevelopmentDetail",
            "RvItemRecentOpportunitiesNewDevelop", "RvItemSelectCountry", "RvItemViewSheet",
            "RvItemViewsheethistory", "RvOpporunitiesListingResult",
            "RvOpporunitiesViewsheetHistoryListing", "RvItemBelowUsers", "RvItemNewNewDev", "RvItemOpportunitiesNew",
            "RvItemRecentOpportunities", "FilterTypeRadio"
        )
    )

    /**
     * Puts an underscore before every capital that follows a lowercase letter or digit, then
     * lowercases the result. For example, "ActivityAddOffer" becomes "activity_add_offer" and
     * "ActivityEu19AddViewing" becomes "activity_eu19_add_viewing".
     */
    private fun layoutOf(name: String) =
        name.replace(Regex("(?<=[a-z0-9])([A-Z])"), "_$1").lowercase()

    @Test
    fun everyLayoutOfThePartsBindsAllItsViews() {
        val opened = mutableListOf<String>()
        for ((pkg, names) in bindings) {
            for (name in names) {
                val layout = layoutOf(name)
                // getIdentifier returns 0 when no layout has that name, and inflating id 0 then
                // throws, which stops the test at the broken entry.
                val id = context.resources.getIdentifier(layout, "layout", context.packageName)
                val root = LayoutInflater.from(context).inflate(id, null, false)
                // Data binding gives a processed layout's root the tag "layout/<name>_0". Any
                // other tag means the layout was not built as a binding layout.
                assertEquals(layout, "layout/${layout}_0", root.tag)
                // The Impl is built directly with a null DataBindingComponent, so its
                // constructor's view lookups on this root are what get tested.
                val impl = Class.forName("$pkg.${name}BindingImpl")
                    .getConstructor(DataBindingComponent::class.java, View::class.java)
                    .newInstance(null, root) as ViewDataBinding
                // Each field of the binding is a view (or an included binding) found in the layout.
                for (field in impl.javaClass.superclass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }) {
                    // The failure message names both the binding and the field that found no view.
                    assertNotNull("$name.${field.name}", field.get(impl))
                }
                opened += layout
            }
        }
        // Checks the number of opened layouts against the total across the map, so no entry can be
        // skipped unnoticed.
        assertEquals(bindings.values.sumOf { it.size }, opened.size)
    }

    @Test
    fun eachStubOfTheNewDevelopmentDetailIsTheFieldOfItsName() {
        // R here is the opportunities module's R, where this layout and the stub ids are defined.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_new_development_detail, null, false)
        val b = com.priratec.opportunities.databinding.LayoutNewDevelopmentDetailBindingImpl(null, root)
        // Before inflation each ViewStubProxy still holds its ViewStub, and that stub's id must be
        // the one the field is named after.
        assertEquals(R.id.viewSelectInput, b.selectInputView.viewStub!!.id)
        assertEquals(R.id.viewInput, b.inputView.viewStub!!.id)
    }
}
