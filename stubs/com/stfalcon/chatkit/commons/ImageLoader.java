package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/**
 * Stand-in for ChatKit's image loader callback (the app's ChatKit fork is not served): loads the
 * image at a url into a view; the message list asks it for user avatars.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
