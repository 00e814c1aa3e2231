/*
 * Supplies the concrete binding for activity_chat_main: it walks the inflated view tree once,
 * collects each view with an id into an array slot, and passes the slots to the abstract parent's
 * constructor. The layout binds no variables or observables, so the dirty-flag bookkeeping only
 * ever moves between "rebind pending" and "clean". executeBindings does no view work.
 */
package com.priratec.comm.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.chat.R;

public class ActivityChatMainBindingImpl extends ActivityChatMainBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
    // root view, which is why the numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title_menu, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_user, 3);
    sViewsWithIds.put(R.id.tv_user_name, 4);
    sViewsWithIds.put(R.id.iv_chat_notifacation, 5);
    sViewsWithIds.put(R.id.iv_chat_free, 6);
    sViewsWithIds.put(R.id.cl_count_down_time, 7);
    sViewsWithIds.put(R.id.tv_count_down_time, 8);
    sViewsWithIds.put(R.id.iv_close, 9);
    sViewsWithIds.put(R.id.messagesList, 10);
    sViewsWithIds.put(R.id.clReply, 11);
    sViewsWithIds.put(R.id.line, 12);
    sViewsWithIds.put(R.id.messageReplyAvatar, 13);
    sViewsWithIds.put(R.id.messageReplyName, 14);
    sViewsWithIds.put(R.id.messageReply, 15);
    sViewsWithIds.put(R.id.replyClose, 16);
    sViewsWithIds.put(R.id.input, 17);
    sViewsWithIds.put(R.id.cl_scoller, 18);
    sViewsWithIds.put(R.id.iv_scoller, 19);
    sViewsWithIds.put(R.id.tv_scoller, 20);
    sViewsWithIds.put(R.id.lin_bottom, 21);
    sViewsWithIds.put(R.id.picture, 22);
    sViewsWithIds.put(R.id.video, 23);
    sViewsWithIds.put(R.id.Camera, 24);
    sViewsWithIds.put(R.id.file, 25);
    sViewsWithIds.put(R.id.template, 26);
    sViewsWithIds.put(R.id.cl_input_speech, 27);
    sViewsWithIds.put(R.id.iv_chat_input_speech_cancel, 28);
    sViewsWithIds.put(R.id.iv_chat_input_speech_ing, 29);
    sViewsWithIds.put(R.id.iv_chat_input_speech_duration, 30);
    sViewsWithIds.put(R.id.iv_chat_input_speech_send, 31);
    sViewsWithIds.put(R.id.fragment_container, 32);
    sViewsWithIds.put(R.id.cl_start_conversation, 33);
    sViewsWithIds.put(R.id.tips_start_conversation, 34);
    sViewsWithIds.put(R.id.tv_start_conversation, 35);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityChatMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 slots are used: 35 id-bearing views plus the root in slot 0. Adding an id to
    // sViewsWithIds means raising this count and adding the matching cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private ActivityChatMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds assigned to that view's id. For example,
    // bindings[24] is R.id.Camera and bindings[0] is the root ConstraintLayout, passed as
    // rootLayout. The order must follow the parent constructor's parameter list.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (android.widget.FrameLayout) bindings[32]
        , (com.stfalcon.chatkit.messages.MessageInput) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (me.xfans.lib.voicewaveview.VoiceWaveView) bindings[29]
        , (skin.support.widget.SkinCompatImageView) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[21]
        , (skin.support.widget.SkinCompatView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (com.stfalcon.chatkit.messages.MessagesList) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (skin.support.widget.SkinCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        );
    // Clears the layout tag from the root once mapping is done.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so a later bind or lookup on the same view finds this
    // instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are guarded by this object's monitor because requestRebind can lead to
        // executeBindings running later on another thread.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True between invalidateAll (or construction) and the next executeBindings, which resets
        // the flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are declared for this layout; the value passed in is not stored, and true is
    // returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the dirty flags are reset here, since this layout has no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
}
