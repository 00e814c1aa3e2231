/*
 * Keeps MutableList<ItemCarParkBean> as a runtime type for Gson deserialization.
 */
package com.priratec.properties

import com.google.gson.reflect.TypeToken
import com.priratec.common.bean.ItemCarParkBean

internal class ItemCarParkListToken : TypeToken<MutableList<ItemCarParkBean>>()
