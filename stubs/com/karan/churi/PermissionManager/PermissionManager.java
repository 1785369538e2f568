// Stand-in for the PermissionManager library (com.karan.churi), which no registry here serves.
// Only the members the app calls, written from its callers: it asks for the manifest's
// permissions that are not granted yet and tells the user which of them were refused.
package com.karan.churi.PermissionManager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;

public class PermissionManager {
  private static final int REQUEST_CODE = 1;
  private Activity activity;

  public void checkAndRequestPermissions(Activity activity) {
    this.activity = activity;
    ArrayList<String> missing = new ArrayList<String>();
    try {
      String[] declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
              PackageManager.GET_PERMISSIONS).requestedPermissions;
      for (String permission : declared) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          missing.add(permission);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      return;
    }
    if (!missing.isEmpty()) {
      activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }
  }

  public void checkResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return;
    }
    ArrayList<String> refused = new ArrayList<String>();
    for (int i = 0; i < grantResults.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        refused.add(permissions[i]);
      }
    }
    if (!refused.isEmpty()) {
      Toast.makeText(activity, "Permissions refused: " + refused, Toast.LENGTH_LONG).show();
    }
  }
}
