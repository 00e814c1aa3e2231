/*
 * Turns chat records from the server into chatkit Message objects for display. convertMessages
 * walks the records in order and picks a builder by the record's own type, or by the type of the
 * record it replies to when there is one. Each builder parses the record's JSON config string with
 * Gson into a type-specific data class. It gets the sender from buildUser, which reads the
 * logged-in user's name from SessionState, and fills the matching Message argument. Reply builders
 * first build an inner Message for the replied-to record and pass it into the outer one.
 * convertMessages then sets the creation date on each result.
 */
package app.chat.mapper;

import com.google.gson.Gson;
import com.priratec.comm.chat.bean.Image;
import com.priratec.comm.chat.bean.Message;
import com.priratec.comm.chat.bean.MessageFile;
import com.priratec.comm.chat.bean.MessageListing;
import com.priratec.comm.chat.bean.MessageSpeech;
import com.priratec.comm.chat.bean.MessageTemplateHead;
import com.priratec.comm.chat.bean.MessageVideo;
import com.priratec.comm.chat.bean.User;
import com.priratec.comm.chat.bean.respon.CharLatestMessageR;
import com.priratec.comm.chat.bean.respon.ChatMessageAudioData;
import com.priratec.comm.chat.bean.respon.ChatMessageTextData;
import com.priratec.comm.chat.bean.respon.ChatMessageVideoData;
import com.priratec.comm.chat.bean.respon.InqueryListingRespon;
import com.priratec.comm.chat.bean.respon.TemplateChatMessage;
import com.priratec.comm.chat.bean.respon.TemplateOutputData;
import com.priratec.util.DateFormatUtil;
import com.priratec.util.StringUtil;
import com.stfalcon.chatkit.commons.models.IMessage;

import app.common.base.SessionState;
import app.media.util.FileSizeFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers only; the private constructor throws AssertionError, so no instance can be made,
 * even through reflection.
 */
public final class ChatMessageMapper {

  private ChatMessageMapper() {
    throw new AssertionError();
  }

  /**
   * Renders a duration in seconds as mm:ss below one hour and hh:mm:ss from one hour up, each
   * field zero-padded to two digits; for example 45 gives "00:45", 125 gives "02:05" and 3725
   * gives "01:02:05".
   */
  public static String formatDuration(long seconds) {
    // Zero and negative values both collapse to "00:00" instead of printing a minus sign.
    if (seconds <= 0L) {
      return String.format("00:00");
    } else if (seconds < 60L) {
      return String.format("00:%02d", seconds);
    } else if (seconds < 3600L) {
      return String.format("%02d:%02d", seconds / 60L, seconds % 60L);
    } else {
      // Hours are not capped at two digits, so 360000 seconds gives "100:00:00".
      return String.format("%02d:%02d:%02d", seconds / 3600L, seconds % 3600L / 60L,
          seconds % 60L);
    }
  }

