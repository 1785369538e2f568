/*
 * Checks PRVTCHIUI_MainActivity as it stands once setup returns. It must already have asked for
 * the two storage permissions and must name refused ones in a toast. The start, creation and
 * privacy buttons must open their screens, and share, rate and more must build intents that lead
 * out of the app. The click helper presses a view by id and returns the next intent the shadow
 * recorded, so each assertion reads the intent of just that click.
 */
package com.tortetor.waterfallphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit makes a new instance for each test method, so every test gets a freshly set-up activity.
   */
  PRVTCHIUI_MainActivity activity = Robolectric.buildActivity(PRVTCHIUI_MainActivity.class).setup().get();
  ShadowActivity shadow = shadowOf(activity);

  Intent click(int id) {
    activity.findViewById(id).performClick();
    // Returns null when the click started nothing, which makes the caller's getComponent throw.
    return shadow.getNextStartedActivity();
  }

  @Test
  public void asksForStoragePermissionsAndNamesRefusedOnes() {
    // The request was made during setup, and the order must be READ then WRITE.
    ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
    String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    assertEquals(Arrays.asList(storage), Arrays.asList(request.requestedPermissions));

    // The results go straight to the activity with the request's own code. Only the denied WRITE
    // permission is named, in list form inside brackets.
    activity.onRequestPermissionsResult(request.requestCode, storage,
            new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
    assertEquals("Permissions refused: [" + storage[1] + "]", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void buttonsOpenTheirScreens() {
    assertEquals(PRVTCHIUI_Create.class.getName(), click(R.id.start).getComponent().getClassName());
    assertEquals(PRVTCHIUI_MyCreation.class.getName(), click(R.id.creation).getComponent().getClassName());
    Intent privacy = click(R.id.privacy);
    assertEquals(PRVTCHIUI_PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());
    PRVTCHIUI_PrivacyPolicy policy = Robolectric.buildActivity(PRVTCHIUI_PrivacyPolicy.class, privacy).setup().get();
    // The screen built from that intent must show the privacy_policy string in its policy text
    // view.
    assertEquals(activity.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.policy)).getText().toString());
  }

  @Test
  public void shareRateAndMoreLeaveTheApp() {
    Intent chooser = click(R.id.share);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The share intent is wrapped in a chooser. The real one is its EXTRA_INTENT, whose text must
    // end with this package's id.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.tortetor.waterfallphotoframe"));

    // Rate must open the market details link for this package; more must open the URI held in the
    // "more" string.
    assertEquals("market://details?id=com.tortetor.waterfallphotoframe", click(R.id.rateApp).getDataString());
    assertEquals(activity.getString(R.string.more), click(R.id.moreApp).getDataString());
  }
}
