/*
 * OkHttp request body that streams a file as image/jpeg and reports upload progress. writeTo
 * copies the file to the sink in 2048-byte chunks. For each chunk it posts a ProgressUpdater to
 * the main thread, which turns the bytes counted so far into a whole percentage for the listener.
 */
package app.gallery;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    private File file;
    private ProgressListener listener;

    public interface ProgressListener {
        void onProgress(int percent);
    }

    public ProgressRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override // okhttp3.RequestBody
    public long contentLength() {
        // Taken from the file size, the same figure writeTo uses as the progress total.
        return this.file.length();
    }

    @Override // okhttp3.RequestBody
    public MediaType contentType() {
        return MediaType.parse("image/jpeg");
    }

    @Override // okhttp3.RequestBody
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        long fileLength = this.file.length();
        byte[] buffer = new byte[2048];
        FileInputStream in = new FileInputStream(this.file);
        long uploaded = 0;
        try {
            // Updates go to the main looper, so onProgress runs on the main thread while the copy
            // continues on this one.
            Handler handler = new Handler(Looper.getMainLooper());
            while (true) {
                int read = in.read(buffer);
                if (read != -1) {
                    // The update carries the count before this chunk, e.g. a 5000-byte file
                    // reports 0, 40 and 81 percent for its three chunks.
                    handler.post(new ProgressUpdater(uploaded, fileLength));
                    uploaded += read;
                    bufferedSink.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            // The stream is closed even when a sink write throws.
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mTotal;
        private long mUploaded;

        public ProgressUpdater(long uploaded, long total) {
            this.mUploaded = uploaded;
            this.mTotal = total;
        }

        @Override // java.lang.Runnable
        public void run() {
            // Long arithmetic keeps 100 times a large byte count from overflowing; the division
            // then truncates to a whole percent.
            int progress = (int) ((100 * this.mUploaded) / this.mTotal);
            ProgressRequestBody.this.listener.onProgress(progress);
        }
    }
}
