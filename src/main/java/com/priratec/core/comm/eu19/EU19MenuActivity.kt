package com.priratec.core.comm.eu19

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.core.comm.R
import com.priratec.core.comm.ui.NewMenuActivity

/**
 * The EU19 skin's menu: the same screen, leading back to the EU19 main screen, which has no
 * properties tab.
 */
@Route(path = "/raptor/eu19/EU19MenuActivity")
class EU19MenuActivity : NewMenuActivity() {

    override val mainPath = "/raptor/eu19/EU19MainActivity"

    override fun menuItems() = listOf(
        MenuItem(R.mipmap.tb_contacts_default, R.string.menu_clients, 3),
        MenuItem(R.mipmap.ic_menu_todo, R.string.menu_todo, 6),
        MenuItem(R.mipmap.ic_menu_chat, R.string.menu_chat, 7)
    )
}
