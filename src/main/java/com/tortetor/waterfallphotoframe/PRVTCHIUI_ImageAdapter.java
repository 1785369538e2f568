/*
 * Feeds a list of image models into an AdapterView and loads each path asynchronously through the
 * Universal Image Loader singleton. The constructor stores the list, builds two option sets and
 * initializes the shared loader. After that, getView inflates a fresh frame cell for each
 * position, starts the load with the full options and sizes the cell relative to a 1080x1920
 * reference screen.
 */
package com.tortetor.waterfallphotoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class PRVTCHIUI_ImageAdapter extends BaseAdapter {
  Context context;
  ArrayList<PRVTCHIUI_ModelImage> mImageArray;
  DisplayImageOptions optsThumb;
  DisplayImageOptions optsFull;
  private ImageLoader imageLoader;

  public PRVTCHIUI_ImageAdapter(Context c1, ArrayList<PRVTCHIUI_ModelImage> imageArray) {
    context = c1;
    mImageArray = imageArray;
    this.initImageLoader();
    imageLoader = ImageLoader.getInstance();
  }

  /**
   * optsThumb only becomes the configuration's default, because the one displayImage call here
   * passes optsFull. The weak memory cache holds bitmaps through weak references, so they can be
   * collected under memory pressure.
   */
  private void initImageLoader() {
    optsFull = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(12))
            .imageScaleType(ImageScaleType.NONE).showImageOnLoading(0).bitmapConfig(Bitmap.Config.ARGB_4444).build();
    optsThumb = new DisplayImageOptions.Builder()
            .displayer(new RoundedBitmapDisplayer(30)).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(optsThumb).memoryCache(new WeakMemoryCache()).build();

    // This has to run before any displayImage call, because the loader needs a configuration
    // before it can display anything.
    ImageLoader.getInstance().init(config);
  }
  @Override
  public int getCount() {
    return mImageArray.size();
  }
  @Override
  public Object getItem(int position) {
    return mImageArray.get(position);
  }
  @Override
  public long getItemId(int position) {
    return 0;
  }
  @Override
  public boolean isEnabled(int position) {
    return true;
  }
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View gridView = inflater.inflate(R.layout.prvtchiui_frame_background, null);
    ImageView imageView = (ImageView)gridView
            .findViewById(R.id.sticker_item);
    PRVTCHIUI_ModelImage model = mImageArray.get(position);
      // The load is asynchronous, so the image appears after getView has already returned the
      // cell.
      imageLoader.displayImage(model.path, imageView, optsFull);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    // The 500 px reference size is scaled to the real screen, multiplying before dividing so
    // integer division truncates only once; on a 720x1280 screen, 500*720/1080 = 333 wide and
    // 500*1280/1920 = 333 high.
    imageView.setLayoutParams(new AbsListView.LayoutParams(500 *
            context.getResources().getDisplayMetrics().widthPixels/1080,
            500 *
        context.getResources().getDisplayMetrics().heightPixels/1920));

    return gridView;
  }
}
