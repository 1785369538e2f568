/*
 * Static holder for one bitmap, read by PRVTCHIUI_Create when a sticker result arrives.
 */
package com.tortetor.waterfallphotoframe;

import android.graphics.Bitmap;

public class PRVTCHIUI_Utils {
  public static Bitmap bmp;
}
