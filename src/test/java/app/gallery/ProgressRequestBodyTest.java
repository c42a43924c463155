/*
 * Streams a temporary file through ProgressRequestBody on a background thread. It checks that the
 * bytes arrive intact and in order, and that progress callbacks run only on the main looper. The
 * list onMain records, for each callback, whether it ran on the main looper.
 */
package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {

    @Test
    public void streamsTheFileAndReportsProgressOnTheMainThread() throws Exception {
        File file = File.createTempFile("upload", ".jpg");
        byte[] content = new byte[5000];
        // The cast repeats the 0 to 255 pattern, so a dropped or reordered chunk shows up in the
        // byte comparison.
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        Files.write(file.toPath(), content);
        List<Integer> percents = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        ProgressRequestBody body = new ProgressRequestBody(file, percent -> {
            percents.add(percent);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        });

        Buffer sink = new Buffer();
        Thread upload = new Thread(() -> {
            try {
                body.writeTo(sink);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        upload.start();
        // Joining makes sure writing is finished before the callbacks are counted.
        upload.join();
        // Nothing has been reported yet, so the callbacks were posted to the main looper rather
        // than called on the upload thread.
        assertTrue(percents.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(content, sink.readByteArray());
        // Three reports for 5000 bytes, the last of them 81, so this file never produces 100.
        assertEquals(List.of(0, 40, 81), percents);
        assertEquals(List.of(true, true, true), onMain);
        assertEquals(5000, body.contentLength());
        // The length is the file's size, and the type is the JPEG type for this .jpg file.
        assertEquals("image/jpeg", body.contentType().toString());
    }
}
