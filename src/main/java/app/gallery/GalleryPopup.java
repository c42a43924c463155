/*
 * Full-screen popup that pages through gallery images. The constructor inflates the layout and
 * wires a ViewPager to an adapter backed by the images list. It shows the popup centred on the
 * anchor view, jumps to the requested image and keeps a 1-based counter in step with page changes.
 * Each page loads its image through Glide. On success the image appears, share and save buttons
 * show and a blurred copy becomes the backdrop behind the pager; on failure the spinner stops and
 * the buttons are hidden.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.galderia.safar.R;
import com.galderia.safar.data.model.GalleryImageList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import app.util2.ImageActions;

public class GalleryPopup extends PopupWindow {
    private Context activity;
    private View anchor;
    private ArrayList<GalleryImageList> images;
    /**
     * Never assigned: pages are inflated against their wrapper, whose size their layout needs.
     */
    private ViewGroup layoutParent = null;
    /**
     * The pager's parent; each loaded image sets a blurred copy of itself as this view's
     * background.
     */
    private ViewGroup backdrop;

    /**
     * Builds each page from the popup's images list. The page wrapper itself is the key object the
     * ViewPager tracks, so isViewFromObject compares by identity and destroyItem removes that
     * wrapper.
     */
    class ImagePagerAdapter extends PagerAdapter {
        Activity activity;

        @Override // androidx.viewpager.widget.PagerAdapter
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            viewGroup.removeView((View) object);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            return GalleryPopup.this.images.size();
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public ImagePagerAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public View instantiateItem(ViewGroup viewGroup, int position) {
            final LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
            View page = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_popup_photo_full_view_pager, linearLayout, false);
            final PhotoView photoView = page.findViewById(R.id.image);
            final ProgressBar progressBar = page.findViewById(R.id.loading);
            final ImageView shareImageView = page.findViewById(R.id.ivShareImage);
            final ImageView statusImageView = page.findViewById(R.id.ivStatusImage);
            // Loading starts as soon as the page is built, before it is attached to the pager.
            loadImage(photoView, progressBar, images.get(position).getImageUrl(), shareImageView, statusImageView);
            linearLayout.addView(page);
            // -1, -1 is MATCH_PARENT for both width and height.
            viewGroup.addView(linearLayout, -1, -1);
            shareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons act on their own page's PhotoView, so each page shares or saves
                    // the image it shows.
                    onShareClicked(photoView, view);
                }
            });
            statusImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaveClicked(photoView, view);
                }
            });
            return linearLayout;
        }

        private void onShareClicked(PhotoView imageView, View view) {
            ImageActions.share(activity, imageView);
        }

        private void onSaveClicked(PhotoView photoView, View view) {
            ImageActions.save(activity, photoView);
        }
    }

    public GalleryPopup(Activity activity, int layout, View parent, int imagePosition, final ArrayList<GalleryImageList> galleryImages) {
        // The content is inflated with no parent and sized -1 by -1, matching the parent in both
        // directions.
        super(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null), -1, -1);
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(5.0f);
        }
        this.activity = activity;
        this.anchor = parent;
        this.images = galleryImages;
        View contentView = getContentView();
        ImageButton close = contentView.findViewById(R.id.ib_close);
        TextView itemCount = contentView.findViewById(R.id.mImageCount);
        // With both set, a touch outside the popup dismisses it.
        setOutsideTouchable(true);
        setFocusable(true);
        close.setOnClickListener(this::onCloseClicked);
        ViewPager pager = contentView.findViewById(R.id.image);
        pager.setAdapter(new ImagePagerAdapter(activity));
        // Set before the popup is shown, because onResourceReady writes to it once a page's image
        // arrives.
        backdrop = (ViewGroup) pager.getParent();
        showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
        // Called after showing. The counter is 1-based, e.g. position 2 of 5 images reads 3/5.
        pager.setCurrentItem(imagePosition);
        itemCount.setText((imagePosition + 1) + "/" + galleryImages.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                itemCount.setText((position + 1) + "/" + galleryImages.size());
            }
        });
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void loadImage(final PhotoView photoView, final ProgressBar progressBar, String url, final ImageView shareImageView, final ImageView statusImageView) {
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
        Glide.with(this.activity).asBitmap().load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Bitmap>() {
            @Override // request.RequestListener
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // The spinner stops animating and gets a grey background in place of the image;
                // share and save are hidden because there is nothing to act on.
                progressBar.setIndeterminate(false);
                progressBar.setBackgroundColor(Color.LTGRAY);
                shareImageView.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
                // Returning false leaves Glide's own handling in place, so it still delivers to
                // photoView.
                return false;
            }

            @Override // request.RequestListener
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // The bitmap is first shrunk to 50x50, and fastBlur cuts that to 20x20 before
                // blurring, so the backdrop is a small, heavily smoothed copy.
                backdrop.setBackground(new BitmapDrawable(activity.getResources(), BitmapBlur.fastBlur(Bitmap.createScaledBitmap(bitmap, 50, 50, true))));
                photoView.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);
                shareImageView.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(photoView);
        showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
    }
}
