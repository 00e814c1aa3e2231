/*
 * Each scroll event asks the adapter's load-more listener for the next page once the last visible
 * position plus five reaches the item count (with 40 items, at position 35); requestedAt blocks
 * another request until the count changes.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

/**
 * Stand-in for the ChatKit fork's MessagesList (the fork is not served): a list laid out from the
 * bottom, newest message last on screen, that asks the adapter's load-more listener for older
 * messages when the user scrolls near the top.
 */
public class MessagesList extends RecyclerView {
    private static final int LOAD_MORE_THRESHOLD = 5;

    public MessagesList(@NonNull Context context) {
        super(context);
    }

    public MessagesList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), VERTICAL, true);
        setLayoutManager(layoutManager);
        if (adapter != null) {
            adapter.setLayoutManager(layoutManager);
            addOnScrollListener(new LoadMoreScrollListener(layoutManager, adapter));
        }
        super.setAdapter(adapter);
    }

    private static final class LoadMoreScrollListener extends OnScrollListener {
        private final LinearLayoutManager layoutManager;
        private final MessagesListAdapter<?> adapter;
        private int page = 0;
        private int requestedAt = -1;

        LoadMoreScrollListener(LinearLayoutManager layoutManager, MessagesListAdapter<?> adapter) {
            this.layoutManager = layoutManager;
            this.adapter = adapter;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            MessagesListAdapter.OnLoadMoreListener listener = adapter.getLoadMoreListener();
            int total = layoutManager.getItemCount();
            if (listener == null || total == 0 || total == requestedAt) {
                return;
            }
            if (layoutManager.findLastVisibleItemPosition() + LOAD_MORE_THRESHOLD >= total) {
                requestedAt = total;
                listener.onLoadMore(++page, total);
            }
        }
    }
}
