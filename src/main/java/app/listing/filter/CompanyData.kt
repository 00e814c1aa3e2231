/*
 * Holds a company's id, name, tags, phone and role, plus five optional fields that callers may
 * leave out.
 */
package app.listing.filter

data class CompanyData(
    val id: String,
    val name: String,
    val tags: String,
    val phone: String,
    val role: String,

    // Необязательные поля, по умолчанию null
    val title: String? = null,
    val Status: String? = null,
    val Type: String? = null,
    val StartDate: String? = null,
    val EndDate: String? = null
)
