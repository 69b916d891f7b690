/*
 * Drives the circle and profile screens through Robolectric against the backend server inherited
 * from BackendTest. Each test registers and signs in a user, opens the main screen, clicks through
 * to a screen, and then checks both the views and the server's store. Helpers at the bottom type a
 * join code into six boxes, tap share buttons and read the intent inside the chooser, and fill in
 * the name dialog. Two content providers answer the image picker: one puts a file path in its DATA
 * column, the other gives only a display name, so the picture must be read as a stream. The static
 * field picked must be set before the picker result is delivered.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;

import com.bratedex.familysafety.activity.AddMemberToCircleActivity;
import com.bratedex.familysafety.activity.JoinCircleActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.ProfileAndCircleActivity;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * Joining a circle by code, inviting members, the profile screen and its list of circles (issue 8).
 */
@RunWith(RobolectricTestRunner.class)
public class CirclesProfileTest extends BackendTest {

    /**
     * Id of the user signed in by the current test. It is set at the start of each test and used
     * to look that user up in the server's store.
     */
    private String registerId;

    @Before
    public void grantPermissions() {
        // Granted before each test so that screens needing location and gallery access open with
        // those permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void joinsACircleByItsCode() throws Exception {
        // A different user owns the circle, so the signed-in user joins it as a new member rather
        // than already being in it.
        String code = createCircle(register("Owner"), "Family");
        registerId = signIn(register("Asha"));
        JoinCircleActivity join = open(openMain().get(), R.id.imgAdd, JoinCircleActivity.class);
        // Filling all six boxes is enough to submit the code. On success the activity finishes and
        // the store lists the user as a member.
        type(join, code);
        assertTrue(join.isFinishing());
        // The store's circles map is keyed by the join code that createCircle returned.
        assertNotNull(server.store().circles.get(code).member(registerId));
    }

    @Test
    public void aWrongCodeShowsItsError() throws Exception {
        registerId = signIn(register("Bina"));
        JoinCircleActivity join = open(openMain().get(), R.id.imgAdd, JoinCircleActivity.class);
        // No circle in this test has this six-character code, so the server refuses it. The error
        // dialog shows and the screen stays open.
        type(join, "QQQQQ9");
        assertEquals("Invalid code, please check it and try again.", dialogMessage());
        assertFalse(join.isFinishing());
    }

    @Test
    public void invitesByTheShareSheetAndWhatsApp() throws Exception {
        registerId = signIn(register("Ravi"));
        String code = createCircle(registerId, "Home");
        MainScreenActivity main = openMain().get();
        main.findViewById(R.id.imgAdd).performClick();
        idle();
        // The add button opens a sheet. Its invite entry starts the invite screen, which shows the
        // code of the signed-in user's only circle.
        ShadowDialog.getLatestDialog().findViewById(R.id.llInviteMembers).performClick();
        AddMemberToCircleActivity invite = started(main, AddMemberToCircleActivity.class);
        assertEquals(code, invite.txtCode.getText().toString());

        Intent share = shared(invite, R.id.llShare);
        // The share text ends with the code so the recipient can join with it. The WhatsApp button
        // goes through the same chooser but targets that app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("join my circle by using code " + code));
        assertEquals("com.whatsapp", shared(invite, R.id.imgWhatsapp).getPackage());
    }

