/*
 * Feeds a ViewPager with one image page per path in the list. Each page is inflated on demand and
 * loads its image with Glide, from a local file when the path exists on disk and otherwise from
 * the client's plate URL joined to the path. Clicks on the image go to an optional listener. The
 * page view itself is the pager's key object, which isViewFromObject and destroyItem depend on.
 */
package image.viewer;

import app.client.main.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selmetix.imlib.WindClient;

import java.io.File;
import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {

  public final List<String> images;
  public final Context      context;
  /**
   * Read on each click rather than captured, so it can be set or cleared after pages are built.
   */
  public       ImageClickListener listener;

  public ImagePagerAdapter(Context context, List images) {
    this.images = images;
    this.context = context;
  }

  @Override
  public final int getCount() {
    return images.size();
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_image_pager, container, false);
    if (view != null) {
      ImageView photoView = view.findViewById(R.id.image);
      photoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          if (listener != null) {
            listener.onImageClick();
          }
        }
      });
      String filePath = images.get(position);
      // For example, a path "a/b.jpg" that is not a local file becomes the plate URL directly
      // followed by "a/b.jpg"; no separator is added here.
      String resource = new File(filePath).exists() ? filePath : WindClient.getInstance().getPlateUrl() + filePath;
      Glide.with(context).load(resource).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(photoView);
      container.addView(view, 0);
    }
    return view;
  }

  public interface ImageClickListener {
    void onImageClick();
  }
}
