/*
 * Maps each message type and direction to a row holder class and layout, and builds the rows by
 * reflection. Unlike ChatKit, it sets no default text, image or date-header configs, so a type
 * nobody configured is shown as a bare TextView holding the message text.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ChatKit fork's MessageHolders (the fork is not served): the table of row holder
 * classes and layouts per message type and direction, and the base row holders the app extends.
 * Holder views are found by the ids messageTime, messageText and messageUserAvatar in the row.
 */
public class MessageHolders {
    private static final int VIEW_TYPE_MEMBER = 1;
    private static final int VIEW_TYPE_PLAIN = 2;

    private final Map<Integer, Config> configs = new HashMap<>();
    private Config memberConfig;

    private static final class Config {
        final Class<? extends BaseMessageViewHolder> holder;
        final int layout;

        Config(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.holder = holder;
            this.layout = layout;
        }
    }

    private static int viewType(IMessage.Type type, boolean outgoing) {
        return 10 + type.ordinal() * 2 + (outgoing ? 1 : 0);
    }

    private MessageHolders put(IMessage.Type type, boolean outgoing,
            Class<? extends BaseMessageViewHolder> holder, int layout) {
        configs.put(viewType(type, outgoing), new Config(holder, layout));
        return this;
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.TEXT, false, holder, layout);
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.TEXT, true, holder, layout);
    }

    public MessageHolders setReplyIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_TEXT, false, holder, layout);
    }

    public MessageHolders setReplyOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_TEXT, true, holder, layout);
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.PICTURE, false, holder, layout);
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.PICTURE, true, holder, layout);
    }

    public MessageHolders setReplyIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_PICTURE, false, holder, layout);
    }

    public MessageHolders setReplyOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_PICTURE, true, holder, layout);
    }

    public MessageHolders setIncominFileConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.FILE, false, holder, layout);
    }

    public MessageHolders setOutcomingFileConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.FILE, true, holder, layout);
    }

    public MessageHolders setReplyIncomingFileConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_FILE, false, holder, layout);
    }

    public MessageHolders setReplyOutcomingFileConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_FILE, true, holder, layout);
    }

    public MessageHolders setIncomingVideoConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.VIDEO, false, holder, layout);
    }

    public MessageHolders setOutcomingVideoConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.VIDEO, true, holder, layout);
    }

    public MessageHolders setReplyIncomingVideoConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_VIDEO, false, holder, layout);
    }

    public MessageHolders setReplyOutcomingVideoConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_VIDEO, true, holder, layout);
    }

    public MessageHolders setIncomingSpeechConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.SPEECH, false, holder, layout);
    }

    public MessageHolders setOutcomingSpeechConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.SPEECH, true, holder, layout);
    }

    public MessageHolders setReplyIncomingSpeechConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_SPEECH, false, holder, layout);
    }

    public MessageHolders setReplyOutcomingSpeechConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_SPEECH, true, holder, layout);
    }

    public MessageHolders setIncomingLinkConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.LINK, false, holder, layout);
    }

    public MessageHolders setOutcomingLinkConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.LINK, true, holder, layout);
    }

    public MessageHolders setReplyIncomingLinkConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_LINK, false, holder, layout);
    }

    public MessageHolders setReplyOutcomingLinkConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_LINK, true, holder, layout);
    }

    public MessageHolders setIncomingTemplateConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.TEMPLATE, false, holder, layout);
    }

    public MessageHolders setOutcomingTemplateConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.TEMPLATE, true, holder, layout);
    }

    public MessageHolders setReplyIncomingTemplateConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_TEMPLATE, false, holder, layout);
    }

    public MessageHolders setReplyOutcomingTemplateConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        return put(IMessage.Type.REPLY_TEMPLATE, true, holder, layout);
    }

    public MessageHolders setMemberConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        memberConfig = new Config(holder, layout);
        return this;
    }

    /** A message with a member is a room notice; any other goes by type and by who sent it. */
    int getViewType(IMessage message, String senderId) {
        if (message.getMember() != null && memberConfig != null) {
            return VIEW_TYPE_MEMBER;
        }
        boolean outgoing = message.getUser() != null && senderId != null
                && senderId.equals(message.getUser().getId());
        int type = viewType(message.getType() == null ? IMessage.Type.TEXT : message.getType(), outgoing);
        return configs.containsKey(type) ? type : VIEW_TYPE_PLAIN;
    }

    /**
     * Holders are created only through a (View, Object) constructor, with a null payload, and
     * anything else throws IllegalStateException; ChatKit falls back to a View-only constructor
     * and passes the payload set with the config.
     */
    RecyclerView.ViewHolder create(ViewGroup parent, int viewType, ImageLoader imageLoader) {
        Config config = viewType == VIEW_TYPE_MEMBER ? memberConfig : configs.get(viewType);
        if (config == null) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PlainMessageViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            Constructor<? extends BaseMessageViewHolder> constructor =
                    config.holder.getDeclaredConstructor(View.class, Object.class);
            constructor.setAccessible(true);
            BaseMessageViewHolder holder = constructor.newInstance(view, null);
            holder.imageLoader = imageLoader;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + config.holder.getName(), e);
        }
    }

    /**
     * Only calls onBind here; ChatKit's adapter also passes the selection state to the holder and
     * sets click and long-click listeners on the row.
     */
    @SuppressWarnings("unchecked")
    void bind(RecyclerView.ViewHolder holder, IMessage message) {
        if (holder instanceof BaseMessageViewHolder) {
            ((BaseMessageViewHolder<IMessage>) holder).onBind(message);
        } else {
            ((TextView) holder.itemView).setText(message.getText());
        }
    }

    /**
     * Ids are looked up by name at run time, so a row without one gives 0 here and the view field
     * stays null, which makes its binding be skipped; ChatKit finds these views through its own R
     * ids.
     */
    private static int id(View view, String name) {
        Context context = view.getContext();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static <T extends View> T find(View view, String name) {
        int id = id(view, name);
        return id == 0 ? null : view.findViewById(id);
    }

    /** A row shown for a message type nobody configured: its text only. */
    private static final class PlainMessageViewHolder extends RecyclerView.ViewHolder {
        PlainMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The base of every configured row: binds one message into the inflated layout. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);
    }

    /** A row of someone else's message: its time and the author's avatar. */
    public static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected TextView time;
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            time = find(itemView, "messageTime");
            userAvatar = find(itemView, "messageUserAvatar");
        }

        /**
         * The avatar is loaded even when its address is empty and is never hidden, whereas ChatKit
         * hides it when there is no image loader or no avatar address.
         */
        @Override
        public void onBind(MESSAGE message) {
            bindTime(time, message);
            if (userAvatar != null && imageLoader != null && message != null && message.getUser() != null) {
                imageLoader.loadImage(userAvatar, message.getUser().getAvatar(), null);
            }
        }
    }

    /** A row of the current user's own message: its time. */
    public static class BaseOutcomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected TextView time;

        public BaseOutcomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            time = find(itemView, "messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            bindTime(time, message);
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {
        protected TextView text;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = find(itemView, "messageText");
        }

        /**
         * Sets only the text; ChatKit's holder also marks the bubble as selected and applies its
         * text styles.
         */
        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (text != null && message != null) {
                text.setText(message.getText());
            }
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseOutcomingMessageViewHolder<MESSAGE> {
        protected TextView text;

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = find(itemView, "messageText");
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (text != null && message != null) {
                text.setText(message.getText());
            }
        }
    }

    /** A room notice (someone was added): its text and time. */
    public static class MemberMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected TextView memberText;
        protected TextView time;

        public MemberMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            memberText = find(itemView, "messageText");
            time = find(itemView, "messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            bindTime(time, message);
            if (memberText != null && message != null) {
                memberText.setText(message.getText());
            }
        }
    }

    private static void bindTime(TextView time, IMessage message) {
        if (time != null && message != null && message.getCreatedAt() != null) {
            time.setText(DateFormat.format("HH:mm", message.getCreatedAt()));
        }
    }
}
