/*
 * Shrinks a picture file to a JPEG of at most 400 by 400 pixels at quality 60 and writes it into
 * the shared public Pictures directory. The Compressor library does the decoding and scaling, and
 * I/O failures surface as IOException.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

public class PictureStorage {


    public static File compressPicture(File imgFile, Activity context) throws IOException {
      return   new Compressor(context)
                .setMaxWidth(400)
                .setMaxHeight(400)
                .setQuality(60)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .compressToFile(imgFile);
    }


}
