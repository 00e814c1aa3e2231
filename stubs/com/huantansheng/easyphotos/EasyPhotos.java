// Stand-in for EasyPhotos' entry (EasyPhotos.createCamera and the builder it gives, and createAlbum,
// whose AlbumBuilder stands in Builder/), which no registry serves: the system camera is opened
// from a headless fragment; the picture comes back to
// the SelectCallback as a Photo with its file path. The picture is written through the app's
// FileProvider of the given authority where one is declared, else taken from the camera's preview
// bitmap into a file of the app's cache.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * In this stub only the system camera is ever opened, from a headless fragment, and each result is
 * one Photo that holds just a Uri and a file path. The useSystemCamera flag of createCamera and
 * the useWidth flag of createAlbum are ignored, unlike EasyPhotos, where the first flag chooses
 * between the system camera and the library's own camera.
 */
public final class EasyPhotos {
    private EasyPhotos() {
    }

    public static CameraBuilder createCamera(Activity activity, boolean useSystemCamera) {
        return new CameraBuilder(activity);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder(activity, showCamera, engine);
    }

    public static final class CameraBuilder {
        private final Activity activity;
        private String authority;

        CameraBuilder(Activity activity) {
            this.activity = activity;
        }

        public CameraBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(SelectCallback callback) {
            CameraFragment fragment = new CameraFragment();
            fragment.callback = callback;
            fragment.authority = authority;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "easy_photos_camera").commitNowAllowingStateLoss();
        }
    }

    public static class CameraFragment extends Fragment {
        static final int REQUEST = 0x0CA3;
        SelectCallback callback;
        String authority;
        private File output;
        private Uri outputUri;
        private boolean started;

        @Override
        public void onStart() {
            super.onStart();
            if (started) return;
            started = true;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            output = new File(requireContext().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try {
                outputUri = FileProvider.getUriForFile(requireContext(), authority, output);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (RuntimeException noProvider) {
                // No FileProvider of that authority: the camera's preview bitmap is kept instead.
                outputUri = null;
            }
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return;
            }
            if (outputUri == null) {
                Bundle extras = data == null ? null : data.getExtras();
                Object preview = extras == null ? null : extras.get("data");
                if (!(preview instanceof Bitmap) || !save((Bitmap) preview)) {
                    callback.onCancel();
                    return;
                }
            }
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(outputUri != null ? outputUri : Uri.fromFile(output), output.getPath()));
            callback.onResult(photos, false);
        }

        private boolean save(Bitmap bitmap) {
            try (FileOutputStream out = new FileOutputStream(output)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return false;
            }
        }
    }
}
