/*
 * Mutable pair of nullable flags, control and defVal, with no defaults, so callers must pass both.
 */
package com.priratec.common.bean

data class Filter(var control: Boolean?, var defVal: Boolean?)
