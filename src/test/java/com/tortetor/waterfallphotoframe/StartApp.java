package com.tortetor.waterfallphotoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app under Robolectric, its host, as Android does from the launcher, and prints its first screen.
// Not part of the test run (its name has no Test): mvn -B -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The launcher activity declared in the manifest; a manifest without one gives null here and
    // fails on the next line.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws ClassCastException if the launcher class is not an Activity.
    Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup runs create through resume, so the printed views already have sizes.
    Activity activity = Robolectric.buildActivity(main, launch).setup().get();
    System.out.println(context.getString(R.string.app_name) + ": " + main.getSimpleName());
    print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
  }

  void print(View view, String indent) {
    // Views without an id are not printed, but their children still are; getResourceEntryName
    // would throw for NO_ID.
    if (view.getId() != View.NO_ID) {
      // One line per view, e.g. "ImageView back 90x90 clickable".
      System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId())
              + " " + view.getWidth() + "x" + view.getHeight() + (view.hasOnClickListeners() ? " clickable" : ""));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
