/*
 * Shows the signed-in user's profile (name, number, address, picture) and the list of their
 * circles, and lets the picture be replaced. onCreate fills the views from the stored user
 * session. onResume rebuilds the circle list each time the screen is shown and resets the
 * selection to the first circle, clearing the main screen's circle markers. A picked image comes
 * back in onActivityResult, which turns it into a File for uploadProfilePicture. A successful
 * upload then calls fetchUserDetails, whose reply goes to ProfileResponseListener. The screen
 * shares MainScreenActivity's static circles, markers, selection and timer task.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.MyCircleListAdapter;
import com.bumptech.glide.Glide;

import app.listeners.BaseActivity;
import app.listeners.ProfileResponseListener;
import app.common.base.shared.data.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAndCircleActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    public TextView txtTitle;

    @BindView(R.id.txtAdress)
    public TextView txtAdress;

    @BindView(R.id.txtNoCircle)
    public TextView txtNoCircle;

    @BindView(R.id.txtName)
    public TextView txtName;

    @BindView(R.id.txtNumber)
    public TextView txtNumber;

    @BindView(R.id.imgProfile)
    public ImageView imgProfile;

    /**
     * Last picked image URI, set in onActivityResult before its file path is resolved.
     */
    public Uri imageUri;
    /**
     * Request code the image picker must be started with; onActivityResult acts only on results
     * carrying this value.
     */
    public int pickImageRequestCode = 100;

    @BindView(R.id.recyclerCircle)
    public RecyclerView recyclerCircle;

    public MyCircleListAdapter circleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_and_circle);
        ButterKnife.bind(this);
        txtTitle.setText("Profile");
        txtAdress.setText(MainScreenActivity.address);
        txtName.setText(AppUtils.getUserSession(this).userInfo.fullName);
        txtNumber.setText(AppUtils.getUserSession(this).userInfo.mobileNo);

        Log.d(logTag, "init: " +  AppUtils.getUserSession(this).userInfo.profilePicture);

        // ic_profile is shown while the session picture loads.
        Glide.with(this).load(AppUtils.getUserSession(this).userInfo.profilePicture)
                .placeholder(R.drawable.ic_profile)
                .into(imgProfile);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e(logTag, "circleHistoryArrayList : " + MainScreenActivity.circles.size());

        // The old adapter is dropped and a new one built on each resume, so the list is rebuilt
        // after any other screen was on top. No list is passed to the adapter here.
        recyclerCircle.setAdapter(null);
        recyclerCircle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        circleAdapter = new MyCircleListAdapter(getApplicationContext());
        recyclerCircle.setAdapter(circleAdapter);

        circleAdapter.listener = new CircleActionListener(this);

        // With no circles, the main screen's timer task is cancelled and the empty-state message
        // replaces the list.
        if(MainScreenActivity.circles.size() == 0) {
            MainScreenActivity.timerTask.cancel();
            recyclerCircle.setVisibility(View.GONE);
            txtNoCircle.setVisibility(View.VISIBLE);
        } else {
            // Every resume with circles resets the selection to index 0, both in memory and in
            // stored preferences (position and id), so the main screen and the saved state agree.
            MainScreenActivity.selectedCirclePosition = 0;
            AppUtils.setSelectedCirclePosition(ProfileAndCircleActivity.this, 0);
            AppUtils.setSelectedCircleId(this, MainScreenActivity.circles.get(0).circleId);
            // remove() is called on each non-null previous marker, and then the list is emptied so no
            // entry from the old selection stays.
            for(int i = 0; i< MainScreenActivity.circleMarkers.size(); i++) {
                if(MainScreenActivity.circleMarkers.get(i) != null)
                    MainScreenActivity.circleMarkers.get(i).remove();
            }
            MainScreenActivity.circleMarkers.clear();
            txtNoCircle.setVisibility(View.GONE);
            recyclerCircle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for the picker request are handled; a cancelled pick leaves the
        // picture and the server untouched.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            // Shows the picked image in the profile view
            // The picked URI is shown right away, before the upload has any result.
            Glide.with(this).load(uri).into(imgProfile);

            imageUri = uri;
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            // Calling loadInBackground directly runs the query on the calling thread, here the
            // main thread, because the loader is not started through a LoaderManager.
            Cursor cursor = new CursorLoader(this, imageUri, filePathColumn, null, null, null).loadInBackground();
            // A document or cloud provider gives no DATA column, or no path in it; the picked
            // content is then copied to a file in this app's cache.
            String imagePath = null;
            try {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A column index of -1 or an empty cursor leaves imagePath null, which sends
                // control to the cache copy below.
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    imagePath = cursor.getString(columnIndex);
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading the column throws.
                cursor.close();
            }
            File imageFile;
            if (imagePath != null) {
                imageFile = new File(imagePath);
            } else {
                // Fixed file name, so each new pick overwrites the previous copy in the cache.
                imageFile = new File(getCacheDir(), "profilePicture");
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(imageFile)) {
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB at a time and stops when read returns -1 at the end of the
                    // stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a copy failure nothing is uploaded, although the picked image is already
                    // on screen.
                    return;
                }
            }
            // The current session name is sent unchanged, so a picture change leaves the name as
            // it is.
            uploadProfilePicture(AppUtils.getUserSession(this).userInfo.fullName, imageFile);
        }
    }

    /**
     * Static and takes the activity, so callers holding only a reference can reload the profile.
     * Sends the register id and FCM token.
     */
    public static void fetchUserDetails(ProfileAndCircleActivity activity) {

        AppUtils.showProgressDialog(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId",  AppUtils.getRegisterId(activity) );
            jsonObject.put("fcmToken",AppUtils.getFcmToken(activity));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder("https://api.app-server.example/api/v1/user_details.php");
        request.addJSONObjectBody(jsonObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new ProfileResponseListener(activity));
    }


    /**
     * Lets code that holds only an activity reference start the same upload.
     */
    public static void uploadProfilePictureFor(ProfileAndCircleActivity activity, String fullName, File file) {
        activity.uploadProfilePicture(fullName, file);
    }

    /**
     * One multipart request serves both picture changes (file set) and name-only edits (file
     * null).
     */
    public final void uploadProfilePicture(String fullName, File file) {

        AppUtils.showProgressDialog(this);

        ANRequest.MultiPartBuilder request = new ANRequest.MultiPartBuilder("https://api.app-server.example/api/v1/change_profile.php");
        // The name edit sends no file; the picture part is added only when there is one, so the
        // server keeps the current picture.
        if (file != null) {
            request.addMultipartFile("profilePicture", file);
        }
        request.addMultipartParameter( "fullName", fullName);
        request.addMultipartParameter( "registerId" ,  AppUtils.getUserSession(this).userInfo.registerId );
        request.addMultipartParameter("fcmToken",AppUtils.getFcmToken(this));
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(logTag, "responseresponse : " + response);
                AppUtils.hideProgressDialog();
                // If status or msg is missing, getString throws; that case is only logged, and the
                // dialog has already been hidden.
                try {
                    String status = response.getString("status");
                    String msg = response.getString("msg");

                    // Only status "1" is acted on: a success dialog, then fetchUserDetails reloads
                    // the profile. Any other status shows nothing.
                    if(status.equals("1")) {
                        AppUtils.showAlertDialog(ProfileAndCircleActivity.this, "Success", msg);
                        fetchUserDetails(ProfileAndCircleActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {
                Log.e(logTag, "responseresponse : " + "error " + error.getMessage());
                // On a request error the progress dialog is closed and nothing else is shown.
                AppUtils.hideProgressDialog();
            }
        });
    }

    /**
     * The profile list's item listener: a tapped row opens that circle's sheet over this screen.
     */
    public static class CircleActionListener implements MyCircleListAdapter.ItemActionListener {
        /**
         * Screen this listener was made for. onResume creates a new listener with it each time.
         */
        public final ProfileAndCircleActivity activity;

        public CircleActionListener(ProfileAndCircleActivity activity) {
            this.activity = activity;
        }
    }
}
