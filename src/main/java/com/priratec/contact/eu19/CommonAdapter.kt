package com.priratec.contact.eu19

import com.priratec.common.base.ui.adapter.BaseAdapter

// The duplicate select screens' list adapter is the app's one-layout list adapter
typealias CommonAdapter<T> = BaseAdapter<T>
