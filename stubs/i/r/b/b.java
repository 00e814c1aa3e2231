// Stand-in for XPopup's XPopup under its shrunk name (the library is not served); the builder is
// b.a, whose shrunk members hand on to com.lxj.xpopup.XPopup.Builder.
package i.r.b;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class b extends XPopup {
    /** D = atView, O = hasShadowBg, J = dismissOnTouchOutside, Y = popupWidth, c = asAttachList,
     *  q = asConfirm, d = asBottomList, r = asCustom. */
    public static class a extends XPopup.Builder {
        public a(Context context) {
            super(context);
        }

        public a D(View view) {
            atView(view);
            return this;
        }

        public a O(boolean hasShadowBg) {
            hasShadowBg(hasShadowBg);
            return this;
        }

        public a J(boolean dismissOnTouchOutside) {
            dismissOnTouchOutside(dismissOnTouchOutside);
            return this;
        }

        public a Y(int width) {
            popupWidth(width);
            return this;
        }

        public BasePopupView c(String[] data, int[] iconIds, i.r.b.f.f_2 listener, int bindLayoutId, int bindItemLayoutId) {
            return asAttachList(data, iconIds, listener, bindLayoutId, bindItemLayoutId);
        }

        public BasePopupView q(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                i.r.b.f.c confirmListener, i.r.b.f.a cancelListener, boolean isHideCancel, int bindLayoutId) {
            return asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel, bindLayoutId);
        }

        public BasePopupView d(CharSequence title, String[] data, i.r.b.f.f_2 listener) {
            return asBottomList(title, data, listener);
        }

        public BasePopupView r(BasePopupView popupView) {
            return asCustom(popupView);
        }
    }
}
