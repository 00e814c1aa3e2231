/*
 * Extends NestedScrollView to pass each scroll-position change to one optional listener.
 * onScrollChanged runs the base handling first and then hands over the view with its new and old
 * offsets. A later setScrollViewListener call replaces the previous listener, and passing null
 * stops the callbacks.
 */
package com.priratec.contact.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Nested scroll custom view to catch when its scrolled.
 */
public class ObservableScrollView extends NestedScrollView {

	private ScrollListener scrollListener = null;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public ObservableScrollView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}

	@Override
	public void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);

		if (scrollListener != null) {
			scrollListener.onScrolled(this, x, y, oldx, oldy);
		}
	}

	public void setScrollViewListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Callback of scroll events.
	 */
	public static interface ScrollListener {

		/**
		 * dx and dy receive the new absolute offsets x and y, not deltas; oldX and oldY are the
		 * previous offsets.
		 */
		void onScrolled(NestedScrollView scrollView, int dx, int dy, int oldX, int oldY);
	}
}
