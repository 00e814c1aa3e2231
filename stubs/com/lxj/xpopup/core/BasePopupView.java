// Stand-in for XPopup's BasePopupView (the library is not served): a view laid over the activity's
// window. show() sets it up once (initPopupContent(), then onCreate()) and adds it over the
// activity's content, dimming what is behind when hasShadowBg; a touch outside the content dismisses
// it unless dismissOnTouchOutside is off. dismiss() takes it away.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's frame; 0 when the popup builds its content itself. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** The layout of the popup's own content, placed inside the frame; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Sets the popup up before its first show. */
    protected void initPopupContent() {
        setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** Called once after initPopupContent(), for subclasses to find their views. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(0x80, 0, 0, 0) : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** Adds content over the popup, centred or at the given gravity; touches on it don't dismiss. */
    protected void addContent(View content, int gravity) {
        content.setClickable(true);
        int width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT;
        if (content.getLayoutParams() != null && content.getLayoutParams().width == LayoutParams.MATCH_PARENT && popupInfo.popupWidth <= 0) {
            width = LayoutParams.MATCH_PARENT;
        }
        addView(content, new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
