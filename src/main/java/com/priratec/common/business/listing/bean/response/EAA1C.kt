/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.priratec.common.business.listing.bean.response

class EAA1C
