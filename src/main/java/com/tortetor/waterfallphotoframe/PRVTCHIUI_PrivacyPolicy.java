/*
 * Shows the privacy policy layout full screen with a back icon that finishes the activity. The
 * icon is sized by setLayout the same way as on the other screens.
 */
package com.tortetor.waterfallphotoframe;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PRVTCHIUI_PrivacyPolicy extends Activity {
  ImageView back;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.prvtchiui_activity_privacy_policy);
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    back = (ImageView) findViewById(R.id.back);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    setLayout();
  }

  /**
   * Scales the back icon from a 1080x1920 reference: 90x90 pixels there, 60x60 on a 720x1280
   * screen, with centre gravity.
   */
  void setLayout() {
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 90 / 1080, getResources().getDisplayMetrics().heightPixels * 90 / 1920);
    layoutParams.gravity = Gravity.CENTER;
    back.setLayoutParams(layoutParams);
  }
}
