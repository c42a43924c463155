// Stands in for Croperino 1.1.x (com.mikelau.croperino), which no registry here serves: opens CropImage on the
// file, which crops it in place and answers request code 3 (REQUEST_CROP_PHOTO) to the activity.
package com.mikelau.croperino;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class Croperino {
    public static final int REQUEST_CROP_PHOTO = 3;

    // color and bgColor are colour resource ids, as the app passes them.
    public static void runCropImage(File file, Activity ctx, boolean isScalable, int aspectX, int aspectY, int color, int bgColor) {
        Intent intent = new Intent(ctx, CropImage.class)
                .putExtra(CropImage.IMAGE_PATH, file.getPath())
                .putExtra(CropImage.SCALE, isScalable)
                .putExtra(CropImage.ASPECT_X, aspectX)
                .putExtra(CropImage.ASPECT_Y, aspectY)
                .putExtra("color", color)
                .putExtra("bgColor", bgColor);
        ctx.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }
}
