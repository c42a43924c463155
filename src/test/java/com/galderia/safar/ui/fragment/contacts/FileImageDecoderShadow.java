/*
 * ContactsFragmentTest installs this through its Config annotation; only descriptor-based creation
 * changes, the rest of the inherited shadow is kept.
 */
package com.galderia.safar.ui.fragment.contacts;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/** Robolectric's legacy ImageDecoder lacks SDK 35's file-descriptor source that ImageView.setImageURI(file uri) uses: read it as a stream. */
@Implements(ImageDecoder.class)
public class FileImageDecoderShadow extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
        // Ignores length and preferAnimation; the 8192-byte array is the buffer the stream decoder
        // reads into.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], source);
    }
}
