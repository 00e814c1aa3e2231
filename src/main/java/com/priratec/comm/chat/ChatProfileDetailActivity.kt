/*
 * Shows a lead or contact profile that arrives as JSON in the "ProfileDetail" intent extra, parsed
 * with Gson into ChatProfileDetailLeadBean. initBeforeViews fills the avatar, the text fields and
 * a two-item tag row. The isContact flag decides which bean fields, labels and rows apply. The two
 * buttons open the matching detail screen at tab 0 or 1, with the route chosen by record kind and
 * by SessionState.isEu19Skin.
 */
package com.priratec.comm.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.comm.chat.bean.respon.ChatProfileDetailLeadBean
import com.priratec.comm.chat.databinding.ActivityChatProfileDetailBinding
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.util.ARouterUtils
import app.common.base.SessionState

@Route(path = "/chat/ChatProfileDetailActivity")
class ChatProfileDetailActivity : BaseActivity<ActivityChatProfileDetailBinding>() {


    var profile: ChatProfileDetailLeadBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_profile_detail;
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initViews() {

    }

    override fun initData() {

    }

    override fun initListeners() {
        viewDataBinding.leadDetailButton.setOnClickListener {
            openDetailPage(0)
        }
        viewDataBinding.viewInsightsButton.setOnClickListener {
            openDetailPage(1)
        }
        viewDataBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initBeforeViews() {

        val detail_profile = intent.getStringExtra("ProfileDetail")
        // A missing extra makes Gson return null, so the let block is skipped and the views keep
        // their layout defaults.
        profile = Gson().fromJson(detail_profile, ChatProfileDetailLeadBean::class.java)
        profile?.let {

            // avatar from the photo URL, else the default avatar
            val photoUrl = profile?.Photo_URL__c
            val avatarView = viewDataBinding.ivSculpture
            // A null Photo_URL__c short-circuits to loading the bundled default avatar; otherwise
            // the URL is resolved through SessionState.buildApiUrl and drawn circle-cropped, with
            // the default avatar as placeholder and on error.
            if (photoUrl == null || coil.Coil.imageLoader(avatarView.context).enqueue(
                    coil.request.ImageRequest.Builder(avatarView.context).data(SessionState.buildApiUrl(photoUrl)).target(avatarView).apply {
                        placeholder(R.mipmap.iv_chat_avatar)
                        error(R.mipmap.iv_chat_avatar)
                        transformations(coil.transform.CircleCropTransformation())
                    }.build()
                ) == null) {
                coil.Coil.imageLoader(avatarView.context).enqueue(coil.request.ImageRequest.Builder(avatarView.context).data(R.mipmap.iv_chat_avatar).target(avatarView).build())
            }
            // Missing text fields show "-" rather than staying blank.
            viewDataBinding.ivContactName.text = it.Name ?: "-"
            viewDataBinding.tvNameValue.text = it.Name ?: "-"
            viewDataBinding.tvDescriptionValue.text = it.Description ?: "-"
            viewDataBinding.tvGenderValue.text = it.Gender__c ?: "-"
            viewDataBinding.tvMobileValue.text = it.Phone ?: "-"
            viewDataBinding.tvEmailValue.text = it.Email ?: "-"

            viewDataBinding.tvLanguageValue.text = it.Language__r?.Value__c ?: "-"
            viewDataBinding.tvWhatsappValue.text = it.WhatsApp__c ?: "-"

            // Contacts and leads keep their source in differently named related records.
            if (it.isContact) {
                viewDataBinding.tvSourceValue.text = it.Contact_Source__r?.Value__c ?: "-"
            } else {
                viewDataBinding.tvSourceValue.text = it.Lead_Source__r?.Value__c ?: "-"
            }
            // There is no "-" fallback here, so a null date shows as empty text.
            viewDataBinding.tvDateValue.text = it.Date_First_Met__c

            // Status exists only for leads, so both the label and the value are hidden for
            // contacts and made visible again for leads.
            if (it.isContact) {
                viewDataBinding.tvStatusLabel.visibility = View.GONE
                viewDataBinding.tvStatusValue.visibility = View.GONE
            } else {
                viewDataBinding.tvStatusLabel.visibility = View.VISIBLE
                viewDataBinding.tvStatusValue.visibility = View.VISIBLE
                viewDataBinding.tvStatusValue.text = it.Status ?: "-"
            }
            // Contacts read Rating__c with a "-" fallback; leads read Rating with none, so a null
            // lead rating shows empty.
            viewDataBinding.tvRatingValue.text = if (it.isContact) it.Rating__c ?: "-" else it.Rating

            //标题
            viewDataBinding.leadDetailButton.text =  if (it.isContact) "Contact details" else "Lead details"
            //tag标签
            val tags = ArrayList<String>()
            // Exactly two tags are always added: the kind label, then the record type name, which
            // becomes an empty string when missing; a lead with no Record_Type__c gives the lead
            // label and an empty tag.
            if (it.isContact) {
                tags.add(getString(R.string.lb_contact));
            } else {
                tags.add(getString(R.string.lb_lead))
            }
            val detail =
                if (it.isContact) it.RecordType?.Name
                    ?: "" else it.Record_Type__c ?: ""
            tags.add(detail)
            val layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            viewDataBinding.contactFlex.layoutManager = layoutManager

            val adapter = TagFlexAdapter(R.layout.item_flex_tag)
            adapter.setNewInstance(tags.toMutableList())
            viewDataBinding.contactFlex.adapter = adapter

        }
    }

    /**
     * pos becomes fragmentCurrentItem on the target screen: 0 from the lead-details button, 1 from
     * the insights button. Contacts send their Id under "id" and leads under "leadId"; with no
     * parsed profile the check is false and the lead route runs with a null leadId.
     */
    private fun openDetailPage(pos: Int) {
        if (profile?.isContact == true) {
            val params = Bundle()
            params.putString("id", profile?.Id)
            params.putInt("fragmentCurrentItem", pos)
            // The skin flag selects the EU19 variant of each detail screen.
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation(
                    "/contact/eu19/EU19ContactDetailsActivity",
                    params
                );
            } else {
                ARouterUtils.navigation(
                    "/contact/NewContactDetailsActivity",
                    params
                )
            }

        } else {
            val params = Bundle()
            params.putString("leadId", profile?.Id)
            params.putInt("fragmentCurrentItem", pos)
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation(
                    "/lead/eu19/EU19LeadDetailActivity",
                    params
                )
            } else {
                ARouterUtils.navigation(
                    "/lead/NewLeadDetailActivity",
                    params
                )
            }
        }
    }

}