    @Test
    public void changesThePictureAndTheName() throws Exception {
        registerId = signIn(register("Meera"));
        ActivityController<MainScreenActivity> main = openMain();
        ProfileAndCircleActivity profile = open(main.get(), R.id.llProfile, ProfileAndCircleActivity.class);
        assertEquals("Meera", profile.txtName.getText().toString());

        // Gallery's query returns this file's path. The four bytes written are the start of the
        // PNG signature.
        Gallery.picked = File.createTempFile("photo", ".png");
        Files.write(Gallery.picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Registered under the authority "media", so the picked uri below resolves to the Gallery
        // provider.
        Robolectric.setupContentProvider(Gallery.class, "media");
        profile.findViewById(R.id.cvProfile).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning RESULT_OK with a media uri acts as a gallery pick. After idle, the upload has
        // reached the server and the user's picture path lies under /uploads/.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();
        String picture = server.store().user(registerId).profilePicture;
        assertTrue(picture.contains("/uploads/"));

        editName(profile, "Meera Rao");
        idle();
        assertEquals("Meera Rao", server.store().user(registerId).fullName);
        // Saving the name must leave the uploaded picture untouched.
        assertEquals(picture, server.store().user(registerId).profilePicture);
        stopMainTimers();
        // Pausing and resuming makes the main screen show the name saved on the profile screen.
        main.pause().resume();
        assertEquals("Meera Rao", main.get().txtProfileName.getText().toString());
    }

    @Test
    public void aPictureFromADocumentProviderIsUploaded() throws Exception {
        registerId = signIn(register("Tara"));
        ProfileAndCircleActivity profile = open(openMain().get(), R.id.llProfile, ProfileAndCircleActivity.class);
        Uri picture = Uri.parse("content://documents/document/image%3A1");
        // Documents answers queries for this uri without a file path, so the picture must come
        // from the registered stream supplier.
        Robolectric.setupContentProvider(Documents.class, "documents");
        // each opener (the upload's copy and Glide's preview) reads its own stream
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        profile.findViewById(R.id.cvProfile).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
        assertTrue(server.store().user(registerId).profilePicture.contains("/uploads/"));
    }

    @Test
    public void anEmptyNameShowsItsToast() throws Exception {
        registerId = signIn(register("Kiran"));
        ProfileAndCircleActivity profile = open(openMain().get(), R.id.llProfile, ProfileAndCircleActivity.class);
        // An empty name keeps the dialog open, shows the toast, and leaves the stored name as it
        // was.
        AlertDialog dialog = editName(profile, "");
        assertEquals("Enter your name!!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("Kiran", server.store().user(registerId).fullName);
    }

    @Test
    public void aCircleOnTheProfileOpensItsSheet() throws Exception {
        registerId = signIn(register("Neha"));
        createCircle(registerId, "School");
        open(openMain().get(), R.id.llProfile, ProfileAndCircleActivity.class);
        // The controller is kept instead of the activity because recreate replaces the activity.
        // screen.get() is therefore called again after each step.
        ActivityController<?> screen = opened.get(opened.size() - 1);
        ((ProfileAndCircleActivity) screen.get()).recyclerCircle.getChildAt(0).performClick();
        idle();
        assertEquals("School", sheetCircleName((ProfileAndCircleActivity) screen.get()));
        // a rotation recreates the screen and the sheet on it
        screen.recreate();
        idle();
        assertEquals("School", sheetCircleName((ProfileAndCircleActivity) screen.get()));
    }

    private static String sheetCircleName(ProfileAndCircleActivity profile) {
        // Finds the sheet by the tag it was shown with. The cast fails if another fragment holds
        // that tag, and a missing sheet throws NullPointerException.
        DeleteBottomSheetDialog sheet = (DeleteBottomSheetDialog) profile.getSupportFragmentManager().findFragmentByTag("");
        TextView name = sheet.getDialog().findViewById(R.id.txtCircleName);
        return name.getText().toString();
    }

    /**
     * The gallery the picker answers from: one image, its file path in the DATA column.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Static so a test can set it before Robolectric creates the provider. query reads it on
         * every call and throws NullPointerException if it is unset.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets the same single row, whatever its uri, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reports PNG for any uri.
            return "image/png";
        }

        /**
         * Writes are not supported: nothing is stored, insert gives null, and delete and update
         * report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A document provider: no DATA column; the picture is read as a stream.
     */
    public static class Documents extends Gallery {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the display name is offered. Code that looks for the DATA column finds none and
            // must open the uri as a stream instead.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"photo.png"});
            return cursor;
        }
    }

    private static void type(JoinCircleActivity join, String code) {
        // The code must have at least six characters, one going into each box; a shorter code
        // throws StringIndexOutOfBoundsException. Idling only after the loop lets the screen react
        // to the complete code.
        EditText[] boxes = {join.edt1, join.edt2, join.edt3, join.edt4, join.edt5, join.edt6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        idle();
    }

    /**
     * Taps a share button and returns the intent its chooser carries.
     */
    private static Intent shared(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        idle();
        // The button must start a chooser. The intent it wraps is the one that carries the share
        // text or the target package.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static AlertDialog editName(ProfileAndCircleActivity profile, String name) {
        profile.findViewById(R.id.imgEdit).performClick();
        // The edit icon shows an alert dialog holding the name field. The dialog is returned so a
        // caller can check whether it is still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edtName)).setText(name);
        dialog.findViewById(R.id.btnOk).performClick();
        return dialog;
    }
}
