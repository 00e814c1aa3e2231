// Stand-in for XPopup's OnSelectListener under its shrunk name (the library is not served):
// a(position, text) = onSelect(position, text).
package i.r.b.f;

import com.lxj.xpopup.interfaces.OnSelectListener;

public interface f_2 extends OnSelectListener {
    void a(int position, String text);

    @Override
    default void onSelect(int position, String text) {
        a(position, text);
    }
}
