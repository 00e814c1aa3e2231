package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Stand-in for the ChatKit fork's MessageInput (the fork is not served): a text field with
 * attachment, voice and send buttons. Send hands the typed text to the input listener and clears
 * the field when the listener accepts it; the other two buttons call their listeners.
 */
public class MessageInput extends LinearLayout {
    private final EditText inputEditText;
    private final Button attachmentButton;
    private final Button speechButton;
    private final Button sendButton;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private SpeechListener speechListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        attachmentButton = button(context, "+");
        inputEditText = new EditText(context);
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        speechButton = button(context, "Mic");
        sendButton = button(context, "Send");
        attachmentButton.setOnClickListener(v -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
        speechButton.setOnClickListener(v -> {
            if (speechListener != null) {
                speechListener.onSpeech();
            }
        });
        // The send button here stays enabled, so an empty field still reaches onSubmit. In
        // ChatKit's MessageInput, the send button is disabled while the field is empty.
        sendButton.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(inputEditText.getText())) {
                inputEditText.setText("");
            }
        });
    }

    private Button button(Context context, String label) {
        Button button = new Button(context);
        button.setText(label);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }

    public void setSpeechListener(SpeechListener speechListener) {
        this.speechListener = speechListener;
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public interface SpeechListener {
        void onSpeech();
    }
}
