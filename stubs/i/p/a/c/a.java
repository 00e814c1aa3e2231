// Stand-in for LoadSir's Callback under its shrunk name (the library is not served): one state page
// (loading, empty, error). j() = onCreateView (its layout), l(context, view) = onReloadEvent (true
// when the page handles the tap itself), f() = getSuccessVisible, h(context, view) = onAttach,
// k() = onDetach.
package i.p.a.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class a {
    private View rootView;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int j();

    protected boolean l(Context context, View view) {
        return false;
    }

    public boolean f() {
        return false;
    }

    public void h(Context context, View view) {
    }

    public void k() {
    }

    public a setCallback(OnReloadListener listener) {
        onReloadListener = listener;
        return this;
    }

    /** The page's view, made once from j(); a tap reloads unless l() handles it. */
    public View getRootView(Context context) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(j(), null);
            rootView.setOnClickListener(v -> {
                if (l(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
