/*
 * Shows, full screen, the image whose path arrives in the "image" extra, with a back icon. The
 * back icon and the system back key both go through onBackPressed. It reopens PRVTCHIUI_MyCreation
 * when the "Jarvis" extra equals "PRVTCHIUI_MyCreation", then finishes. Any other value, or none,
 * just finishes.
 */
package com.tortetor.waterfallphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PRVTCHIUI_ViewImage extends Activity {
  ImageView back, image;
  /**
   * Read once in onCreate and may be null; the constant-first equals in onBackPressed handles null
   * without throwing.
   */
  String jarvis;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.prvtchiui_activity_view_image);
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    back = (ImageView) findViewById(R.id.back);
    image = (ImageView) findViewById(R.id.image);
    jarvis = getIntent().getStringExtra("Jarvis");
    image.setImageURI(Uri.parse(getIntent().getStringExtra("image")));
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Routing the icon through onBackPressed gives both ways back the same reopen rule.
        onBackPressed();
      }
    });
    setLayout();
  }

  // PRVTCHIUI_MyCreation finished itself when it opened this screen: going back reopens it
  @Override
  public void onBackPressed() {
    if ("PRVTCHIUI_MyCreation".equals(jarvis)) {
      startActivity(new Intent(getApplicationContext(), PRVTCHIUI_MyCreation.class));
    }
    finish();
  }

  /**
   * 90x90 pixels on a 1080x1920 screen, scaled by width and height separately on others.
   */
  void setLayout() {
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 90 / 1080, getResources().getDisplayMetrics().heightPixels * 90 / 1920);
    layoutParams.gravity = Gravity.CENTER;
    back.setLayoutParams(layoutParams);
  }
}
