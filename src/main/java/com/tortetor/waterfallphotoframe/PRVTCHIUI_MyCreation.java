/*
 * Shows the saved .jpg files from a PhotoFrame folder in external storage as a grid, and opens a
 * tapped file in the image viewer. onCreate initializes the shared image loader, scans the folder
 * once into list and attaches the inner adapter, which reads list directly. If the scan throws, a
 * toast is shown and no adapter is attached. onResume only re-renders the list built in onCreate,
 * so files added later appear only after the activity is recreated.
 */
package com.tortetor.waterfallphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PRVTCHIUI_MyCreation extends Activity{
  GridView gridView;
  /**
   * The adapter is created with the activity but reads list, which stays null until the scan in
   * onCreate succeeds.
   */
  GridAdapter gridAdapter=new GridAdapter();
  ArrayList<File> list;
  ImageView back;
  LinearLayout linearLayout;
  private ImageLoader imageLoader;
  AnimationDrawable animationDrawable;
  DisplayImageOptions optsThumb;
  DisplayImageOptions optsFull;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.prvtchiui_activity_my_creation);
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    back=(ImageView)findViewById(R.id.back);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The loader is set up here even though the grid cells load their images through setImageURI
    // rather than through the loader.
    this.initImageLoader();
    imageLoader = ImageLoader.getInstance();

    try {

      // Resolves to the external storage root plus /PhotoFrame; any exception from here through
      // the listener setup lands in the toast branch, including a missing folder.
      File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString()+"/"
              + "PhotoFrame" );
      Log.e("dire",String.valueOf(mediaStorageDir));
      list = getImage(mediaStorageDir);
      for (int i=0;i<list.size();i++){
        Log.e("list","size123"+String.valueOf(list.get(i)));
      }
      gridView=(GridView)findViewById(R.id.gridView);
      gridView.setAdapter(gridAdapter);
      gridAdapter.notifyDataSetChanged();
      gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // Passes the tapped file's path under "image" and this class's name under "Jarvis", then
          // closes this screen.
          startActivity(new Intent(getApplicationContext(),PRVTCHIUI_ViewImage.class).putExtra("image",list.get(position).toString()).putExtra("Jarvis","PRVTCHIUI_MyCreation"));
          finish();
        }
      });
    }
    catch (Exception e){
      Toast.makeText(this, "No collection exists!!", Toast.LENGTH_SHORT).show();
    }

    setLayout();
  }

  private void initImageLoader() {
    optsFull = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(12))
            .imageScaleType(ImageScaleType.NONE).showImageOnLoading(0).bitmapConfig(Bitmap.Config.ARGB_4444).build();
    optsThumb = new DisplayImageOptions.Builder()
            .displayer(new RoundedBitmapDisplayer(30)).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(optsThumb).memoryCache(new WeakMemoryCache()).build();

    ImageLoader.getInstance().init(config);
  }

  void setLayout() {
    // The back button is 90 px on the reference screen; on a 720x1280 screen that is 90*720/1080 =
    // 60 by 90*1280/1920 = 60.
    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 90/1080, getResources().getDisplayMetrics().heightPixels * 90/1920);
    layoutParams.gravity= Gravity.CENTER;
    back.setLayoutParams(layoutParams);
  }

  @Override
  protected void onResume() {
    Log.e("onresume","avyu");
    // This runs before super.onResume; when no adapter is attached to a view, the notification
    // reaches no view.
    gridAdapter.notifyDataSetChanged();
    super.onResume();

  }

  @Override
  protected void onStart() {
    super.onStart();
  }
  class GridAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return list.size();
    }

    @Override
    public Object getItem(int position) {
      return list.get(position);
    }

    @Override
    public long getItemId(int position) {

      return 0;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
      // Inflates a fresh cell for each position; the File's path string is parsed as a Uri with no
      // scheme and passed to setImageURI.
      View v = getLayoutInflater().inflate(R.layout.prvtchiui_single_grid, viewGroup, false);
      ImageView i = (ImageView) v.findViewById(R.id.imageView);
      i.setImageURI(Uri.parse(getItem(position).toString()));
      return v;
    }
  }

  // Newest first; a missing folder makes listFiles() return null and the caller shows a toast
  ArrayList<File> getImage(File dir) {
    File listFile[];
    ArrayList<File> tempArray=new ArrayList<File>();
    listFile = dir.listFiles();
    // Reading length here is where a null result from listFiles turns into the exception caught in
    // onCreate.
    Log.e("files","size"+listFile.length);
    for (int i = 0; i < listFile.length; i++) {
      Log.e("files","FileName"+listFile[i].getName());
      // The match is case-sensitive, so names ending in .JPG or .jpeg are skipped; for example,
      // [a.jpg, b.png, c.jpg] keeps a and c, and the reverse below yields [c, a].
      if (listFile[i].getName().endsWith(".jpg")) {
        tempArray.add(listFile[i]);
      }
    }
    Collections.reverse(tempArray);
    for (int i = 0; i < tempArray.size(); i++) {
      Log.e("aa","size"+tempArray.get(i));
    }
    return tempArray;
  }
}
