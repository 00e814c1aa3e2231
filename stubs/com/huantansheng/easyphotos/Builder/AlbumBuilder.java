// Stand-in for EasyPhotos' AlbumBuilder, the album that EasyPhotos.createAlbum gives (the library is
// not served). The album is the system's own picker, opened from a headless
// fragment; the picked items come back to the SelectCallback as Photos with their file paths.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;
    /**
     * Stored but unused, so no camera entry is offered, unlike EasyPhotos' album, which can show
     * one.
     */
    private final boolean showCamera;
    private final ImageEngine engine;
    private String fileProviderAuthority;
    private int count = 1;
    private boolean onlyVideo;

    public AlbumBuilder(Activity activity, boolean showCamera, ImageEngine engine) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.engine = engine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    /** How many items may be picked. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** The original-picture menu; the system picker has none. */
    public AlbumBuilder setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
        return this;
    }

    public AlbumBuilder onlyVideo() {
        onlyVideo = true;
        return this;
    }

    /** Opens the picker and reports the result to the callback. */
    public void start(SelectCallback callback) {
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
        SelectCallback callback;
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
                callback.onCancel();
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) {
                // The system picker lets more than count be picked; the surplus is dropped here,
                // where EasyPhotos' album stops the picking itself.
                if (photos.size() == count) break;
                photos.add(new Photo(uri, pathOf(uri)));
            }
            // The original-picture flag is always false in this stub.
            callback.onResult(photos, false);
        }

        private String pathOf(Uri uri) {
            if ("file".equals(uri.getScheme())) return uri.getPath();
            try (Cursor c = requireContext().getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
            } catch (RuntimeException ignored) {
                // Not a media store item: its address is the path.
            }
            // Falls back to the URI's text, so a Photo's path may not be a file path, unlike
            // EasyPhotos.
            return uri.toString();
        }
    }
}
