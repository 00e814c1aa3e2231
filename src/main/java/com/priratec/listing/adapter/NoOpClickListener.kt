/*
 * A shared click listener whose click does nothing.
 */
package com.priratec.listing.adapter

import android.view.View

val NoOpClickListener = View.OnClickListener {}
