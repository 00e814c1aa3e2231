// Stand-in for XPopup's OnCancelListener under its shrunk name (the library is not served).
package i.r.b.f;

import com.lxj.xpopup.interfaces.OnCancelListener;

public interface a extends OnCancelListener {
}
