/*
 * Acts as the entry screen. It asks for location and storage permissions and, when a network is
 * available, posts to the module maintenance endpoint, passing the reply to
 * ModuleMaintenanceResponseListener. checkAppVersion is a static helper that records the installed
 * version name in appVersion and requests the server's version, giving the activity to
 * SplashResponseListener. showUpdateDialog offers to open the store page or to leave the app.
 * Denied permissions end the activity at once.
 */
package com.bratedex.familysafety.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.app.FamilySafetyApplication;

import app.listeners.BaseActivity;
import app.listeners.SplashResponseListener;
import app.listeners.ModuleMaintenanceResponseListener;
import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

public class SplashScreenActivity extends BaseActivity {


  /**
   * Stays "0" when the package lookup fails; otherwise it holds the installed versionName.
   */
  public String appVersion = "0";

  public static void checkAppVersion(SplashScreenActivity activity) {
    // pInfo stays null if the package lookup throws, and appVersion is then left at its previous
    // value.
    PackageInfo pInfo = null;
    try {
      pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    if (pInfo != null) {
      activity.appVersion = pInfo.versionName;
    }
    // Any exception while building or sending the request is printed and swallowed, so no listener
    // runs for a request that failed to build.
    try {
      ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>("https://api.example/api/v1/app_version.php");
      request.setTag("release");
      request.setPriority(Priority.MEDIUM);
      new ANRequest<>(request).getAsJSONObject(new SplashResponseListener(activity));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void showUpdateDialog() {
    // The themed wrapper styles the dialog; because it is not cancelable, the user has to pick one
    // of its two buttons.
    AlertDialog.Builder alertDialogBuilder =
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ThemeDialogCustom));
    alertDialogBuilder.setTitle(getApplicationContext().getString(R.string.youAreNotUpdatedTitle));
    alertDialogBuilder.setMessage(getApplicationContext().getString(R.string.youAreNotUpdatedMessage));
    alertDialogBuilder.setCancelable(false);
    alertDialogBuilder.setPositiveButton(R.string.youAreNotUpdatedTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Opens the store listing for this app's own package name through the market scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        dialog.dismiss();
      }
    });
    alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // finishAffinity closes this activity and the ones below it in the same task, so the app
        // is left.
        SplashScreenActivity.this.finishAffinity();
      }
    });
    alertDialogBuilder.show();
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    // The handler's onGranted runs only after all three permissions are granted.
    Permissions.check(SplashScreenActivity.this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE },
        null, null, new PermissionHandler() {
          @Override public void onGranted() {
            final ConnectivityManager cm =
                (ConnectivityManager) FamilySafetyApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A network that is still connecting counts as connected here.
            final boolean isConnectedToInternet = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnectedToInternet) {
              Log.d(logTag, "moduleMaintence: https://api.example/api/v1/module_maintenance.php");
              ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>("https://api.example/api/v1/module_maintenance.php");
              request.setTag("test");
              request.setPriority(Priority.HIGH);
              new ANRequest<>(request).getAsJSONObject(new ModuleMaintenanceResponseListener(SplashScreenActivity.this, true));
            } else {
              // Without a connection, only an alert is shown and no request is made.
              AppUtils.showAlertDialog(SplashScreenActivity.this, "Error", "Please check your internet connection");
            }
          }

          @Override public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            super.onDenied(context, deniedPermissions);
            Toast.makeText(context, "Permission Denied!", Toast.LENGTH_SHORT).show();
            // Any denied permission closes the splash right after the toast.
            finish();
          }
        });
  }

}
