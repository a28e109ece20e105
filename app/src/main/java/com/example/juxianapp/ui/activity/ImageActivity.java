/*
 * A ViewPager adapter builds each page's ImageView only when the pager asks for it, loads the URL
 * into it with Glide, and drops the view again in destroyItem. Only pages near the current one
 * exist at any time.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;

import java.util.List;

/**
 * 查看大图: pages through "image_urls" full screen, starting at "position"; a tap closes it.
 */
public class ImageActivity extends BaseActivity {

    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        List<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the size of the intent's list, which is read once in initData.
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so comparing by
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageActivity.this);
                Glide.with(ImageActivity.this).load(imageUrls.get(position)).into(imageView);
                imageView.setOnClickListener(v -> finish());
                // The view has to be added to the container here, because the pager only keeps the
                // returned object and never adds it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter so the position can be checked against getCount. ViewPager
        // clamps a position past the last page to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
