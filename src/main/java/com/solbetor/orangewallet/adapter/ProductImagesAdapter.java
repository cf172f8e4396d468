/*
 * Pages through product images in a ViewPager, one ImageView per image address in the list.
 * instantiateItem builds the view, starts a Glide load into it and adds it to the container.
 * destroyItem removes it again, and isViewFromObject matches by identity because the view itself
 * is returned as the page key.
 */
package com.solbetor.orangewallet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.orangewallet.R;

import java.util.List;

public class ProductImagesAdapter extends PagerAdapter {
    private List<String> productImages;

    public ProductImagesAdapter(List<String> productImages) {
        this.productImages = productImages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView=new ImageView(container.getContext());
        // The placeholder drawable shows until Glide finishes loading the address at this
        // position.
        Glide.with(container.getContext()).load(productImages.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.ic_home_black_24dp)).into(imageView);
        // The page must be added to the container here; the pager only receives the returned key
        // object.
        container.addView(imageView,0);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returned the ImageView itself as the key.
        container.removeView((ImageView)object);
    }

    @Override
    public int getCount() {
        return productImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;

    }
}
