// Stand-in for EasyPhotos' SelectCallback (the library is not served), of the camera and the
// album: onResult gets the pictures taken or picked, onCancel is told when the user backs out.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