  /**
   * Uses the record's raw config string as the message text without parsing it as JSON, unlike
   * buildTextMessage, which extracts the body field.
   */
  public static Message buildTypedTextMessage(CharLatestMessageR entity) {
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), entity.getConfigC(), IMessage.Type.TEXT,
        null, null, null, null, null, null, entity.getStarredC(), entity.getMessageStatusC(),
        null, null, null, null);
  }

  public static Message buildFileMessage(CharLatestMessageR entity) {
    // Document records keep their file name and byte size in the config JSON, read here through
    // the audio data class; a missing size makes intValue throw NullPointerException.
    ChatMessageAudioData data = new Gson().fromJson(entity.getConfigC(), ChatMessageAudioData.class);
    // The text is empty; the file card shows the file name, the size formatted by
    // FileSizeFormatter and the file reference taken from the record.
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), "", IMessage.Type.FILE, null, null, new MessageFile(data.getFileName(),
        FileSizeFormatter.format(data.getSize().intValue()), entity.getFileC()),
        null, null, null, entity.getStarredC(), entity.getMessageStatusC(), null, null, null, null);
  }

  public static Message buildImageMessage(CharLatestMessageR entity) {
    // Image metadata, caption and size, is read through the video data class; the size must be
    // present for intValue to succeed.
    ChatMessageVideoData data = new Gson().fromJson(entity.getConfigC(), ChatMessageVideoData.class);
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), data.getCaption(), IMessage.Type.PICTURE, null, new Image("01", entity.getFileC(), FileSizeFormatter.format(data.getSize().intValue())),
        null, null, null, null, entity.getStarredC(), entity.getMessageStatusC(), null, null, null, null);
  }

  /**
   * A link record becomes a plain LINK message when it points at no listing, or a LINK message
   * with a MessageListing card when it does.
   */
  public static Message buildLinkMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    // Becomes true only when the commercial listing is the one used for the card.
    Boolean isCommercialListing = false;
    InqueryListingRespon dataListing;
    if(entity.getListingR()==null && entity.getCommercialListingR()==null){
      return new Message(entity.getId(), entity.getMessageIDC(),
          buildUser(entity), data.getBody(), IMessage.Type.LINK, null, null, null, null, null,
          null, entity.getStarredC(), entity.getMessageStatusC(), null, null, null, null);
    }else{
      // When both listing fields are set, the regular listing wins and the card is not marked
      // commercial.
      if(entity.getListingR()!=null){
        dataListing = entity.getListingR();
      }else{
        dataListing = entity.getCommercialListingR();
        isCommercialListing = true;
      }

      String listingImage="";
      // The card image is the first entry of a semicolon-separated list: "a.jpg;b.jpg" yields
      // "a.jpg", and a list that StringUtil.isEmpty reports empty leaves the image as an empty
      // string.
      if(!StringUtil.isEmpty(dataListing.getSelectedAdditionalImagesC())){
        String[] files = dataListing.getSelectedAdditionalImagesC().split(";");
        // String.split drops trailing empty strings, so a value made only of separators, such as
        // ";;", gives a zero-length array; this check keeps the image empty then instead of
        // indexing out of range.
        if(files.length>0){
          listingImage=files[0];
        }
      }
      return new Message(entity.getId(), entity.getMessageIDC(),
          buildUser(entity), data.getBody(), IMessage.Type.LINK, null, null, null, null, null,
          new MessageListing(dataListing.getId(), listingImage, dataListing.getFullNameC(), dataListing.getListingTypeC(), isCommercialListing),
          entity.getStarredC(), entity.getMessageStatusC(), null, null, null, null);
    }
  }

  /**
   * Output keeps input order; a record whose type matches no case leaves message null and is
   * dropped, so the result can be shorter than the input.
   */
  public static ArrayList<Message> convertMessages(List<CharLatestMessageR> data) {
    ArrayList<Message> messages = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      Message message = null;
      // The reply check comes first: for a reply, the builder is chosen by the replied-to record's
      // type, and the record's own type is not consulted.
      if (data.get(i)
          .getReplyToMessageR() == null) {
        // Switching on a null type string throws NullPointerException, so each record needs a
        // type.
        switch (data.get(i)
            .getTypeC()) {
          case "template":
            message = buildTemplateMessage(data.get(i));
            break;
          case "text":
          // Autoreply records are rendered exactly like text records.
          case "autoreply":
            message = buildTextMessage(data.get(i));
            break;
          case "image":
            message = buildImageMessage(data.get(i));
            break;
          case "video":
            message = buildVideoMessage(data.get(i));
            break;
          case "audio":
            message = buildSpeechMessage(data.get(i));
            break;
          case "document":
            message = buildFileMessage(data.get(i));
            break;
          case "link":
            message = buildLinkMessage(data.get(i));
            break;
        }
      } else {
        // Same type names as above, mapped to the reply builders, which also parse the outer
        // record's config as a text body.
        switch (data.get(i)
            .getReplyToMessageR()
            .getTypeC()) {
          case "template":
            message = buildReplyTemplateMessage(data.get(i));
            break;
          case "text":
          case "autoreply":
            message = buildReplyTextMessage(data.get(i));
            break;
          case "image":
            message = buildReplyImageMessage(data.get(i));
            break;
          case "video":
            message = buildReplyVideoMessage(data.get(i));
            break;
          case "audio":
            message = buildReplySpeechMessage(data.get(i));
            break;
          case "document":
            message = buildReplyFileMessage(data.get(i));
            break;
          case "link":
            message = buildReplyLinkMessage(data.get(i));
            break;
        }
      }

      if (message != null) {
        //handling date
        String dateRaw = "";
        // The sent time is preferred; the create time is the fallback when StringUtil.isEmpty
        // reports the sent time empty.
        if (!StringUtil.isEmpty(data.get(i)
            .getMessageSentTimeC())) {
          dateRaw = data.get(i)
              .getMessageSentTimeC();
        } else {
          dateRaw = data.get(i)
              .getCreateTimeC();
        }

        DateFormatUtil dateFormatUtil = DateFormatUtil.INSTANCE;
        // The raw date goes through DateFormatUtil.getFormatedDate with this pattern and "-", then
        // through transToTimeStamp, and the result is used as milliseconds for the Date; the date
        // is set here because no builder sets it.
        long parseDate = dateFormatUtil.transToTimeStamp(dateFormatUtil.getFormatedDate(dateRaw, "yyyy-MM-dd HH:mm:ss", "-"));
        message.setCreatedAt(new Date(parseDate));
        messages.add(message);
      }
    }
    return messages;
  }

  /**
   * The outer record's config supplies only the reply text body; the replied-to record's config
   * supplies the file name and size, and its file field supplies the file reference.
   */
  public static Message buildReplyFileMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    ChatMessageVideoData dataReply =
        new Gson().fromJson(entity.getReplyToMessageR().getConfigC(), ChatMessageVideoData.class);

    // The inner message takes the replied-to record's ids but the User built from the outer
    // record, and it carries no starred flag or status.
    Message replyFile = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
        buildUser(entity), "", IMessage.Type.FILE, null, null, new MessageFile(dataReply.getFileName(),
        FileSizeFormatter.format(dataReply.getSize().intValue()), entity.getReplyToMessageR().getFileC()),
        null, null, null, null, null, null, null, null, null);
    // The outer message has type REPLY_FILE, the reply text as body, and the inner file message
    // passed in.
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity),data.getBody(), IMessage.Type.REPLY_FILE,
        null, null, null, null,null, null, entity.getStarredC(),
        entity.getMessageStatusC(), replyFile, null, null, null);
  }

  public static Message buildReplyImageMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    ChatMessageVideoData dataReply =
        new Gson().fromJson(entity.getReplyToMessageR().getConfigC(), ChatMessageVideoData.class);

    // Same inner pattern for a replied-to image: caption and size from its config, file from its
    // file field; the size must be present.
    Message replyImage = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
        buildUser(entity), dataReply.getCaption(), IMessage.Type.PICTURE, null, new Image("01", entity.getReplyToMessageR().getFileC(), FileSizeFormatter.format(dataReply.getSize().intValue())),
        null, null, null, null, null, null, null, null, null, null);

    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), data.getBody(), IMessage.Type.REPLY_PICTURE,
        null, null, null, null, null, null, entity.getStarredC(), entity.getMessageStatusC(), replyImage, null, null, null);
  }

  public static Message buildReplyLinkMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    ChatMessageTextData dataReply = new Gson().fromJson(entity.getReplyToMessageR().getConfigC(), ChatMessageTextData.class);

    // Starts as a plain link; it is replaced below with a listing-card version when the replied-to
    // record references a listing.
    Message replyLink = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
        buildUser(entity), dataReply.getBody(), IMessage.Type.LINK, null, null, null, null, null,
        null, null, null, null, null, null, null);

    Boolean isCommercialListing = false;
    // Same listing choice as buildLinkMessage: regular listing first, commercial listing only as
    // fallback, and the first semicolon-separated image as the card image.
    if(entity.getReplyToMessageR().getListingR()!=null || entity.getReplyToMessageR().getCommercialListingR()!=null){
      InqueryListingRespon dataListingReply;
      if(entity.getReplyToMessageR().getListingR()!=null){
        dataListingReply= entity.getReplyToMessageR()
            .getListingR();
      }else{
        isCommercialListing = true;
        dataListingReply = entity.getReplyToMessageR().getCommercialListingR();
      }

      String listingImageReply="";
      if(!StringUtil.isEmpty(dataListingReply.getSelectedAdditionalImagesC())){
        String[] files = dataListingReply.getSelectedAdditionalImagesC().split(";");
        if(files.length>0){
          listingImageReply=files[0];
        }
      }

      replyLink = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
          buildUser(entity), dataReply.getBody(), IMessage.Type.LINK, null, null, null, null, null, new MessageListing(
          dataListingReply.getId(), listingImageReply, dataListingReply.getFullNameC(), dataListingReply.getListingTypeC(),
          isCommercialListing), null, null, null, null, null, null);
    }


    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), data.getBody(), IMessage.Type.REPLY_LINK,
        null, null, null, null, null,null, entity.getStarredC(), entity.getMessageStatusC(), replyLink, null, null, null);
  }

  /**
   * The replied-to audio's duration is both formatted for display and kept raw in the
   * MessageSpeech; the outer record contributes only its text body.
   */
  public static Message buildReplySpeechMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    ChatMessageVideoData dataReply =
            new Gson().fromJson(entity.getReplyToMessageR().getConfigC(), ChatMessageVideoData.class);
    String timer = formatDuration(dataReply.getTime());
    Message replySpeech = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
            buildUser(entity), "", IMessage.Type.SPEECH,
            null, null, null, null, new MessageSpeech(timer, dataReply.getTime(), entity.getReplyToMessageR().getFileC()), null, null, null, null,
            null, null, null);

    return new Message(entity.getId(), entity.getMessageIDC(),
            buildUser(entity), data.getBody(), IMessage.Type.REPLY_SPEECH, null, null, null, null, null, null, entity.getStarredC(),
            entity.getMessageStatusC(), replySpeech, null, null, null);
  }

  /**
   * The replied-to record's config is parsed as a template, and the outer record's config as plain
   * text for the reply body.
   */
  public static Message buildReplyTemplateMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    TemplateChatMessage templateReply =
        new Gson().fromJson(entity.getReplyToMessageR().getConfigC(), TemplateChatMessage.class);
    MessageTemplateHead head=null;
    if(templateReply.getOutput()!=null && templateReply.getOutput().getHeader()!=null){
      String headerSizeText = null;
      // The header size text stays null when the header has no size, while the other header fields
      // are still copied.
      if(templateReply.getOutput().getHeader().getSize()!=null){
        headerSizeText=  FileSizeFormatter.format(templateReply.getOutput().getHeader().getSize().intValue());
      }
      head = new MessageTemplateHead(templateReply.getOutput().getHeader().getFilename(),
              templateReply.getOutput().getHeader().getFormat(),
              headerSizeText,
              templateReply.getOutput().getHeader().getUrl(),
              templateReply.getOutput().getHeader().getText());
    }

    // A template with no output gets a null body and footer, as the header check above allows.
    Message replyTemplate = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
        buildUser(entity), null, IMessage.Type.TEMPLATE, null, null, null, null, null,
        null, null, null, null, templateReply.getOutput() != null ? templateReply.getOutput().getBody() : null, null,
        templateReply.getOutput() != null ? templateReply.getOutput().getFooter() : null);
    // The head is attached with a setter after construction, and only when the replied-to template
    // output has a header.
    if(head!=null){
      replyTemplate.setTemplateOutputHead(head);
    }

    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), data.getBody(), IMessage.Type.REPLY_TEMPLATE,
        null, null, null, null, null,null, entity.getStarredC(), entity.getMessageStatusC(), replyTemplate, null, null,
        null);
  }

  public static Message buildReplyTextMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    ChatMessageTextData dataReply =
        new Gson().fromJson(entity.getReplyToMessageR().getConfigC(), ChatMessageTextData.class);
    Message replyText = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
        buildUser(entity), dataReply.getBody(), IMessage.Type.TEXT, null, null, null, null, null,
        null, null, null, null, null, null, null);
    // Only this reply builder swaps a null outer body for an empty string; the other reply
    // builders pass the body through as parsed.
    String bodyMessage = data.getBody()!=null?data.getBody():"";
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), bodyMessage, IMessage.Type.REPLY_TEXT,
        null, null, null, null, null, null, entity.getStarredC(),
        entity.getMessageStatusC(), replyText, null, null, null);
  }

  public static Message buildReplyVideoMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    ChatMessageVideoData dataReply =
        new Gson().fromJson(entity.getReplyToMessageR().getConfigC(), ChatMessageVideoData.class);

    // The replied-to video's duration is formatted for display, for example 125 seconds as
    // "02:05".
    String timer = formatDuration(dataReply.getTime());
    String cover="";
    // The cover falls back to an empty string when StringUtil.isEmpty reports it empty.
    if (!StringUtil.isEmpty(dataReply.getCover())) {
      cover = dataReply.getCover();
    }

    Message replyVideo = new Message(entity.getReplyToMessageR().getId(), entity.getReplyToMessageR().getMessageIDC(),
        buildUser(entity), dataReply.getCaption(), IMessage.Type.VIDEO, null, null, null, new MessageVideo(cover, timer, entity.getReplyToMessageR().getFileC()),
        null, null, null, null, null, null, null, null);
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), data.getBody(), IMessage.Type.REPLY_VIDEO,
        null, null, null, null, null, null, entity.getStarredC(), entity.getMessageStatusC(), replyVideo, null, null,
        null);
  }

  /**
   * Audio metadata is read through the video data class for its duration; the text is empty, and
   * the speech card gets the formatted and raw duration plus the file reference.
   */
  public static Message buildSpeechMessage(CharLatestMessageR entity) {
    ChatMessageVideoData data = new Gson().fromJson(entity.getConfigC(), ChatMessageVideoData.class);
    String timer = formatDuration(data.getTime());
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), "", IMessage.Type.SPEECH, null, null, null, null, new MessageSpeech(timer,
        data.getTime(), entity.getFileC()),
        null, entity.getStarredC(), entity.getMessageStatusC(), null, null, null, null);
  }

  /**
   * Template records carry no text; the body and footer come from the output object of the parsed
   * config.
   */
  public static Message buildTemplateMessage(CharLatestMessageR entity) {
    TemplateChatMessage template =
        new Gson().fromJson(entity.getConfigC(), TemplateChatMessage.class);
    MessageTemplateHead head=null;
    if(template.getOutput()!=null && template.getOutput().getHeader()!=null){
      String headerSizeText = null;
      // A header without a size keeps a null size text, while its file name, format, URL and text
      // are still copied.
      if(template.getOutput().getHeader().getSize()!=null){
        headerSizeText=  FileSizeFormatter.format(template.getOutput().getHeader().getSize().intValue());
      }
      head = new MessageTemplateHead(template.getOutput().getHeader().getFilename(),
              template.getOutput().getHeader().getFormat(),
              headerSizeText,
              template.getOutput().getHeader().getUrl(),
              template.getOutput().getHeader().getText());
    }
    // A template with no output gets a null body and footer, like the header check above.
    Message message = new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), null, IMessage.Type.TEMPLATE, null, null, null, null, null,
        null, entity.getStarredC(), entity.getMessageStatusC(), null,
        template.getOutput() != null ? template.getOutput().getBody() : null, null,
        template.getOutput() != null ? template.getOutput().getFooter() : null);

    // The head is set after construction and only when the output has a header.
    if (head!=null) {
      message.setTemplateOutputHead(head);
    }

    return message;
  }

  /**
   * The text is the body field of the config JSON.
   */
  public static Message buildTextMessage(CharLatestMessageR entity) {
    ChatMessageTextData data = new Gson().fromJson(entity.getConfigC(), ChatMessageTextData.class);
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), data.getBody(), IMessage.Type.TEXT, null, null, null, null, null,
        null, entity.getStarredC(), entity.getMessageStatusC(), null, null, null, null);
  }

  /**
   * Builds the sender; for a reply record it also builds a nested User for the replied-to record's
   * sender, which always gets id "0".
   */
  private static User buildUser(CharLatestMessageR entity) {
    User user=null;
    if(entity.getReplyToMessageR()!=null){
      String nameReply="";
      // equals is called on the send mark, so it must not be null, and the match is
      // case-sensitive. A mark of "Agent" takes the logged-in user's first and last names joined
      // without a space, so "Ann" and "Lee" give "AnnLee"; any other mark takes the record's
      // contact name.
      if(entity.getReplyToMessageR().getSendMarkC().equals("Agent")){
        nameReply = SessionState.INSTANCE.getLoginResp().getUserInfo().getFirstName() +SessionState.INSTANCE.getLoginResp().getUserInfo().getLastName();
      }else{
        nameReply = entity.getReplyToMessageR()
                .getContactNameC();
      }

      String name = "";
      if (entity.getSendMarkC().equals("Agent")) {
        name = SessionState.INSTANCE.getLoginResp().getUserInfo().getFirstName() +SessionState.INSTANCE.getLoginResp().getUserInfo().getLastName();
      } else {
        name = entity.getContactNameC();
      }

      User userReply = new User("0", nameReply, "", null, true);

      // The id is "0" when the agent field equals the from field and "1" otherwise; getAgentC must
      // not be null, since equals is called on it.
      if (entity.getAgentC().equals(entity.getFromC())) {
        user = new User("0", name, "", userReply, true);
      }else{
        user = new User("1", name, "", userReply, true);
      }
    }else{
      // Same naming and id rules as the reply branch, without a nested reply User.
      String name ="";
      if (entity.getSendMarkC().equals("Agent")) {
        name = SessionState.INSTANCE.getLoginResp().getUserInfo().getFirstName() +SessionState.INSTANCE.getLoginResp().getUserInfo().getLastName();
      } else {
        name = entity.getContactNameC();
      }

      if (entity.getAgentC().equals(entity.getFromC())) {
        user = new User("0", name, "", null, true);
      }else{
        user = new User("1", name, "", null, true);
      }

    }

    return user;
  }

  /**
   * The duration comes from the config's time through formatDuration, the cover falls back to an
   * empty string, and the caption becomes the message text.
   */
  public static Message buildVideoMessage(CharLatestMessageR entity) {
    ChatMessageVideoData data = new Gson().fromJson(entity.getConfigC(), ChatMessageVideoData.class);
    String timer = formatDuration(data.getTime());
    String cover="";
    if (!StringUtil.isEmpty(data.getCover())) {
      cover = data.getCover();
    }
    return new Message(entity.getId(), entity.getMessageIDC(),
        buildUser(entity), data.getCaption(), IMessage.Type.VIDEO, null, null, null, new MessageVideo(cover, timer, entity.getFileC()),
        null, null, entity.getStarredC(), entity.getMessageStatusC(), null, null, null, null);
  }
}
