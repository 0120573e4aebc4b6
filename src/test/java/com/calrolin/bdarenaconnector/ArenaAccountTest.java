/*
 * Drives the console activity's Me tab through Robolectric the way a user would, against a local
 * GameServer whose ports are given to ArenaConfig before the connector is initialized. Helpers
 * find views by resource-id name, either in the console window or in a DialogFragment's dialog
 * window. After a click they idle the main looper so posted work runs, and alert() reads the next
 * alert's texts and closes it, so each test alternates between acting and asserting on visible
 * text. Photos are one-colour PNGs written to files and handed back as activity results. Their
 * colour is read back from the centre pixel of the Me tab's view or of the avatar the server
 * returns.
 */
package com.calrolin.bdarenaconnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.calrolin.bdarenaconnector.adv.ArenaConfig;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.modules.account.ProfileEditFragment;
import com.calrolin.bdarenaconnector.modules.account.RegistrationFragment;
import com.calrolin.bdarenaconnector.ui.BDCircleImageView;

import gameserver.GameServer;

import it.talsarex.myfantacalcio.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

/**
 * ARENA-3 to ARENA-6: the account in the console's Me tab, as a user goes through its screens,
 * against the game server's stand-in; and the alert that each form shows for a refusal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaAccountTest {

    /**
     * Read once when the class loads. register() passes YEAR - 36 as the birth year, so a
     * registered player shows as 36 years old, and age pickers are given YEAR minus the wanted
     * age.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Fully opaque, so a PNG of it decodes back to the same int and the photo checks can compare
     * centre pixels with equality.
     */
    private static final int GREEN = 0xff00aa00;

    private GameServer server;
    private ArenaConnector arena;
    private ActivityController<BDArenaConsoleActivity> controller;
    private BDArenaConsoleActivity console;

    @Before
    public void startSession() throws Exception {
        // Runs before initialize() so that each test starts without the connector the previous
        // test left behind.
        ArenaSessionTest.forgetConnector();
        server = GameServer.fromProject();
        server.start();
        // Must come before initialize(): the connector reaches this test's server only through the
        // HTTP, leaderboards and adv ports set here.
        ArenaConfig.setServiceAddress(GameServer.HOST, server.httpPort(), server.leaderboardsPort(), server.advPort());
        arena = ArenaConnector.initialize(RuntimeEnvironment.getApplication(), "test-app-key", true);
        arena.stop();
        // Waits up to 60 seconds for getUser() to be non-null, so every test starts with a user
        // known to the connector; tests that need a logged-in player call register() after this.
        ArenaExample.idleUntil(() -> arena.getUser() != null, 60);
    }

    @After
    public void stopServer() throws Exception {
        // The server stops first and the connector is forgotten after it, so the next test's setup
        // sees neither.
        server.stop();
        ArenaSessionTest.forgetConnector();
    }

    @Test
    public void logInAndOutFromTheMeTab() throws Exception {
        // Registering through the facade leaves the player logged in, so the console opens on the
        // logged-in tab; birth year YEAR - 36 and male=false give the "36 years old, Female" line.
        register("anna@example.org", "Anna", "secret1", false, null);
        open();
        assertTrue(screen().contains("Anna\n36 years old, Female\nLog out\nEdit profile"));

        // While a player is logged in, this button logs out; the wait ends when the tab offers Log
        // in and Register.
        click(console, "log_in_out_button");
        ArenaExample.idleUntil(() -> screen().contains("Log in\nRegister"), 20);
        assertFalse(arena.isLoggedIn());

        // Once logged out, the same button opens the login dialog fragment tagged DIALOG_LOGIN.
        click(console, "log_in_out_button");
        DialogFragment login = dialog("DIALOG_LOGIN");
        type(login, "emailEditText", "anna@example.org");
        type(login, "passwordEditText", "wrong1");
        click(login, "submitButton");
        // alert() also presses Close, and the dialog is then looked up again by its tag to check
        // that the typed e-mail is kept.
        assertEquals("Could not log in\nWrong email or password.\nClose\n", alert());
        // its close button gives the dialog again, with the e-mail
        login = dialog("DIALOG_LOGIN");
        assertEquals("anna@example.org", ((EditText) find(login, "emailEditText")).getText().toString());
        type(login, "passwordEditText", "secret1");
        click(login, "submitButton");
        ArenaExample.idleUntil(() -> screen().contains("Log out"), 20);

        assertTrue(arena.isLoggedIn());
        assertTrue(screen().contains("Anna\n36 years old, Female\nLog out\nEdit profile"));
        // progressDialog is a static field on the activity; after the round trip it must have been
        // dismissed.
        assertFalse(BDArenaConsoleActivity.progressDialog.isShowing());
    }

    @Test
    public void aLogoutWithoutTheServerShowsItsAlertAndEndsTheWait() throws Exception {
        register("anna@example.org", "Anna", "secret1", false, null);
        open();
        // Stopping the server after the console is open makes the logout request fail: the alert
        // names the lost connection, the player stays logged in and the wait dialog is closed.
        server.stop();
        click(console, "log_in_out_button");

        assertEquals("Could not log out\nNo connection to the game service.\nClose\n", alert());
        assertFalse(BDArenaConsoleActivity.progressDialog.isShowing());
        assertTrue(arena.isLoggedIn());
    }

    /** As after the device turned: the dialog comes back with the console and still answers the Me tab. */
    @Test
    public void theLoginDialogOutlivesTheConsolesRecreation() throws Exception {
        // No player is registered here, so the button opens the login dialog straight away.
        open();
        click(console, "log_in_out_button");
        type(dialog("DIALOG_LOGIN"), "emailEditText", "nobody@example.org");
        // recreate() destroys and rebuilds the activity, so console is fetched again and the
        // dialog is found by its tag in the new fragment manager.
        controller.recreate();
        console = controller.get();

        DialogFragment login = dialog("DIALOG_LOGIN");
        assertTrue(login.getDialog().isShowing());
        type(login, "passwordEditText", "wrong1");
        click(login, "submitButton");
        assertEquals("Could not log in\nWrong email or password.\nClose\n", alert());
    }

    @Test
    public void resetThePasswordFromTheLoginDialog() throws Exception {
        register("anna@example.org", "Anna", "secret1", false, null);
        logOut();
        open();

        // Each row pairs an e-mail with the alert it should produce: the registered address gets
        // the sent message, an unknown one the refusal; the login and reset dialogs are opened
        // anew for each row.
        for (String[] reset : new String[][] {
                {"anna@example.org", "Email sent\nWe have sent you an email to reset your password.\nClose\n"},
                {"nobody@example.org", "Could not reset the password\nPlayer not found\nClose\n"}}) {
            click(console, "log_in_out_button");
            click(dialog("DIALOG_LOGIN"), "dialogForgotPassLabel");
            DialogFragment dialog = dialog("DIALOG_RESET_PASS");
            type(dialog, "emailEditText", reset[0]);
            click(dialog, "submitButton");
            assertEquals(reset[1], alert());
        }
    }

    @Test
    public void registerWithTheForm() throws Exception {
        open();
        // Logged out, the Me tab's second button leads to the registration form.
        openForm(RegistrationFragment.class);
        type(console, "emailEditText", "bea@example.org");
        type(console, "nicknameEditText", "Bea");
        type(console, "passwordEditText", "secret1");
        type(console, "retypePasswordEditText", "secret1");
        click(console, "ageButton");
        // Age is picked in two steps, a range and then an entry within it; null takes the first
        // entry, and the screen then reads "Age: 35", the lowest age of the 35 - 54 range.
        pick("DIALOG_AGE_RANGE", "35 - 54");
        pick("DIALOG_AGE", null);
        click(console, "genderButton");
        pick("DIALOG_GENDER", "Female");
        assertTrue(screen().contains("Age: 35\nFemale"));
        // Option 1 takes the gallery path in choosePhoto().
        choosePhoto(1, GREEN);
        click(console, "register_policy_text");
        // The policy text starts a view of the English privacy URL; getNextStartedActivity only
        // reads the intent, it does not run the activity.
        assertEquals(Uri.parse(ArenaConfig.getPrivacyUrl("en")), shadowOf(console).getNextStartedActivity().getData());

        // A successful registration takes the tab back to its logged-in view, which the wait below
        // looks for.
        save();
        ArenaExample.idleUntil(() -> screen().contains("Log out"), 20);

        assertTrue(arena.isLoggedIn());
        assertTrue(screen().contains("Bea\n35 years old, Female\nLog out\nEdit profile"));
        // The photo view can change after the tab appears, so its colour is polled before it is
        // asserted; avatarColor() then checks the image the server stored.
        ArenaExample.idleUntil(() -> photoColor() == GREEN, 10);
        assertEquals(GREEN, photoColor());
        assertEquals(GREEN, avatarColor());
        assertFalse(BDArenaConsoleActivity.progressDialog.isShowing());
    }

    @Test
    public void theRegistrationFormAlertsAWrongFieldAndTheServersRefusal() throws Exception {
        register("anna@example.org", "Anna", "secret1", false, null);
        logOut();
        open();
        openForm(RegistrationFragment.class);

        // each field in turn, wrong and then right
        String[][] fields = {
                {"emailEditText", "anna", "Invalid information\nThe email address is not valid.\nClose\n", "anna@example.org"},
                {"nicknameEditText", "", "Invalid information\nPlease enter a nickname.\nClose\n", "Bea"},
                {"passwordEditText", "", "Invalid information\nPlease enter a password.\nClose\n", "abc"},
                {"passwordEditText", "abc", "Password too short\nThe password must have at least 6 characters.\nClose\n", "secret1"},
                {"retypePasswordEditText", "secret", "The passwords do not match.\nClose\n", "secret1"}};
        for (String[] field : fields) {
            type(console, field[0], field[1]);
            save();
            assertEquals(field[2], alert());
            type(console, field[0], field[3]);
        }
        // With all text fields right, gender is checked before age.
        save();
        assertEquals("Invalid information\nPlease select your gender.\nClose\n", alert());
        click(console, "genderButton");
        pick("DIALOG_GENDER", "Male");
        save();
        assertEquals("Invalid information\nPlease select your age.\nClose\n", alert());
        click(console, "ageButton");
        pick("DIALOG_AGE_RANGE", "55 and over");
        // YEAR - 55 is the birth year that makes the player 55, the lowest age of the "55 and
        // over" range.
        pick("DIALOG_AGE", String.valueOf(YEAR - 55));

        // The form now passes its own checks, so the refusal comes from the server, because Anna's
        // address was registered above; the player stays logged out and the registration form
        // stays on screen.
        save();
        assertEquals("Could not register\nThis email address is already in use.\nClose\n", alert());
        assertFalse(arena.isLoggedIn());
        assertTrue(ArenaSessionTest.shown(console) instanceof RegistrationFragment);
        assertFalse(BDArenaConsoleActivity.progressDialog.isShowing());
    }

    @Test
    public void editTheProfile() throws Exception {
        register("anna@example.org", "Anna", "secret1", false, null);
        open();
        // While logged in, the same second button leads to the edit form instead.
        openForm(ProfileEditFragment.class);
        type(console, "nicknameEditText", "Annie");
        click(console, "ageButton");
        pick("DIALOG_AGE_RANGE", "55 and over");
        pick("DIALOG_AGE", null);
        click(console, "genderButton");
        pick("DIALOG_GENDER", "Male");
        // The password fields are filled only after this button is pressed.
        click(console, "changePasswordButton");
        type(console, "passwordEditText", "secret2");
        type(console, "retypePasswordEditText", "secret2");
        choosePhoto(0, GREEN);

        // With a new password set, save first asks for the old one in DIALOG_PASSWORD; a wrong one
        // gives the alert and leaves the form, so save() is pressed again.
        save();
        type(dialog("DIALOG_PASSWORD"), "oldPasswordEditText", "wrong1");
        click(dialog("DIALOG_PASSWORD"), "okButton");
        assertEquals("Could not save the profile\nThe old password is wrong.\nClose\n", alert());
        save();
        type(dialog("DIALOG_PASSWORD"), "oldPasswordEditText", "secret1");
        click(dialog("DIALOG_PASSWORD"), "okButton");
        ArenaExample.idleUntil(() -> screen().contains("Log out"), 20);

        // "55 years old" comes from taking the first entry of "55 and over" with null.
        assertTrue(screen().contains("Annie\n55 years old, Male\nLog out\nEdit profile"));
        ArenaExample.idleUntil(() -> photoColor() == GREEN, 10);
        assertEquals(GREEN, photoColor());
        assertEquals(GREEN, avatarColor());
        // the next login, with the new password, gives the new nickname
        logOut();
        // Logs in again with the e-mail and the new password; the nickname then comes from the
        // server, showing that the edit was stored.
        arena.trackEvent("anna@example.org", "secret2");
        ArenaExample.idleUntil(() -> arena.isLoggedIn(), 20);
        assertEquals("Annie", arena.getUser().getNickname());
    }

    /** As after the device turned: the year picked before still goes with the save. */
    @Test
    public void theEditFormKeepsItsChoicesWhenTheConsoleIsRecreated() throws Exception {
        register("anna@example.org", "Anna", "secret1", false, null);
        open();
        openForm(ProfileEditFragment.class);
        click(console, "ageButton");
        pick("DIALOG_AGE_RANGE", "15 - 34");
        // YEAR - 20 picks the year that makes the player 20. After recreate() the form still shows
        // it and the save sends it, while the gender stays Female from register().
        pick("DIALOG_AGE", String.valueOf(YEAR - 20));
        controller.recreate();
        console = controller.get();

        assertTrue(screen().contains("Age: 20"));
        save();
        ArenaExample.idleUntil(() -> screen().contains("Log out"), 20);
        assertTrue(screen().contains("Anna\n20 years old, Female"));
    }

    @Test
    public void deletingThePhotoInTheEditFormRemovesTheAvatar() throws Exception {
        // Registered with a green photo so that there is an avatar to remove.
        register("anna@example.org", "Anna", "secret1", false, png(GREEN));
        open();
        ArenaExample.idleUntil(() -> photoColor() == GREEN, 10);
        openForm(ProfileEditFragment.class);
        click(console, "photoContainer");
        // Item 2 of the photo options removes the photo; choosePhoto() uses 0 and 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        save();
        ArenaExample.idleUntil(() -> screen().contains("Log out"), 20);

        // After the removal the server's record has an empty thumb URL and the tab no longer shows
        // green.
        assertEquals("", arena.getUser().getAvatarImageThumb());
        assertNotEquals(GREEN, photoColor());
    }

    /** A photo view given its own default image shows that one while its photo loads. */
    @Test
    public void aLoadingPhotoShowsTheDefaultImageOfItsView() throws Exception {
        open();
        // Built off screen with the achievement drawable as its default image; earned is that
        // image's centre colour before any load.
        BDCircleImageView view = new BDCircleImageView(console);
        view.setDefaultImage(console.getResources().getIdentifier(
                "bdarenaconnector_console_achievement_icon_earned", "drawable", console.getPackageName()));
        ImageView photo = (ImageView) view.findViewById(console.getResources().getIdentifier("photoImageView", "id", console.getPackageName()));
        int earned = centre(((BitmapDrawable) photo.getDrawable()).getBitmap());
        // Points at an avatar path on the HTTP port; right after the call the view still shows its
        // own default and not the Me tab's photo.
        view.loadPhoto("http://" + GameServer.HOST + ":" + server.httpPort() + "/avatars/nobody", 40, 40);

        assertNotEquals(photoColor(), earned);
        assertEquals(earned, centre(((BitmapDrawable) photo.getDrawable()).getBitmap()));
    }

    // ---- the user's part

    /** Registers the device's player through the facade, as a host app may. */
    private void register(String email, String nickname, String password, boolean male, byte[] photo) throws Exception {
        // Birth year YEAR - 36 makes every registered player 36, male=false gives Female, and a
        // null photo registers without an avatar.
        arena.submitRecord(email, nickname, password, YEAR - 36, male, photo);
        ArenaExample.idleUntil(() -> arena.isLoggedIn(), 20);
    }

    private void logOut() throws Exception {
        arena.logout();
        // Waits up to 20 seconds for the connector to report the player logged out.
        ArenaExample.idleUntil(() -> !arena.isLoggedIn(), 20);
    }

    private void open() {
        // setup() takes the activity through create, start, resume and visible, so the Me tab is
        // drawn before a test reads it.
        controller = Robolectric.buildActivity(BDArenaConsoleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BDArenaConsoleActivity.class)).setup();
        console = controller.get();
    }

    /** The Me tab's second button fades into the registration or the edit form. */
    private void openForm(Class<?> form) throws Exception {
        click(console, "register_button");
        // The form arrives after a transition, so the test idles for up to 5 seconds until the
        // shown fragment has the requested class; the assert then fails if it never arrived.
        ArenaExample.idleUntil(() -> form.isInstance(ArenaSessionTest.shown(console)), 5);
        assertTrue(form.isInstance(ArenaSessionTest.shown(console)));
    }

    private String screen() {
        return ArenaSessionTest.screenText(console);
    }

    private View find(Object where, String id) {
        // A DialogFragment's views live in its dialog's window, not the activity's, so the search
        // root depends on where; ids are resolved by name at run time in the console's package,
        // and getIdentifier returns 0 for a name it does not know.
        View root = where instanceof DialogFragment ? ((DialogFragment) where).getDialog().getWindow().getDecorView()
                : console.getWindow().getDecorView();
        return root.findViewById(console.getResources().getIdentifier(id, "id", console.getPackageName()));
    }

    private void click(Object where, String id) {
        find(where, id).performClick();
        // Idling runs what the click posted, such as fragment transactions and dialog shows,
        // before the test's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top bar's right button: a form's Save. */
    private void save() {
        console.getRightButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(Object where, String id, String text) {
        ((EditText) find(where, id)).setText(text);
    }

    private DialogFragment dialog(String tag) {
        DialogFragment dialog = (DialogFragment) console.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails with the tag in the message when no fragment holds it.
        assertNotNull("no dialog " + tag, dialog);
        return dialog;
    }

    /** The item of a picker; null for its first. */
    private void pick(String tag, String item) {
        ListView list = (ListView) find(dialog(tag), "listView");
        for (int i = 0; i < list.getCount(); i++) {
            // Items print as maps, "{item=...}", so the label is matched through toString(); null
            // takes position 0.
            if (item == null || list.getItemAtPosition(i).toString().equals("{item=" + item + "}")) {
                // Fires the list's item listener with no item view; the idle lets the picker close
                // or the next picker open.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no item matches, for example a label outside the current range.
        throw new AssertionError(item + " is not in " + tag);
    }

    /** The texts of the alert that the console shows next; then its close button. */
    private String alert() throws InterruptedException {
        // progressDialog is an AlertDialog too, so the wait ends only on a latest dialog other
        // than it, for up to 20 seconds.
        ArenaExample.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != BDArenaConsoleActivity.progressDialog, 20);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no alert", alert != null && alert.isShowing());
        // The dialog's visible texts, each followed by a newline, give strings such as
        // "title\nmessage\nClose\n".
        String text = AppRunner.texts(alert.getWindow().getDecorView());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clears the latest-dialog record, so the next alert() waits for a new dialog instead of
        // finding this one again.
        ShadowAlertDialog.reset();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** A photo of one colour, through the form's photo options: 0 from the camera, 1 from the gallery. */
    private void choosePhoto(int option, int color) throws Exception {
        // the platform registers a camera's file with the device's media store
        Robolectric.setupContentProvider(MediaStore.class, android.provider.MediaStore.AUTHORITY);
        click(console, "photoContainer");
        // Item 0 or 1 of the photo options. The console starts an activity for a result, and the
        // test catches that request instead of running it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        ShadowActivity.IntentForResult asked = shadowOf(console).getNextStartedActivityForResult();
        assertNotNull("no photo asked for", asked);
        // The gallery path writes to a file in the cache folder; the camera path must write where
        // the request's "output" extra points, so its folders are created first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        if (option == 0) {
            file = new File(((Uri) asked.intent.getParcelableExtra("output")).getPath());
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(color));
        }
        // Both options get the file's URI as result data, and the form then reads the PNG from it.
        shadowOf(console).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Clears the options dialog, so a later alert() or photo choice does not find it.
        ShadowAlertDialog.reset();
    }

    /** The device's media store, as far as a camera's file needs it: the file is its own entry. */
    public static class MediaStore extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only call() is served; queries and changes return null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static byte[] png(int color) {
        // 40x40 ARGB_8888 filled with one colour. PNG is lossless, so the quality of 100 has no
        // effect and every pixel decodes back to color.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The colour in the middle of the Me tab's photo. */
    private int photoColor() {
        ImageView photo = (ImageView) find(console, "photoImageView");
        // Casts to BitmapDrawable, so a drawable of another kind makes this throw instead of
        // returning a colour.
        return centre(((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    private static int centre(Bitmap bitmap) {
        // For a 40x40 bitmap this reads the pixel at (20, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour in the middle of the avatar that the server keeps for the player. */
    private int avatarColor() throws Exception {
        // The thumb URL comes from the user record the server sent; the image is fetched over HTTP
        // and its centre pixel read like photoColor().
        try (InputStream in = new URL(arena.getUser().getAvatarImageThumb()).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }
}
