package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import i.h.a.c.a.u.b

/**
 * Supplies the load-more footer layout and the views shown for each of its states.
 */
class LoadMoreView : b() {
    /**
     * Inflated without attaching, so the caller adds the view to the parent.
     */
    override fun f(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(com.priratec.common.R.layout.brvah_quick_view_load_more, parent, false)
    }

    override fun b(holder: BaseViewHolder): View {
        // Each state getter expects its view id to be present in the inflated footer layout.
        return holder.getView(com.priratec.common.R.id.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View {
        return holder.getView(com.priratec.common.R.id.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View {
        return holder.getView(com.priratec.common.R.id.load_more_load_fail_view)
    }

    override fun e(holder: BaseViewHolder): View {
        return holder.getView(com.priratec.common.R.id.load_more_loading_view)
    }
}
