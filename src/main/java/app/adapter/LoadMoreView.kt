/*
 * Supplies the load-more footer for a BRVAH adapter. getRootView inflates one layout, and the four
 * state getters each fetch one child of it through the holder. The base class then switches
 * between those children as the loading state changes.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class LoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        return LayoutInflater.from(parent.context)
            .inflate(com.priratec.common.R.layout.brvah_quick_view_load_more, parent, false)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(com.priratec.common.R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(com.priratec.common.R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(com.priratec.common.R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(com.priratec.common.R.id.load_more_loading_view)
    }
}
