/*
 * Drives one whole PRVTCHIUI_Create session under Robolectric. It answers the gallery request with
 * a 40x30 PNG and picks the second frame. It runs a real PRVTCHIUI_Sticker, takes its first
 * sticker and feeds that screen's result back. After saving, it expects the file on disk and in
 * PRVTCHIUI_MyCreation's grid, and a viewer whose back click starts nothing. The counts assume
 * exactly two frame assets and two sticker choices.
 */
package com.tortetor.waterfallphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {
  /**
   * Casts the drawable, so it throws when the view holds no BitmapDrawable, for instance when
   * nothing was set.
   */
  static Bitmap bitmapOf(ImageView view) {
    return ((BitmapDrawable) view.getDrawable()).getBitmap();
  }

  @Test
  public void framesAPhotoWithAStickerAndSavesIt() throws Exception {
    PRVTCHIUI_Create create = Robolectric.buildActivity(PRVTCHIUI_Create.class).setup().get();
    ShadowActivity shadow = shadowOf(create);

    // The first for-result intent is the gallery request that onCreate makes.
    Intent gallery = shadow.getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, gallery.getAction());
    File picked = new File(create.getCacheDir(), "picked.png");
    FileOutputStream out = new FileOutputStream(picked);
    Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    // A width of 40 shows the picked file itself was decoded into the photo view.
    assertEquals(40, bitmapOf(create.photo).getWidth());

    assertEquals(2, create.gridView.getAdapter().getCount());
    // Position 1 exercises the mapping from a stored path back to an asset name.
    create.gridView.performItemClick(null, 1, 0);
    assertNotNull(create.frame.getDrawable());

    create.sticker.performClick();
    Intent forSticker = shadow.getNextStartedActivityForResult().intent;
    PRVTCHIUI_Sticker sticker = Robolectric.buildActivity(PRVTCHIUI_Sticker.class, forSticker).setup().get();
    assertEquals(2, sticker.gridView.getAdapter().getCount());
    sticker.gridView.performItemClick(null, 0, 0);
    // The sticker screen's own result code and intent are passed on, so a cancelled pick there
    // would leave Create unchanged.
    shadow.receiveResult(forSticker, shadowOf(sticker).getResultCode(), shadowOf(sticker).getResultIntent());
    // The new sticker view is appended last, at index 2, and must show the very bitmap object in
    // PRVTCHIUI_Utils.bmp.
    assertEquals(3, create.frameLayout.getChildCount());
    assertSame(PRVTCHIUI_Utils.bmp, bitmapOf((ImageView) create.frameLayout.getChildAt(2)));

    create.save.performClick();
    File[] saved = new File(Environment.getExternalStorageDirectory(), "PhotoFrame").listFiles();
    assertEquals(1, saved.length);
    PRVTCHIUI_MyCreation creation = Robolectric.buildActivity(PRVTCHIUI_MyCreation.class).setup().get();
    // The list screen reads the same folder save wrote to.
    assertEquals(saved[0], creation.gridView.getAdapter().getItem(0));

    Intent view = shadow.getNextStartedActivity();
    assertEquals(saved[0].toString(), view.getStringExtra("image"));
    PRVTCHIUI_ViewImage viewImage = Robolectric.buildActivity(PRVTCHIUI_ViewImage.class, view).setup().get();
    shadow.clearNextStartedActivities();
    // The viewer was started with "Jarvis" set to "PRVTCHIUI_Create", so back only finishes it and
    // starts nothing.
    viewImage.back.performClick();
    assertNull(shadow.getNextStartedActivity());
  }
}
