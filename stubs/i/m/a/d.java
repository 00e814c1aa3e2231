// Stand-in for EasyPhotos' album (EasyPhotos.createAlbum and its AlbumBuilder) under its shrunk
// name (the library is not served). The album is the system's own picker, opened from a headless
// fragment; the picked items come back to the SelectCallback as Photos with their file paths.
package i.m.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class d {
    private final Activity activity;
    private final boolean showCamera;
    private final i.m.a.g.a engine;
    private String fileProviderAuthority;
    private int count = 1;
    private boolean onlyVideo;

    private d(Activity activity, boolean showCamera, i.m.a.g.a engine) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.engine = engine;
    }

    /** createAlbum(activity, showCamera, showGif, engine). */
    public static d e(Activity activity, boolean showCamera, boolean showGif, i.m.a.g.a engine) {
        return new d(activity, showCamera, engine);
    }

    /** setFileProviderAuthority. */
    public d w(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    /** setCount: how many items may be picked. */
    public d v(int count) {
        this.count = count;
        return this;
    }

    /** The puzzle menu settings; the system picker has no puzzle menu. */
    public d B(boolean show, boolean single, String type) {
        return this;
    }

    /** onlyVideo. */
    public d q() {
        onlyVideo = true;
        return this;
    }

    /** start(callback): opens the picker and reports the result to the callback. */
    public void N(i.m.a.e.b callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(onlyVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.request = intent;
        fragment.count = count;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "easy_photos_pick").commitNowAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {
        static final int REQUEST = 0x0E55;
        i.m.a.e.b callback;
        Intent request;
        int count;
        private boolean started;

        @Override
        public void onStart() {
            super.onStart();
            if (!started && request != null) {
                started = true;
                startActivityForResult(request, REQUEST);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty()) {
                callback.a();
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) {
                if (photos.size() == count) break;
                photos.add(new Photo(uri, pathOf(uri)));
            }
            callback.b(photos, false);
        }

        private String pathOf(Uri uri) {
            if ("file".equals(uri.getScheme())) return uri.getPath();
            try (Cursor c = requireContext().getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
            } catch (RuntimeException ignored) {
                // Not a media store item: its address is the path.
            }
            return uri.toString();
        }
    }
}
