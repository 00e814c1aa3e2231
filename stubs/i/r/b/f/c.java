// Stand-in for XPopup's OnConfirmListener under its shrunk name (the library is not served): a() = onConfirm().
package i.r.b.f;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public interface c extends OnConfirmListener {
    void a();

    @Override
    default void onConfirm() {
        a();
    }
}
