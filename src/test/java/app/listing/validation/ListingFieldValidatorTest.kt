/*
 * Checks ListingFieldValidator.validateCreateListingRequest against lists of OppoFilterData. A
 * field whose isMeasure is false is optional and skipped. Required fields are checked in list
 * order, and the first one that fails stops the check with a toast naming its label. An exclusive
 * rental also needs a management fee range with both ends.
 */
package app.listing.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.priratec.common.bean.OppoFilterData
import com.priratec.listing.bean.request.CreateListingRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The create-listing form's checks: which required fields stop a submit, and the message it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListingFieldValidatorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * required maps onto isMeasure, the flag the validator reads to decide whether a field is
     * checked.
     */
    private fun field(label: String, name: String, required: Boolean = true) =
        OppoFilterData(label = label, field = name, type = null, toolTips = null, hint = null, searchHint = null, isMeasure = required, checkBoxList = null)

    /**
     * Passes the fields in argument order, and that order decides which empty field the toast
     * names.
     */
    private fun valid(request: CreateListingRequest, vararg fields: OppoFilterData) =
        ListingFieldValidator.validateCreateListingRequest(app, fields.toList(), request)

    @Test
    fun anExclusiveRentalNeedsAManagementFeeRangeWithBothEnds() {
        val fee = field("Management Fee", "Management_Fee__c")
        // "50-" has a lower end and no upper end, so the range is refused.
        val rental = CreateListingRequest(listing_Type__c = "Rental", fees__c = "Exclusive", management_Fee__c = "50-")
        assertFalse(valid(rental, fee))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Save failed [Management Fee] - "))
        assertTrue(valid(rental.copy(management_Fee__c = "50-80"), fee))
        // A sale, or fees that are not exclusive, need no range.
        assertTrue(valid(rental.copy(listing_Type__c = "Purchase"), fee))
        // Fees other than Exclusive make the range check pass even with the half-open "50-".
        assertTrue(valid(rental.copy(fees__c = "Open"), fee))
    }

    @Test
    fun theFirstEmptyRequiredFieldStopsTheSubmitAndOptionalOnesDoNot() {
        val request = CreateListingRequest(listing_Type__c = "Rental")
        val type = field("Listing Type", "Listing_Type__c")
        assertTrue(valid(request, type, field("Furnishing", "Furnishing_Type__c", required = false)))
        // Furnishing is the first required field left empty, so the toast names it rather than
        // Management Fee.
        assertFalse(valid(request, type, field("Furnishing", "Furnishing_Type__c"), field("Management Fee", "Management_Fee__c")))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Save failed [Furnishing] - "))
        // A required field that the form has no check for is always refused.
        assertFalse(valid(request, field("Floor Plan", "Floor_Plan__c")))
    }
}
