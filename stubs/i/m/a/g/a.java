// Stand-in for EasyPhotos' ImageEngine under its shrunk name (the library is not served): how the
// album loads a picture (a), a bitmap at a size (b) and a GIF (c, d).
package i.m.a.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface a {
    void a(Context context, Uri uri, ImageView imageView);

    Bitmap b(Context context, Uri uri, int width, int height) throws Exception;

    void c(Context context, Uri gifUri, ImageView imageView);

    void d(Context context, Uri gifUri, ImageView imageView);
}
