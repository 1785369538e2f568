package com.tortetor.waterfallphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PRVTCHIUI_Sticker extends Activity {
  GridView gridView;
  PRVTCHIUI_StickerAdapter stickerAdapter;
  ImageView back;
  ArrayList<PRVTCHIUI_ModelImage> bitmaplist;
  AssetManager assetManager;
  public static Bitmap bmp;
  Adapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.prvtchiui_activity_sticker);
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    back=(ImageView)findViewById(R.id.back);
    gridView = (GridView)findViewById(R.id.gridview);
    assetManager = getAssets();
    bitmaplist = new ArrayList<PRVTCHIUI_ModelImage>();
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View v, int position,
                              long id) {
        PRVTCHIUI_ModelImage model = bitmaplist.get(position);

        try {
          bmp = getBitmapFromAsset("stickers", new File(model.path).getName());

          PRVTCHIUI_Utils.bmp = bmp;

        } catch (Exception e) {
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("editTextValue", String.valueOf(position));
        setResult(RESULT_OK, returnIntent);
        finish();
      }
    });
    try {
      String[] files = getNames("stickers");
      for (String name : files) {
        bitmaplist.add(new PRVTCHIUI_ModelImage("assets://" + name, true));

      }
    } catch (Exception e) {


    }
    try {

      stickerAdapter = new PRVTCHIUI_StickerAdapter(getApplicationContext(),
              bitmaplist);
      gridView.setAdapter(stickerAdapter);
    } catch (Exception e) {


    }
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        
      }
    });
    setLayout();


  }
void setLayout(){
  // On a 1080x1920 portrait screen this gives 1920*90/1080 = 160 wide and 1080*90/1920 = 50 high.
  LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(getResources().getDisplayMetrics().heightPixels * 90/1080, getResources().getDisplayMetrics().widthPixels * 90/1920);
  layoutParams.gravity= Gravity.CENTER;
  back.setLayoutParams(layoutParams);
}
  private Bitmap getBitmapFromAsset(String folder, String path)
          throws IOException {
    String newPath = folder + "/" + path;
    // Asset paths are relative to the assets root, and the stream is closed once decoding
    // finishes.
    InputStream istr = getAssets().open(newPath);
    Bitmap bitmap = BitmapFactory.decodeStream(istr);
    istr.close();
    return bitmap;
  }

  private String[] getNames(String folder) {
    String[] files = null;

    try {
      files = getAssets().list(folder);
    } catch (IOException e) {
      e.printStackTrace();
    }

    for (int i = 0; i < files.length; i++) {
      // AssetManager.list returns bare names, so each one is prefixed with the folder.
      files[i] = folder + "/" + files[i];
    }
    return files;
  }

}
