/*
 * Builds its screen in code: a black FrameLayout holding a ViewPager, the index text centred at
 * the top and, with canSaveImg, a save button at the bottom end. The adapter makes one ImageView
 * per entry of the options' image list, and Glide loads the string into it; page changes refresh
 * the index text. Saving runs on a worker thread that fetches the shown image through Glide and
 * reports by toast on the UI thread. Back presses, and taps when clickToDismiss is set, close
 * through ImageSelector.finishWithAnim so the closing animation applies.
 */
package com.lornevik.imageselect;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lornevik.imageselect.options.ShowImgOptions;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Full-screen viewer of ShowImgOptions' images: swipe between them, "n/total" at the top, a tap
 * closes it when clickToDismiss is set, and a save button when canSaveImg is set.
 */
public class ImageShowActivity extends Activity {
    private ShowImgOptions options;
    private ViewPager viewPager;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (ShowImgOptions) getIntent().getSerializableExtra(ImageSelector.EXTRA_OPTIONS);
        // The list the options hold; the adapter, the save button and showIndex all index into it.
        final List<String> images = options.getImgList();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 16 dp in pixels, e.g. 48 at density 3; the index text gets twice that on top.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setPadding(padding, padding * 2, padding, padding);
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (options.isCanSaveImg()) {
            TextView save = new TextView(this);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(padding, padding, padding, padding);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the page on screen at the moment of the tap.
                    save(images.get(viewPager.getCurrentItem()));
                }
            });
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageShowActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (options.isClickToDismiss()) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageSelector.finishWithAnim(ImageShowActivity.this, options);
                        }
                    });
                }
                // Glide takes the string as it is, whether a local path or a url.
                Glide.with(ImageShowActivity.this).load(images.get(position)).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the ViewPager drops are removed here; it asks for them again through
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps currentPos into 0..size-1: 5 with three images gives 2, -1 gives 0, and an empty
        // list gives 0.
        int start = Math.max(0, Math.min(options.getCurrentPos(), images.size() - 1));
        // false jumps straight to the page without scrolling.
        viewPager.setCurrentItem(start, false);
        // Sets the text for the first page directly instead of waiting for a page change.
        showIndex(start);
        if (options.isHasTranslateAnim()) {
            // Starts the pager one screen width to the right and slides it to 0 over 250 ms.
            viewPager.setTranslationX(getResources().getDisplayMetrics().widthPixels);
            viewPager.animate().translationX(0).setDuration(250).start();
        }
    }

    private void showIndex(int position) {
        int count = options.getImgList().size();
        // Position 0 of three shows "1/3"; an empty list shows nothing.
        indexText.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }

    /**
     * Fetches the image through Glide's cache (urls and paths alike) and copies it into
     * saveParentPath, under the name the source ends with.
     */
    private void save(final String source) {
        // Without a saveParentPath, the image is saved into the folder FileUtils.getCache gives.
        final String dir = options.getSaveParentPath() != null
                ? options.getSaveParentPath() : FileUtils.getCache(this, 2, 2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    // Blocks this worker until Glide has the image as a file, from its cache or by
                    // loading it. A failed load surfaces as ExecutionException.
                    File cached = Glide.with(getApplicationContext()).asFile().load(source).submit().get();
                    FileUtils.createFolder(dir);
                    String name = FileUtils.getUrlContrainFileName(source);
                    // A source name without a suffix is replaced by a generated IMG_<millis>.jpg
                    // name.
                    if (FileUtils.getFileSuffix(name).isEmpty()) {
                        name = "IMG_" + System.currentTimeMillis() + ".jpg";
                    }
                    File target = new File(dir, name);
                    InputStream in = new FileInputStream(cached);
                    try {
                        ImageCompressor.copy(in, target);
                    } finally {
                        in.close();
                    }
                    message = "图片已保存至" + target.getAbsolutePath();
                } catch (IOException | java.util.concurrent.ExecutionException e) {
                    message = "图片保存失败";
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching InterruptedException cleared.
                    Thread.currentThread().interrupt();
                    message = "图片保存失败";
                }
                final String toast = message;
                // Toasts must be shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(toast);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Closes with the options' closing animation instead of the default back handling.
        ImageSelector.finishWithAnim(this, options);
    }
}
