/*
 * Pairs two mutable nullable flags, control and defVal, with no defaults.
 */
package com.priratec.common.bean

data class Required(var control: Boolean?, var defVal: Boolean?)
