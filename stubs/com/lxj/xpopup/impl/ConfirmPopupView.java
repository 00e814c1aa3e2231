// Stand-in for XPopup's ConfirmPopupView (the library is not served): a title, a message and the
// cancel and confirm buttons (the app's words lb_cancel and lb_confirm when the caller gives none).
// A bound layout, when given, supplies the views by the ids tv_title, tv_content, tv_cancel and
// tv_confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Without a bound layout, this stub builds a plain white column in code. With one, the views are
 * found by name through getIdentifier in the app's package, and any id the layout lacks leaves
 * that field null, so that part is simply skipped. XPopup instead takes these ids from its own
 * resources.
 */
public class ConfirmPopupView extends BasePopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private final int bindLayoutId;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
            CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
            boolean isHideCancel, int bindLayoutId) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View root;
        if (bindLayoutId != 0) {
            root = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
            tv_title = root.findViewById(id("tv_title"));
            tv_content = root.findViewById(id("tv_content"));
            tv_cancel = root.findViewById(id("tv_cancel"));
            tv_confirm = root.findViewById(id("tv_confirm"));
        } else {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(0xFFFFFFFF);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            tv_title = new TextView(getContext());
            tv_content = new TextView(getContext());
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            tv_cancel = new TextView(getContext());
            tv_confirm = new TextView(getContext());
            tv_cancel.setText(com.priratec.core.comm.R.string.lb_cancel);
            tv_confirm.setText(com.priratec.core.comm.R.string.lb_confirm);
            tv_cancel.setPadding(pad, pad, pad, 0);
            tv_confirm.setPadding(pad, pad, 0, 0);
            buttons.addView(tv_cancel);
            buttons.addView(tv_confirm);
            box.addView(tv_title);
            box.addView(tv_content);
            box.addView(buttons);
            root = box;
        }
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tv_content != null) {
            tv_content.setText(content);
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tv_cancel.setText(cancelText);
            }
            tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tv_cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tv_confirm.setText(confirmText);
            }
            tv_confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
        addContent(root, Gravity.CENTER);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}
