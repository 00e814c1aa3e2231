// Stand-in for XPopup's PopupInfo (the library is not served): how a popup shows.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public int popupWidth;
}
