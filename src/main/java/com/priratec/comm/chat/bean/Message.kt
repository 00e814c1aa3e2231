/*
 * Chat message model handed to ChatKit through IMessage, with private constructor values read back
 * by override getters. It carries a user and type plus an optional member, image, file, video,
 * speech, listing link, star, status and three template output parts. Setters let callers update
 * text, time, star, status and template head after creation. A nullable replyMessage links to
 * another Message.
 */
package com.priratec.comm.chat.bean

import com.stfalcon.chatkit.commons.models.IFile
import com.stfalcon.chatkit.commons.models.IListingLink
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.ISpeech
import com.stfalcon.chatkit.commons.models.ITemplateOutputHead
import com.stfalcon.chatkit.commons.models.IVideo

import java.util.Date

/**
 * Text, createdAt, star, status, replyMessage and templateOutputHead are vars inside the primary
 * constructor, so each setter changes the generated equals and hashCode. A message held in a
 * HashSet or as a HashMap key must be removed before such a change and added back after it.
 */
data class Message(
        private val id: String,
        private val messageId: String,
        private val user: User,
        private var text: String? = null,
        private var createdAt: Date,
        private var type: IMessage.Type,
        private var member: Member? = null,
        private var image: Image? = null,
        private var file: IFile? = null,
        private var video: IVideo? = null,
        private var speech: ISpeech? = null,
        private var ListingLink: IListingLink? = null,
        private var star: Boolean? = null,
        private var status: String? = null,
        var replyMessage: Message? = null,
        private var templateOutputBody: String? = null,
        private var templateOutputHead: ITemplateOutputHead? = null,
        private var templateOutputFooter: String? = null,
) : IMessage {
    /**
     * This constructor omits createdAt and passes Date(), so the message is stamped with the
     * current time at construction. Its messageid and link parameters map to messageId and
     * ListingLink. To keep an existing timestamp, use the primary constructor or call setCreatedAt
     * afterwards.
     */
    constructor(id: String, messageid: String, user: User,
                text: String? = null, type: IMessage.Type, member: Member? = null, image: Image? = null,
                file: IFile? = null,
                video: IVideo? = null, speech: ISpeech? = null, link: IListingLink? = null, star: Boolean? = null,
                status: String? = null,
                replyMessage: Message? = null, templateOutputBody: String? = null,
                templateOutputHead: ITemplateOutputHead? = null, templateOutputFooter: String? = null) : this(id, messageid, user, text, Date(), type,
            member, image, file, video, speech, link, star, status, replyMessage, templateOutputBody, templateOutputHead, templateOutputFooter)

    override fun getId(): String = id

    override fun getMessageId(): String = messageId

    override fun getUser(): User = user

    override fun getText(): String? = text

    /**
     * This takes a non-null String, so a text that was null at construction can be filled in here
     * but not cleared again.
     */
    fun setText(text: String) {
        this.text = text
    }

    override fun getCreatedAt(): Date = createdAt

    fun setCreatedAt(createdAt: Date) {
        this.createdAt = createdAt
    }

    override fun getType(): IMessage.Type = type

    override fun getMember(): Member? = member

    override fun getImage(): Image? = image

    override fun getFile(): IFile? = file

    override fun getVideo(): IVideo? = video

    override fun getSpeech(): ISpeech? = speech

    /**
     * This is a read-only view of the ListingLink parameter with no override and no setter, so the
     * link is fixed once the message is built.
     */
    val listingLink: IListingLink? get() = ListingLink

    override fun getStar(): Boolean? = star

    /**
     * This accepts null, which returns the star flag to its unset state, and setStatus below
     * clears the status the same way.
     */
    fun setStar(newStar: Boolean?) {
        star = newStar
    }

    override fun getStatus(): String? = status

    fun setStatus(newStatus: String?) {
        status = newStatus
    }

    // A reply chain can nest, and equals and toString walk the whole chain (replyMessage is read
    // through its property getter, getReplyMessage()).

    override fun getTemplateOutputBody(): String? = templateOutputBody

    override fun getTemplateOutputHead(): ITemplateOutputHead? = templateOutputHead

    /**
     * The parameter is non-null, so a head set here cannot be cleared again through this method.
     */
    fun setTemplateOutputHead(head: ITemplateOutputHead) {
        templateOutputHead = head
    }

    override fun getTemplateOutputFooter(): String? = templateOutputFooter
}
