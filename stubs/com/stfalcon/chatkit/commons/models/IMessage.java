package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/**
 * Stand-in for the ChatKit fork's message model (the fork is not served): what the message list
 * reads to choose a row layout (type, author, member notice) and to fill the common views.
 */
public interface IMessage {
    String getId();

    String getMessageId();

    IUser getUser();

    String getText();

    Date getCreatedAt();

    Type getType();

    IMember getMember();

    IImage getImage();

    IFile getFile();

    IVideo getVideo();

    ISpeech getSpeech();

    Boolean getStar();

    String getStatus();

    String getTemplateOutputBody();

    ITemplateOutputHead getTemplateOutputHead();

    String getTemplateOutputFooter();

    /** The content kinds a message can carry; each has an incoming and an outgoing row layout. */
    enum Type {
        TEXT, PICTURE, FILE, VIDEO, SPEECH, LINK, TEMPLATE,
        REPLY_TEXT, REPLY_PICTURE, REPLY_FILE, REPLY_VIDEO, REPLY_SPEECH, REPLY_LINK, REPLY_TEMPLATE
    }
}
