/*
 * Builds a framed picture from a photo, a frame and stickers. On creation it fills a grid with the
 * files in the assets "frames" folder, sizes the icons, and at once asks the system gallery for a
 * photo. Tapping a grid cell decodes that asset into the frame view. The sticker button starts
 * PRVTCHIUI_Sticker for a result, and the result handler adds an image view showing the bitmap
 * held in PRVTCHIUI_Utils.bmp to frameLayout. Saving draws frameLayout, as shown at that moment,
 * into a JPEG under the external "PhotoFrame" folder and opens PRVTCHIUI_ViewImage on that file.
 */
package com.tortetor.waterfallphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PRVTCHIUI_Create extends Activity {
  /**
   * Request codes that onActivityResult uses to tell the gallery result from the sticker result.
   */
  static final int PICK_PHOTO = 1;
  static final int PICK_STICKER = 2;
  ImageView back, photo, frame, sticker, save;
  FrameLayout frameLayout;
  GridView gridView;
  /**
   * One entry per asset file name, in the order AssetManager.list returns them; a grid position
   * indexes straight into this list.
   */
  ArrayList<PRVTCHIUI_ModelImage> framelist;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.prvtchiui_activity_create);
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    back = (ImageView) findViewById(R.id.back);
    photo = (ImageView) findViewById(R.id.photo);
    frame = (ImageView) findViewById(R.id.frame);
    sticker = (ImageView) findViewById(R.id.sticker);
    save = (ImageView) findViewById(R.id.save);
    frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
    gridView = (GridView) findViewById(R.id.gridView);
    framelist = new ArrayList<PRVTCHIUI_ModelImage>();
    // Only the list call can throw here, and it throws before anything is added, so a failure
    // leaves framelist and the grid empty.
    try {
      for (String name : getAssets().list("frames")) {
        framelist.add(new PRVTCHIUI_ModelImage("assets://frames/" + name, true));
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    gridView.setAdapter(new PRVTCHIUI_ImageAdapter(getApplicationContext(), framelist));
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
          InputStream istr = getAssets().open("frames/" + new File(framelist.get(position).path).getName());
          frame.setImageBitmap(BitmapFactory.decodeStream(istr));
          istr.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    sticker.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivityForResult(new Intent(getApplicationContext(), PRVTCHIUI_Sticker.class), PICK_STICKER);
      }
    });
    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        save();
      }
    });
    // Must run after the findViewById calls above, because it sets layout params on those views.
    setLayout();
    // The gallery is requested on every onCreate, so picking a photo is the first thing the user
    // sees; cancelling it leaves the photo view unset.
    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled gallery or sticker screen changes nothing.
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == PICK_PHOTO) {
      try {
        InputStream istr = getContentResolver().openInputStream(data.getData());
        photo.setImageBitmap(BitmapFactory.decodeStream(istr));
        istr.close();
      } catch (IOException e) {
        Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == PICK_STICKER) {
      // Each sticker result adds a new view and keeps the earlier ones, so stickers pile up in
      // frameLayout, each centred. The size scales from a 1080x1920 reference: on a 720x1280
      // screen it is 720*300/1080 = 200 by 1280*300/1920 = 200 pixels. The multiply comes before
      // the integer divide so little precision is lost.
      ImageView imageView = new ImageView(this);
      imageView.setImageBitmap(PRVTCHIUI_Utils.bmp);
      frameLayout.addView(imageView, new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 300 / 1080,
              getResources().getDisplayMetrics().heightPixels * 300 / 1920, Gravity.CENTER));
    }
  }

  /**
   * The bitmap takes frameLayout's current pixel size, so the layout must already have been
   * measured, since createBitmap rejects a zero width or height.
   */
  void save() {
    Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
    frameLayout.draw(new Canvas(bitmap));
    File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + "PhotoFrame");
    mediaStorageDir.mkdirs();
    // The name is the current time in milliseconds, so each save makes a new file rather than
    // overwriting the last one.
    File file = new File(mediaStorageDir, System.currentTimeMillis() + ".jpg");
    try {
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.close();
    } catch (IOException e) {
      // When writing fails, no viewer is opened.
      Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
      return;
    }
    // PRVTCHIUI_ViewImage reopens a screen on back only when "Jarvis" is "PRVTCHIUI_MyCreation",
    // so with this value back just closes the viewer.
    startActivity(new Intent(getApplicationContext(), PRVTCHIUI_ViewImage.class).putExtra("image", file.toString()).putExtra("Jarvis", "PRVTCHIUI_Create"));
  }

  /**
   * Gives the back, sticker and save icons 90/1080 of the screen width by 90/1920 of its height,
   * which is 90x90 pixels on a 1080x1920 display. All three share one params object, so a later
   * change to it affects all three.
   */
  void setLayout() {
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 90 / 1080, getResources().getDisplayMetrics().heightPixels * 90 / 1920);
    layoutParams.gravity = Gravity.CENTER;
    back.setLayoutParams(layoutParams);
    sticker.setLayoutParams(layoutParams);
    save.setLayoutParams(layoutParams);
  }
}
