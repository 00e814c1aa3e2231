/*
 * Checks ContactFormValidator.validateListingContact against a list of form fields. Each field
 * carries a label, a key and an isMeasure flag. Measured fields are checked against the contact;
 * the first one that fails makes the method return false and shows a toast naming the field's
 * label. Fields that are not measured are skipped.
 */
package app.contact.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.priratec.common.bean.OppoFilterData
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ItemContactBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactFormValidatorTest {
    /**
     * The validator needs a context only to show its toast.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds a text field from a label and a key; measured sets the isMeasure flag that decides
     * whether the validator checks the field.
     */
    private fun field(key: String, label: String, measured: Boolean = true) = ItemContactBean(
        OppoFilterData(label, key, "text", null, hint = null, searchHint = null, isMeasure = measured, checkBoxList = null)
    )

    /**
     * The form's two measured fields: LastName and Salutation.
     */
    private val form = mutableListOf(field("LastName", "Last Name"), field("Salutation", "Salutation"))

    @Test
    fun savingANewContactWithoutALastNameIsRefusedWithTheFieldNamed() {
        val contact = CIRDContact(salutation = "Mr.")

        // The message puts the label, not the key, in brackets and has two spaces after the dash.
        // The assertion matches that text exactly.
        assertFalse(ContactFormValidator.validateListingContact(context, form, contact))
        assertEquals("Save failed [Last Name] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aContactWithItsRequiredFieldsFilledPassesWithoutAMessage() {
        val contact = CIRDContact(lastName = "Chan", salutation = "Mr.")

        assertTrue(ContactFormValidator.validateListingContact(context, form, contact))
        // No toast at all is expected when every field passes.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fieldsNotMeasuredAreSkippedAndUnknownMeasuredOnesRefused() {
        val contact = CIRDContact(lastName = "Chan", salutation = "Mr.")
        val skipped = mutableListOf(field("Nickname__c", "Nickname", measured = false))
        val unknown = mutableListOf(field("Nickname__c", "Nickname"))

        // An unmeasured field is skipped, so the list passes with nothing checked.
        assertTrue(ContactFormValidator.validateListingContact(context, skipped, contact))
        // The same field marked measured is refused, because its key has no check in the
        // validator, even though the contact's other fields are filled.
        assertFalse(ContactFormValidator.validateListingContact(context, unknown, contact))
        assertEquals("Save failed [Nickname] -  Content cannot be empty", ShadowToast.getTextOfLatestToast())
    }
}
