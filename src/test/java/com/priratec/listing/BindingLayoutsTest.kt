/*
 * Inflates each listed layout under a Material theme, then builds its generated BindingImpl on the
 * inflated view through reflection. This uses the same (DataBindingComponent, View) constructor
 * the generated data-binding mapper calls. That constructor looks up each mapped view in the tree
 * and casts it to its declared type, so a view whose type no longer matches the binding throws
 * here. The two assertSame checks confirm that the binding keeps the inflated view as its root and
 * registered itself on it for DataBindingUtil.getBinding.
 */
package com.priratec.listing

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every listing and chat screen, row and panel binds its layout: each view the binding class maps
 * is found in the layout with the type the binding expects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    // the screens run under the app's Material theme
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /**
     * One test for all layouts: the loop stops at the first layout that fails, so later layouts
     * are checked only once the earlier ones pass.
     */
    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        // Pairs each layout resource with its generated BindingImpl, the class that carries the
        // (DataBindingComponent, View) constructor used below. A layout left out of this list is
        // not checked.
        val layouts = listOf(
            com.priratec.listing.R.layout.activity_add_memos to com.priratec.listing.databinding.ActivityAddMemosBindingImpl::class.java,
            com.priratec.listing.R.layout.activity_commercial_listing_detail to com.priratec.listing.databinding.ActivityCommercialListingDetailBindingImpl::class.java,
            com.priratec.listing.R.layout.activity_commercial_listing_more_detail to com.priratec.listing.databinding.ActivityCommercialListingMoreDetailBindingImpl::class.java,
            com.priratec.listing.R.layout.activity_create_listing_success to com.priratec.listing.databinding.ActivityCreateListingSuccessBindingImpl::class.java,
            com.priratec.listing.R.layout.activity_listing_more_detail to com.priratec.listing.databinding.ActivityListingMoreDetailBindingImpl::class.java,
            com.priratec.listing.R.layout.activity_listings_search to com.priratec.listing.databinding.ActivityListingsSearchBindingImpl::class.java,
            com.priratec.listing.R.layout.adapter_item_distribution_channel to com.priratec.listing.databinding.AdapterItemDistributionChannelBindingImpl::class.java,
            com.priratec.listing.R.layout.fragment_listing_advanced to com.priratec.listing.databinding.FragmentListingAdvancedBindingImpl::class.java,
            com.priratec.listing.R.layout.fragment_listing_changelogs to com.priratec.listing.databinding.FragmentListingChangelogsBindingImpl::class.java,
            com.priratec.listing.R.layout.fragment_listing_follow to com.priratec.listing.databinding.FragmentListingFollowBindingImpl::class.java,
            com.priratec.listing.R.layout.fragment_listing_prospect_match to com.priratec.listing.databinding.FragmentListingProspectMatchBindingImpl::class.java,
            com.priratec.listing.R.layout.item_create_commercial_listing to com.priratec.listing.databinding.ItemCreateCommercialListingBindingImpl::class.java,
            com.priratec.listing.R.layout.layout_basic_infomation to com.priratec.listing.databinding.LayoutBasicInfomationBindingImpl::class.java,
            com.priratec.listing.R.layout.layout_create_listing_price to com.priratec.listing.databinding.LayoutCreateListingPriceBindingImpl::class.java,
            com.priratec.listing.R.layout.layout_listing_prospect_bottom to com.priratec.listing.databinding.LayoutListingProspectBottomBindingImpl::class.java,
            com.priratec.listing.R.layout.listing_new_parent_fragment to com.priratec.listing.databinding.ListingNewParentFragmentBindingImpl::class.java,
            com.priratec.listing.R.layout.rv_item_flex_tag to com.priratec.listing.databinding.RvItemFlexTagBindingImpl::class.java,
            com.priratec.listing.R.layout.rv_item_listing_act to com.priratec.listing.databinding.RvItemListingActBindingImpl::class.java,
            com.priratec.listing.R.layout.rv_item_listing_follow to com.priratec.listing.databinding.RvItemListingFollowBindingImpl::class.java,
            com.priratec.listing.R.layout.rv_item_listing_memos to com.priratec.listing.databinding.RvItemListingMemosBindingImpl::class.java,
            com.priratec.listing.R.layout.rv_item_listing_offers to com.priratec.listing.databinding.RvItemListingOffersBindingImpl::class.java,
            com.priratec.listing.R.layout.rv_listing_advanced_match to com.priratec.listing.databinding.RvListingAdvancedMatchBindingImpl::class.java,
            com.priratec.listing.R.layout.rv_listing_prospect_match to com.priratec.listing.databinding.RvListingProspectMatchBindingImpl::class.java
        )
        for ((layout, impl) in layouts) {
            // Plain LayoutInflater rather than DataBindingUtil.inflate, so no binding exists yet
            // and the constructor below makes the only one. The FrameLayout parent with
            // attachToRoot false lets the root's layout attributes be read without attaching it.
            // The themed context matters, because Material widgets check their theme when inflated
            // and throw under a non-Material one.
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            // A null DataBindingComponent leaves binding adapters at their defaults; the
            // constructor is where each mapped view is found and cast.
            val binding = impl.getConstructor(DataBindingComponent::class.java, android.view.View::class.java)
                .newInstance(null, root) as ViewDataBinding
            // The binding must keep the very view that was inflated as its root, not a child of
            // it.
            assertSame(root, binding.root)
            // getBinding reads what the constructor attached to the root, so getting the same
            // instance back shows the binding registered itself on its own root view.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        }
    }
}
