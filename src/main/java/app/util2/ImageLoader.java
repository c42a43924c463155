/*
 * Loads images into ImageViews through Glide in several variants that differ in size cap,
 * placeholder and which extra views they update. The path-based loaders share one pattern: an
 * empty path shows the default icon at once; otherwise spaces are percent-encoded, one path
 * segment is rewritten, the base URL is prepended and the request starts. Five variants cap
 * decoding at half the screen width by a height dimension resource, and every variant caches all
 * data on disk. Listeners only toggle progress bars or views and always return false, so Glide
 * still sets the loaded, placeholder or error drawable itself.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galderia.safar.R;

/**
 * Utility class for image loading using Glide
 */
public class ImageLoader {

    /**
     * Load image from URI with progress indicator
     */
    public static void loadImage(Uri imageUri, ImageView imageView, ProgressBar progressBar, Activity activity) {
        // The bar is shown before the request starts and hidden when the load succeeds or fails. A
        // null bar is allowed.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Only the display width is measured. On a 1080-pixel-wide display the width cap becomes
        // 540, paired with the height dimension truncated to int.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // getDimension returns pixels for the device's density, so the height cap differs between
        // devices; the cast below drops any fraction.
        float height = activity.getResources().getDimension(R.dimen.image_height_landscape);

        // override makes Glide decode to this size instead of the view's measured size. The error
        // drawable is the same icon as the placeholder, so a failed load ends looking like an
        // unloaded one.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width / 2, (int) height)
                .placeholder(R.drawable.ic_bg_icon)
                .error(R.drawable.ic_bg_icon);

        // Glide.with(activity) ties the request to that activity's lifecycle, and into starts
        // loading asynchronously, so this method returns before either callback runs.
        com.bumptech.glide.Glide.with(activity)
                .load(imageUri)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide go on to set the error drawable on the view
                        // after the bar is hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Load image from URL string
     */
    public static void loadImageFromUrl(String imagePath, ImageView imageView, Activity activity, String baseUrl) {
        // isEmpty throws NullPointerException on a null path. An empty path never reaches Glide,
        // and the view gets the icon directly.
        if (imagePath.isEmpty()) {
            imageView.setImageResource(R.drawable.ic_bg_icon);
        } else {
            // Example: "/a/my pic.jpg" becomes "/a/my%20pic.jpg". Only spaces are encoded, and
            // other reserved characters pass through unchanged.
            String imageUrl = imagePath.replace(" ", "%20").replace("/safar/home/", "/safar/");
            // The logged text is the exact URL string handed to Glide below.
            DebugLog.log("4 image url > " + baseUrl + imageUrl);
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            float height = activity.getResources().getDimension(R.dimen.image_height_landscape);

            // No error drawable is set. On failure Glide then falls back to the placeholder, so
            // the view still ends on the icon.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width / 2, (int) height)
                    .placeholder(R.drawable.ic_bg_icon);

            com.bumptech.glide.Glide.with(activity)
                    .load(baseUrl + imageUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks only return false and touch no views, so this listener
                        // does not change how the load ends.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Load image with progress indicator from URL
     */
    public static void loadImageWithProgress(String imagePath, ImageView imageView, ProgressBar progressBar,
                                            Activity activity, String baseUrl) {
        if (imagePath.isEmpty()) {
            imageView.setImageResource(R.drawable.ic_bg_icon);
        } else {
            // Like the other loaders, only the whole segment "/safar/home/" becomes "/safar/".
            String imageUrl = imagePath.replace(" ", "%20")
                    .replace("/safar/home/", "/safar/");
            DebugLog.log("2 image url > " + baseUrl + imageUrl);

            if (imageUrl.isEmpty()) {
                return;
            }

            // The bar becomes visible only after the empty-path checks, so an empty path leaves
            // the bar in whatever state the caller left it.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            float height = activity.getResources().getDimension(R.dimen.image_height_landscape);

            // Same half-width cap and icon for both placeholder and error as loadImage, with the
            // only difference being the URL built from a base and a path.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width / 2, (int) height)
                    .placeholder(R.drawable.ic_bg_icon)
                    .error(R.drawable.ic_bg_icon);

            com.bumptech.glide.Glide.with(activity)
                    .load(baseUrl + imageUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Load image from URL with a custom placeholder
     */
    public static void loadImageWithPlaceholder(String imagePath, ImageView imageView, ProgressBar progressBar,
                                                Activity activity, String baseUrl, int placeholderRes) {
        // The empty-path case still shows the default icon, not placeholderRes.
        if (imagePath.isEmpty()) {
            imageView.setImageResource(R.drawable.ic_bg_icon);
        } else {
            String imageUrl = imagePath.replace(" ", "%20")
                    .replace("/safar/home/", "/safar/");
            DebugLog.log("1 image url > " + baseUrl + imageUrl);

            if (imageUrl.isEmpty()) {
                return;
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            float height = activity.getResources().getDimension(R.dimen.image_height_landscape);

            // The caller's placeholderRes serves as both the loading drawable and the failure
            // drawable, replacing the default icon for this request.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width / 2, (int) height)
                    .placeholder(placeholderRes)
                    .error(placeholderRes);

            com.bumptech.glide.Glide.with(activity)
                    .load(baseUrl + imageUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Load image at its original size
     */
    public static void loadImageFullSize(String imagePath, ImageView imageView, Activity activity, String baseUrl) {
        // No progress bar is involved and the display is never measured, since this variant does
        // not cap the size.
        if (imagePath.isEmpty()) {
            imageView.setImageResource(R.drawable.ic_bg_icon);
        } else {
            String imageUrl = imagePath.replace(" ", "%20")
                    .replace("/safar/home/", "/safar/");
            DebugLog.log("3 image url >" + baseUrl + imageUrl);

            // Target.SIZE_ORIGINAL decodes at the source's own pixel dimensions, so memory use
            // grows with the image. Without an error drawable, a failed load shows the placeholder
            // icon.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_bg_icon);

            // As in loadImageFromUrl, the listener only returns false and has no effect on the
            // result.
            com.bumptech.glide.Glide.with(activity)
                    .load(baseUrl + imageUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Load image with view visibility toggle
     */
    public static void loadImageWithVisibility(String imagePath, ImageView imageView, ProgressBar progressBar,
                                               Activity activity, String baseUrl,
                                               ImageView toggleView1, ImageView toggleView2) {
        // On an empty path the toggle views and the bar are left untouched; only the main image
        // changes.
        if (imagePath.isEmpty()) {
            imageView.setImageResource(R.drawable.ic_bg_icon);
        } else {
            // Same slash-bounded replacement as loadImageWithProgress.
            String imageUrl = imagePath.replace(" ", "%20")
                    .replace("/safar/home/", "/safar/");
            DebugLog.log("2 image url > " + baseUrl + imageUrl);

            if (imageUrl.isEmpty()) {
                return;
            }

            // As in loadImageWithProgress, the bar is shown only once a request is about to start.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            float height = activity.getResources().getDimension(R.dimen.image_height_landscape);

            // Same cap, placeholder and error icon as loadImageWithProgress. This variant differs
            // only in the side views the listener updates.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width / 2, (int) height)
                    .placeholder(R.drawable.ic_bg_icon)
                    .error(R.drawable.ic_bg_icon);

            com.bumptech.glide.Glide.with(activity)
                    .load(baseUrl + imageUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        // On failure both toggle views are hidden. On success they are shown. The
                        // bar is hidden either way. Either view may be null.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (toggleView2 != null) {
                                toggleView2.setVisibility(View.GONE);
                            }
                            if (toggleView1 != null) {
                                toggleView1.setVisibility(View.GONE);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (toggleView2 != null) {
                                toggleView2.setVisibility(View.VISIBLE);
                            }
                            if (toggleView1 != null) {
                                toggleView1.setVisibility(View.VISIBLE);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
}
