/*
 * Checks PRVTCHIUI_MyCreation against the "PhotoFrame" folder in external storage. With a text
 * file and one JPEG there, only the JPEG is listed. Tapping it finishes the list and opens
 * PRVTCHIUI_ViewImage tagged "PRVTCHIUI_MyCreation", and that viewer's back click starts the list
 * again. With nothing saved, the screen shows a toast instead.
 */
package com.tortetor.waterfallphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
  @Test
  public void listsSavedPicturesAndViewImageGoesBackToThem() throws Exception {
    File folder = new File(Environment.getExternalStorageDirectory(), "PhotoFrame");
    folder.mkdirs();
    // An empty non-image file that must not be counted, so the grid holds one entry, not two.
    new FileOutputStream(new File(folder, "notes.txt")).close();
    File saved = new File(folder, "1.jpg");
    FileOutputStream out = new FileOutputStream(saved);
    Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
    out.close();

    PRVTCHIUI_MyCreation creation = Robolectric.buildActivity(PRVTCHIUI_MyCreation.class).setup().get();
    assertEquals(1, creation.gridView.getAdapter().getCount());
    creation.gridView.performItemClick(null, 0, 0);
    assertTrue(creation.isFinishing());
    Intent view = shadowOf(creation).getNextStartedActivity();
    // The extra carries the file's plain path string, as File.toString gives it.
    assertEquals(saved.toString(), view.getStringExtra("image"));
    assertEquals("PRVTCHIUI_MyCreation", view.getStringExtra("Jarvis"));

    PRVTCHIUI_ViewImage viewImage = Robolectric.buildActivity(PRVTCHIUI_ViewImage.class, view).setup().get();
    // A non-null drawable shows the path from the extra could be loaded.
    assertNotNull(viewImage.image.getDrawable());
    viewImage.back.performClick();
    // Back both finishes the viewer and starts the list screen afresh.
    assertTrue(viewImage.isFinishing());
    assertEquals(PRVTCHIUI_MyCreation.class.getName(),
            shadowOf(viewImage).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void toastsWhenNothingWasSaved() {
    // This test writes no files, so the screen must report an empty collection by toast.
    Robolectric.buildActivity(PRVTCHIUI_MyCreation.class).setup();
    assertEquals("No collection exists!!", ShadowToast.getTextOfLatestToast());
  }
}
