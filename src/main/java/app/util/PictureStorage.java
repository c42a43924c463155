package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import compress.ImageCompressor;

public class PictureStorage {


    /**
     * Writes a JPEG, scaled to at most 400x400 at quality 60, into the public Pictures directory
     * and returns that file. IOException from compression reaches the caller.
     */
    public static File compressPicture(File imgFile, Activity context) throws IOException {
      return   new ImageCompressor(context)
                .maxWidth(400)
                .maxHeight(400)
                .quality(60)
                .compressFormat(Bitmap.CompressFormat.JPEG)
                .destinationDirectory(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .compressFile(imgFile);
    }


}
