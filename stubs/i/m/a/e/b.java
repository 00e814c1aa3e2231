// Stand-in for EasyPhotos' SelectCallback under its shrunk name (the library is not served):
// b(photos, isOriginal) gets the picked photos, a() is told when the user backs out.
package i.m.a.e;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class b {
    public abstract void b(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void a();
}
