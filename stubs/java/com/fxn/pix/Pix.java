// Stands in for Pix 1.2.5 (com.fxn.pix), the multi-image picker no registry serves: it lets the
// system picker choose the images and answers their file paths under IMAGE_RESULTS.
package com.fxn.pix;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Pix extends Activity {
    public static final String IMAGE_RESULTS = "image_results";
    private static final String SELECTION_COUNT = "selection_count";

    public static void start(Fragment context, int requestCode, int selectionCount) {
        context.startActivityForResult(intent(context.requireContext(), selectionCount), requestCode);
    }

    public static void start(FragmentActivity context, int requestCode, int selectionCount) {
        context.startActivityForResult(intent(context, selectionCount), requestCode);
    }

    private static Intent intent(Context context, int selectionCount) {
        return new Intent(context, Pix.class).putExtra(SELECTION_COUNT, selectionCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null)
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            else if (data.getData() != null)
                uris.add(data.getData());
            int max = getIntent().getIntExtra(SELECTION_COUNT, 1);
            for (Uri uri : uris) {
                String path = toPath(uri);
                if (path != null && paths.size() < max) paths.add(path);
            }
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        finish();
    }

    /** A file URI is its own path; other content is copied into the cache so it has one. */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("pix_", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
