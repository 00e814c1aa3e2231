/*
 * Holds login, system, location-tree and version data in one process-wide object, along with
 * server domains read from SpUtils storage. Assigning systemInfo rebuilds rolesParm and
 * orgSpecificParm from it, so read those two only after systemInfo is set. Each domain getter
 * reparses the stored network JSON on every read and refreshes both domain fields. buildApiUrl
 * depends on the middleware one.
 */
package app.common.base

import com.google.gson.Gson
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.LoginResp
import com.priratec.common.db.entities.TreeData
import com.priratec.net.bean.base.NetworkConfig
import com.priratec.net.bean.responsed.config.LatestVersion
import com.priratec.net.bean.sys.OrgSpecificParm
import com.priratec.net.bean.sys.RolesParm
import com.priratec.net.bean.sys.SystemInfo
import com.priratec.util.SpUtils
import java.util.ArrayList

/**
 * Process-wide session state.
 */
object SessionState {
    var locationTree: MutableList<TreeData<LocationData>> = ArrayList()

    var loginResp: LoginResp? = null

    var systemInfo: SystemInfo? = null
        set(value) {
            // If systemInfo or any link in the chain is null, both names fall back to empty, the
            // same as the initial defaults below.
            val orgName = value?.systemInfoResp?.orgName ?: ""
            orgSpecificParm = OrgSpecificParm(orgName)
            val roleName = value?.systemInfoResp?.profile?.name ?: ""
            rolesParm = RolesParm(roleName)
            field = value
        }

    // 设置 systemInfo 时按 profile 名重新生成
    var rolesParm = RolesParm("")

    // 设置 systemInfo 时按组织名重新生成
    var orgSpecificParm = OrgSpecificParm("")

    //版本
    var latestVersion: LatestVersion? = null

    private var cachedVersionName: String? = null

    // 首次读取时从本地缓存取版本名
    val versionName: String
        get() {
            // Filled only once, so a VERSION_NAME stored later in the process is not seen.
            if (cachedVersionName == null) cachedVersionName = SpUtils.getString("VERSION_NAME", "") ?: ""

            return cachedVersionName!!
        }

    /**
     * 中间件域名，每次读取时按本地保存的网络配置刷新
     */
    var middlewareDomain: String = ""
        get() {
            val string = SpUtils.getString("KEY-NETWORK", "")!!
            // When nothing is stored, the value held from an earlier read is returned unchanged.
            if (string.isNotEmpty()) {
                val networkConfig = Gson().fromJson(string, NetworkConfig::class.java)
                field = networkConfig.middlewareDomain
                // This assignment goes through the private setter to the backing field, so the two
                // getters never call each other's getter.
                salesforceDomain = networkConfig.salesforceDomain
            }
            return field
        }
        private set

    var salesforceDomain: String = ""
        get() {
            val string = SpUtils.getString("KEY-NETWORK", "")!!
            if (string.isNotEmpty()) {
                val networkConfig = Gson().fromJson(string, NetworkConfig::class.java)
                middlewareDomain = networkConfig.middlewareDomain
                field = networkConfig.salesforceDomain
            }
            return field
        }
        private set

    /**
     * 拼接中间件资源地址
     */
    fun buildApiUrl(url: String): String = "$middlewareDomain/hornet/src?p=$url"

    //判断货币是否和公司币种一致
    fun isCurrencyMatch(cur: String?): Boolean {
        // Also true when both are null, for example when systemInfo is unset and cur is null.
        return systemInfo?.raw?.companyR?.currencyIsoCode == cur
    }

    //是否eu19皮肤
    fun isEu19Skin(): Boolean {
        // Any other stored skin name, or none, gives false.
        return SpUtils.getString("skinCompanyName") == "eu19_001" ||
                SpUtils.getString("skinCompanyName") == "eu19_002"
    }

    //是否eu20皮肤
    fun isEu20Skin(): Boolean {
        return SpUtils.getString("skinCompanyName") == "eu20_001"
    }
}
