/*
 * Offers a two-item dialog, camera or gallery, and starts the matching activity for a result.
 * onActivityResult turns what comes back into a list of strings and passes it to setImages.
 * showImageDialog must run first, because it stores the type that onActivityResult later hands on.
 * setImages does nothing here, so a subclass must override it to receive the images.
 */
package com.bradadex.successseries.Base;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.bradadex.successseries.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen that lets the user take a photo or pick images from the gallery. The chosen images
 * reach setImages as file paths (a photo) or content URIs (the gallery), with the type that
 * showImageDialog was given.
 */
public class CameraActivity extends BaseActivity {
    public static final String EditUserInfo = "EditUserInfo";
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    /**
     * Set by showImageDialog and read when the result arrives; it stays empty until a dialog has
     * been shown.
     */
    private String imageType = "";

    public void showImageDialog(final String type, final int count) {
        imageType = type;
        String[] items = {getString(R.string.CameraActivity_TakePhoto), getString(R.string.CameraActivity_Gallery)};
        new AlertDialog.Builder(ct).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the first item, taking a photo; any other index opens the image
                // picker.
                if (which == 0) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else {
                    Intent it = new Intent(Intent.ACTION_GET_CONTENT);
                    it.setType("image/*");
                    // Multiple selection is asked for only when more than one image is wanted:
                    // count 3 allows it, count 1 does not.
                    it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
                    startActivityForResult(it, REQUEST_GALLERY);
                }
            }
        }).show();
    }

    public void setImages(List<String> images, String type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled request, or one with no result intent, leads to no call to setImages at all.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without EXTRA_OUTPUT the camera hands back a thumbnail, kept here as a cache file.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The timestamp gives each photo its own cache file.
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                images.add(file.getPath());
            } catch (Exception e) {
                mToast(e);
            }
        } else if (requestCode == REQUEST_GALLERY) {
            // With multiple selection the picker returns its URIs in ClipData; a single pick comes
            // back through getData.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    images.add(clipData.getItemAt(i).getUri().toString());
                }
            } else if (data.getData() != null) {
                images.add(data.getData().toString());
            }
        }
        setImages(images, imageType);
    }
}
