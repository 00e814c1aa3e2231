package com.priratec.contact

import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.CIRDContact

/**
 * Anonymous subclass keeps the generic CIRDContact type at runtime so Gson can deserialize into
 * it.
 */
class CIRDContactTypeToken: TypeToken<CIRDContact>() {
}
