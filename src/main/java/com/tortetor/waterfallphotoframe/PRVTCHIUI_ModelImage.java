/*
 * Pairs an image path string with an availability flag, both set by the constructor.
 */
package com.tortetor.waterfallphotoframe;

public class PRVTCHIUI_ModelImage {
  String path;
  Boolean isAvailable;

  public PRVTCHIUI_ModelImage(String path, Boolean isAvailable) {
    this.path = path;
    this.isAvailable = isAvailable;
  }
}
