/*
 * Maps a profile name to a role label by exact, case-sensitive match against the four profile
 * names in RolesConst.
 */
package com.priratec.net.bean.sys

class RolesParm(val profileName: String?) {

    fun roleName(): String {
        // For example "agent leader" gives "Leader", but "Agent" matches nothing; an unmatched or
        // null profileName returns an empty string.
        return if (profileName.equals(BACK_OFFICE_MANAGER)) {
            ROLE_COMPANY_ADMIN
        } else if (profileName.equals(AGENT)) {
            ROLE_AGENT
        } else if (profileName.equals(
                AGENT_LEADER
            )) {
            ROLE_AGENT_LEADER
        } else if (profileName.equals(SYSTEM_ADMINISTRATOR)) {
            ROLE_SYSTEM_ADMIN
        } else {
            ""
        }
    }

    companion object RolesConst {
        /**
         * These four are the accepted profile names; the ROLE_ constants below are the labels
         * roleName returns for them.
         */
        const val BACK_OFFICE_MANAGER = "back-office manager"
        const val AGENT = "agent"
        const val AGENT_LEADER = "agent leader"
        const val SYSTEM_ADMINISTRATOR = "System Administrator"

        const val ROLE_COMPANY_ADMIN = "Company Admin"
        const val ROLE_AGENT = "Agent"
        const val ROLE_AGENT_LEADER = "Leader"
        const val ROLE_SYSTEM_ADMIN = "System Admin"
    }
}
