package com.stfalcon.chatkit.messages;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ChatKit fork's MessagesListAdapter (the fork is not served): the messages of a
 * conversation, newest first (the list shows them bottom-up), each bound by the holder that
 * MessageHolders names for its type and direction; taps on registered child views and long taps
 * on a row go to the app's listeners.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private final SparseArray<OnMessageViewClickListener<MESSAGE>> viewClickListeners = new SparseArray<>();
    private OnMessageViewLongClickListener<MESSAGE> longClickListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView.LayoutManager layoutManager;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position), senderId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.create(parent, viewType, imageLoader);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        holders.bind(holder, message);
        for (int i = 0; i < viewClickListeners.size(); i++) {
            View view = holder.itemView.findViewById(viewClickListeners.keyAt(i));
            OnMessageViewClickListener<MESSAGE> listener = viewClickListeners.valueAt(i);
            if (view != null) {
                view.setOnClickListener(v -> listener.onMessageViewClick(v, message));
            }
        }
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener == null) {
                return false;
            }
            longClickListener.onMessageViewLongClick(v, message);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A new message goes to the bottom of the conversation; scroll there if asked. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Older messages (a page of history) go above the ones shown. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        List<MESSAGE> page = new ArrayList<>(messages);
        if (reverse) {
            java.util.Collections.reverse(page);
        }
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    /** Replaces the shown message that has the same id; false when none has. */
    public boolean update(MESSAGE message) {
        int position = indexOf(message);
        if (position < 0) {
            return false;
        }
        items.set(position, message);
        notifyItemChanged(position);
        return true;
    }

    /** The shown messages, newest first. */
    public List<MESSAGE> getAllMessages() {
        return new ArrayList<>(items);
    }

    /** Removes the shown message that has the same id. */
    public void delete(MESSAGE message) {
        int position = indexOf(message);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    private int indexOf(MESSAGE message) {
        if (message == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).getId();
            if (id != null && id.equals(message.getId())) {
                return i;
            }
        }
        return -1;
    }

    public void registerViewClickListener(int viewId, OnMessageViewClickListener<MESSAGE> listener) {
        viewClickListeners.put(viewId, listener);
    }

    public void setOnMessageViewLongClickListener(OnMessageViewLongClickListener<MESSAGE> listener) {
        this.longClickListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public interface OnMessageViewClickListener<MESSAGE extends IMessage> {
        void onMessageViewClick(View view, MESSAGE message);
    }

    public interface OnMessageViewLongClickListener<MESSAGE extends IMessage> {
        void onMessageViewLongClick(View view, MESSAGE message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }
}
