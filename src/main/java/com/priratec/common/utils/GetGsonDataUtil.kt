/*
 * Reads JSON arrays from the app's assets and parses them with Gson into typed bean lists. Most
 * parsers first call getJson for the asset text, then pass Gson a TypeToken for the list's element
 * type. The two more-detail parsers also copy the parsed list into ContactMoreDetailFilterData or
 * ListingMoreDetailFilterData through addAll before returning. getListingFilesData is different:
 * it skips the assets and parses the string it is given.
 */
package com.priratec.common.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.ContactBaseInfoBean
import com.priratec.common.bean.ContactMoreDetailFilter
import com.priratec.common.bean.ContactMoreDetailFilterData
import com.priratec.common.bean.FilterAddData
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.FilterProfileData
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.ListingMoreDetailFilter
import com.priratec.common.bean.ListingMoreDetailFilterData
import com.priratec.common.bean.OppoFilterData
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object GetGsonDataUtil {

    /**
     * toList returns a new read-only List, so callers that change the result do not touch the
     * ContactMoreDetailFilterData instance.
     */
    fun getContactBaseFilterData(fileName: String?, context: Context): List<ContactMoreDetailFilter> {
        /*先解析为普通列表，再拷贝到ContactMoreDetailFilterData中*/
        val type = object : TypeToken<MutableList<ContactMoreDetailFilter>>() {}.type
        val contactMoreDetailFilterData = ContactMoreDetailFilterData()
        val moreDetailFilterData = Gson().fromJson<MutableList<ContactMoreDetailFilter>>(getJson(fileName, context), type)
        contactMoreDetailFilterData.addAll(moreDetailFilterData)
        return contactMoreDetailFilterData.toList()
    }

    /**
     * Follows the same two steps as getContactBaseFilterData, but for listing filters.
     */
    fun getListingFilterData(fileName: String?, context: Context): List<ListingMoreDetailFilter> {
        /*先解析为普通列表，再拷贝到ListingMoreDetailFilterData中*/
        val type = object : TypeToken<MutableList<ListingMoreDetailFilter>>() {}.type
        val listingMoreDetailFilterData = ListingMoreDetailFilterData()
        val moreDetailFilterData = Gson().fromJson<MutableList<ListingMoreDetailFilter>>(getJson(fileName, context), type)
        listingMoreDetailFilterData.addAll(moreDetailFilterData)
        return listingMoreDetailFilterData.toList()
    }

    fun getContactFilterData(fileName: String?, context: Context): List<FilterAddData> {
        return Gson().fromJson(getJson(fileName, context), object : TypeToken<MutableList<FilterAddData>>() {}.type)
    }

    fun getContactBaseInfoData(fileName: String?, context: Context): List<ContactBaseInfoBean> {
        return Gson().fromJson(getJson(fileName, context), object : TypeToken<MutableList<ContactBaseInfoBean>>() {}.type)
    }

    fun getOppoFilterData(fileName: String?, context: Context): List<OppoFilterData> {
        return Gson().fromJson(getJson(fileName, context), object : TypeToken<MutableList<OppoFilterData>>() {}.type)
    }

    fun getContactFilterProfileData(fileName: String?, context: Context): List<FilterProfileData> {
        return Gson().fromJson(
            getJson(fileName, context),
            object : TypeToken<MutableList<FilterProfileData>>() {}.type
        )
    }

    /**
     * The argument is parsed directly as JSON text, not read from assets through getJson.
     */
    fun getListingFilesData(fileName: String?): List<ImageInfoResp> {
        return Gson().fromJson(fileName, object : TypeToken<MutableList<ImageInfoResp>>() {}.type)
    }

    fun getSearchListingFilterData(fileName: String?, context: Context): List<FilterData> {
        return Gson().fromJson(getJson(fileName, context), object : TypeToken<MutableList<FilterData>>() {}.type)
    }

    /**
     * Lines are joined with no separator, and the JSON still parses because raw line breaks are
     * only whitespace between tokens. A null fileName throws at the !! check, which the
     * IOException handler does not catch. A missing or unreadable asset is only logged, and
     * whatever text was read before the failure is returned.
     */
    fun getJson(fileName: String?, context: Context): String? {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            )
            // use closes the reader, and through it the asset stream, whether the loop ends
            // normally or throws.
            bf.use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
