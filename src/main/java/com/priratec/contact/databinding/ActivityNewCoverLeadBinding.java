/*
 * Holds the cover-lead screen's four views, looked up by id once when the binding is built, and
 * the variables the screen sets on it. Only setAdapterNew touches a view: it puts the form adapter
 * on the list. The other setters just keep their value, and with invalidateAll and executeBindings
 * empty, nothing is drawn from them.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.ContactInfo;
import com.priratec.contact.IHandler;
import com.priratec.contact.LTOFormAdapterNew;
import com.priratec.contact.R;
import com.priratec.contact.bean.ItemContactBean;

import java.util.ArrayList;

/**
 * Binding for R.layout.activity_new_cover_lead: the title, the form's list (which shows the form
 * adapter set as adapterNew), the clear-images icon and the submit button.
 */
public class ActivityNewCoverLeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView processChangeButton;

  private ContactInfo mContactInfo;

  private ArrayList<ItemContactBean> mDisplayData;

  private IHandler mHandler;

  private LTOFormAdapterNew mAdapterNew;

  public ActivityNewCoverLeadBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    tvPageTitle = root.findViewById(R.id.tv_page_title);
    rvForm = root.findViewById(R.id.rv_form);
    imgClear = root.findViewById(R.id.img_clear);
    processChangeButton = root.findViewById(R.id.process_change_button);
  }

  @NonNull
  public static ActivityNewCoverLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must set the root as the screen's
    // content.
    return new ActivityNewCoverLeadBinding(null, inflater.inflate(R.layout.activity_new_cover_lead, null, false));
  }

  public ContactInfo getContactInfo() {
    return mContactInfo;
  }

  public void setContactInfo(ContactInfo contactInfo) {
    mContactInfo = contactInfo;
  }

  public ArrayList<ItemContactBean> getDisplayData() {
    return mDisplayData;
  }

  public void setDisplayData(ArrayList<ItemContactBean> displayData) {
    mDisplayData = displayData;
  }

  public IHandler getHandler() {
    return mHandler;
  }

  public void setHandler(IHandler handler) {
    mHandler = handler;
  }

  public LTOFormAdapterNew getAdapterNew() {
    return mAdapterNew;
  }

  /**
   * The adapter is set on the list straight away; passing null empties the list.
   */
  public void setAdapterNew(LTOFormAdapterNew adapterNew) {
    mAdapterNew = adapterNew;
    rvForm.setAdapter(adapterNew);
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Reports no pending work, since executeBindings binds nothing.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * No variable is taken by id; the typed setters are the only way in.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
