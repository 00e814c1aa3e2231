/*
 * Gson TypeToken subclass that carries the CIRDContact type for runtime use.
 */
package com.priratec.contact

import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.CIRDContact

internal class CIRDContactTypeToken :
    TypeToken<CIRDContact>()
