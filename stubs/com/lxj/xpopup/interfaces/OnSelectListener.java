// Stand-in for XPopup's OnSelectListener (the library is not served): an item of a list popup was picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
