/*
 * Shows the home screen: six image buttons that open the creation flow, the saved-creations
 * gallery, a text share chooser, the app's store listing, a link read from a string resource and
 * the privacy policy. onCreate wires each button, asks the permission helper to request
 * permissions and then resizes the buttons in proportion to a 1080x1920 reference screen.
 * Permission results come back through onRequestPermissionsResult to the same helper instance.
 */
package com.tortetor.waterfallphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.karan.churi.PermissionManager.PermissionManager;

public class PRVTCHIUI_MainActivity extends Activity {
    PermissionManager permissionManager;
    ImageView start,creation,share,rate,more,privacy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prvtchiui_activity_main);
        share= (ImageView)findViewById(R.id.share);
        rate= (ImageView)findViewById(R.id.rateApp);
        more= (ImageView)findViewById(R.id.moreApp);
        privacy= (ImageView)findViewById(R.id.privacy);
        start= (ImageView)findViewById(R.id.start);
        creation= (ImageView)findViewById(R.id.creation);
        // Hides the status bar while this activity is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PRVTCHIUI_Create.class));
            }
        });
        creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PRVTCHIUI_MyCreation.class));
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text ends with a store URL built from this app's package name, so the
                // link follows whatever package the app is built under.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,
                        "Every pic is beautiful if not try this app!! .click the link to download now" +
                        " http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share using"));
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this package's listing through the market: scheme rather than a web
                // address.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more)));
                startActivity(intent);
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PRVTCHIUI_PrivacyPolicy.class);
                startActivity(intent);
            }
        });
        // The anonymous subclass overrides no methods; the field must keep this exact instance
        // because permission results are routed back to it.
        permissionManager = new PermissionManager() {
        };

        permissionManager.checkAndRequestPermissions(this);
        setLayout();
    }


    /**
     * The four small buttons share one params object and the two large ones share another; on a
     * 720x1280 screen they come to 168*720/1080 = 112 by 138*1280/1920 = 92 and 380*720/1080 = 253
     * by 208*1280/1920 = 138 pixels.
     */
    void setLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 168 / 1080, getResources().getDisplayMetrics().heightPixels * 138 / 1920);
        layoutParams.gravity = Gravity.CENTER;

        share.setLayoutParams(layoutParams);
        rate.setLayoutParams(layoutParams);
        more.setLayoutParams(layoutParams);
        privacy.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 380 / 1080, getResources().getDisplayMetrics().heightPixels * 208 / 1920);

        start.setLayoutParams(layoutParams1);
        creation.setLayoutParams(layoutParams1);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper only learns the user's answer to the request made in onCreate if the result
        // is forwarded here.
        permissionManager.checkResult(requestCode,permissions, grantResults);
    }

}
