// Stand-in for XPopup's AttachListPopupView (the library is not served): a list shown under the view
// it is attached to. The bound layout gives the list (a RecyclerView with the id recyclerView), the
// bound item layout gives each row (tv_text, and iv_image for an icon).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Placement here is fixed: the list's top-left corner goes at the anchor's left edge, just under
 * it, with no check for room on the screen. XPopup, by contrast, can show the list above the
 * anchor. Without a bound layout, each row is a plain padded TextView, and ids are looked up by
 * name in the app's package.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private final int bindLayoutId;
    private final int bindItemLayoutId;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener,
            int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = bindLayoutId != 0 ? inflater.inflate(bindLayoutId, this, false) : null;
        RecyclerView list = root == null ? null : root.findViewById(id("recyclerView"));
        if (list == null) {
            list = new RecyclerView(getContext());
            root = list;
        }
        root.setBackgroundColor(0xFFFFFFFF);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item;
                if (bindItemLayoutId != 0) {
                    item = inflater.inflate(bindItemLayoutId, parent, false);
                } else {
                    TextView text = new TextView(parent.getContext());
                    text.setId(id("tv_text"));
                    int pad = (int) (12 * getResources().getDisplayMetrics().density);
                    text.setPadding(pad, pad, pad, pad);
                    item = text;
                }
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView text = holder.itemView instanceof TextView ? (TextView) holder.itemView
                        : holder.itemView.findViewById(id("tv_text"));
                if (text != null) {
                    text.setText(data[position]);
                }
                ImageView icon = holder.itemView.findViewById(id("iv_image"));
                if (icon != null) {
                    if (iconIds != null && position < iconIds.length) {
                        icon.setImageResource(iconIds[position]);
                        icon.setVisibility(VISIBLE);
                    } else {
                        icon.setVisibility(GONE);
                    }
                }
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (selectListener != null) {
                        selectListener.onSelect(pos, data[pos]);
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data == null ? 0 : data.length;
            }
        });
        addContent(root, Gravity.TOP | Gravity.START);
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] at = new int[2];
            atView.getLocationInWindow(at);
            // The position is read inside initPopupContent, which show() runs only on the first
            // show, so later moves of the anchor are not followed.
            LayoutParams lp = (LayoutParams) root.getLayoutParams();
            lp.leftMargin = at[0];
            lp.topMargin = at[1] + atView.getHeight();
            lp.width = LayoutParams.WRAP_CONTENT;
            root.setLayoutParams(lp);
        }
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}
