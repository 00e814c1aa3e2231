/*
 * Holds an agent's id and label, with an optional phone and role.
 */
package app.listing.filter

data class AgentData(
    val id: String,
    val label: String,
    val phone: String?,
    val role: String?
)
