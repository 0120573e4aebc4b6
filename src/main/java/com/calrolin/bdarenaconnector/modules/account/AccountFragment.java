/*
 * Shows the current player's nickname, an age and gender line and an avatar, and switches two
 * buttons between login/register and logout/edit-profile. Every layout, id, string, dimen and
 * drawable is looked up by name with getIdentifier and the activity's package name, so the host
 * app must provide resources with those names. onActivityCreated registers a LoginCallback with
 * ArenaConnector and onDestroyView removes it. That callback reacts to session events by calling
 * updateProfile, showLoggedOut or showMessageDialog here. The animating flag is shared with
 * AnimationEndListener, and username is shared with LoginCallback and LoginDialogListener.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.ui.BDCircleImageView;
import com.calrolin.bdarenaconnector.ui.dialog.LoginDialogFragment;
import com.calrolin.bdarenaconnector.ui.dialog.LoginListener;
import com.calrolin.bdarenaconnector.ui.dialog.ResetPasswordDialogFragment;
import com.calrolin.bdarenaconnector.ui.dialog.ResetPasswordListener;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

/**
 * Account fragment. Manages user login, logout and password reset.
 *
 */
public class AccountFragment extends Fragment implements View.OnClickListener, LoginListener, ResetPasswordListener {

    // Session
    ArenaConnector session;

    // View fields
    BDCircleImageView photoView;
    /**
     * Package-private, like photoView, so ProfileUpdateTask in this package can set the nickname
     * directly.
     */
    TextView nameView;
    /**
     * Holds the age and gender line built from the ConnectorConfig flags. It is blank when the age
     * is -1 or no flag is set.
     */
    private TextView infoView;
    /**
     * The labels read login/register when logged out and logout/edit_profile when logged in.
     * onClick tells the two buttons apart by reference.
     */
    private Button logInOutButton, registerButton;

    // State control
    boolean animating = false;

    // Temporal user input storage
    String username = null;

    // Session state observer callback
    private EmptyArenaListener callback;

    /**
     * Constructor with no parameters
     */
    public AccountFragment() {
        // Fragments need a public no-argument constructor so the system can re-create them, so
        // setup that needs a view is left to onCreateView.
        super();
        // Read by refreshProfile, onActivityCreated, onClick and AnimationEndListener to decide
        // which login state to show.
        session = ArenaConnector.getInstance();
    }

    /**
     * Loads player information into the interface
     */
    private void refreshProfile() {

        // getUser may return null. Then the whole method does nothing and the views keep their
        // inflated contents.
        PlayerData player = session.getUser();
        // Stays empty when neither ConnectorConfig flag is set, so the info line is cleared.
        String extra    = "";

        // With no player, the name, info and photo are all left untouched.
        if (player != null) {

            nameView.setText(player.getNickname());

            // An age of -1 blanks the info line without resolving any gender string.
            if (player.getAge() == -1) {

                infoView.setText("");
            } else {

                player.getGender();
                // Any player for whom isMale is false gets the gender_female label.
                String gender = player.isMale() ?
                        getString(getResources().getIdentifier(
                                "gender_male",
                                "string",
                                getActivity().getPackageName()
                        )) :
                        getString(getResources().getIdentifier(
                                "gender_female",
                                "string",
                                getActivity().getPackageName()
                        ));

                // The info line depends on two config flags. With both set, age 25 and male give
                // "25 <years_old>, <gender_male>". With only isAgeShown set, the age part alone is
                // shown. With only isGenderShown set, only the gender is shown. With neither set, the
                // line is empty.
                if (   ConnectorConfig.isAgeShown()
                        && ConnectorConfig.isGenderShown()) {

                    extra = player.getAge()
                            + " "
                            + getString(getResources().getIdentifier(
                            "years_old",
                            "string",
                            getActivity().getPackageName()
                    ))
                            + ", " + gender;
                } else if (ConnectorConfig.isAgeShown()) {

                    extra = player.getAge()
                            + " "
                            + getString(getResources().getIdentifier(
                            "years_old",
                            "string",
                            getActivity().getPackageName()
                    ));
                } else if (ConnectorConfig.isGenderShown()) {

                    extra = gender;
                }
                // Set even when extra is empty, so text from an earlier player does not linger.
                infoView.setText(extra);
            }

            // A player present while logged out still gets a name and info line, but the avatar is
            // always the default image.
            if (session.isLoggedIn()) {

                // An empty thumbnail string falls through to the default image. The getter must
                // not return null, since length() is called on it.
                if (player.getAvatarImageThumb().length() > 0) {

                    // The photo size comes from the photo_width and photo_height dimension
                    // resources, passed through DeviceInfo.convertDpToPixel and truncated to whole
                    // pixels by the int cast.
                    photoView.loadPhoto(player.getAvatarImageThumb(),
                            (int) DeviceInfo.convertDpToPixel(getResources().getDimension(
                                    getResources().getIdentifier(
                                            "photo_width",
                                            "dimen",
                                            getActivity().getPackageName())), getActivity()),
                            (int) DeviceInfo.convertDpToPixel(getResources().getDimension(
                                    getResources().getIdentifier(
                                            "photo_height",
                                            "dimen",
                                            getActivity().getPackageName())), getActivity()));
                } else {

                    photoView.setDefaultImage(getResources().getIdentifier(
                            "bdarenaconnector_profile_image_default",
                            "drawable",
                            getActivity().getPackageName()));
                }
            } else {

                // The same default drawable as the empty-thumbnail case above.
                photoView.setDefaultImage(getResources().getIdentifier(
                        "bdarenaconnector_profile_image_default",
                        "drawable",
                        getActivity().getPackageName()));
            }
        }
    }

    /**
     * Creates a session state observer.
     */
    private EmptyArenaListener createCallback() {

        // Created once and then reused, so the object removed in onDestroyView is the one added in
        // onActivityCreated.
        if (callback == null) {
            callback = new LoginCallback(this);
        }
        return callback;
    }

    /**
     * Inflates and styles the views and wires the host activity's right button as a close button.
     * The activity must be a BDArenaConsoleActivity or the casts below throw.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Initialize fragment layout and elements
        View me = inflater.inflate(
                getResources().getIdentifier(
                        "bdarenaconnector_me_layout",
                        "layout",
                        getActivity().getPackageName()),
                container,
                false);

        // Initialize photo view with styles
        photoView = (BDCircleImageView) me.findViewById(getResources().getIdentifier(
                "photoImage",
                "id",
                getActivity().getPackageName()));
        // getBorderColor supplies a color resource id, which getColor resolves to the actual
        // color.
        photoView.setCircleColor(getResources().getColor(ConnectorConfig.getBorderColor()));
        photoView.setRingSize(3);

        // Initialize name and info views with styles
        nameView = (TextView) me.findViewById(getResources().getIdentifier(
                "nameTextView",
                "id",
                getActivity().getPackageName()));
        // The name and info views share the bold typeface and light text color from
        // ConnectorConfig.
        nameView.setTypeface(ConnectorConfig.getBoldTypeface());
        nameView.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));

        infoView = (TextView) me.findViewById(getResources().getIdentifier(
                "infoTextView",
                "id",
                getActivity().getPackageName()));
        infoView.setTypeface(ConnectorConfig.getBoldTypeface());
        infoView.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));

        // Initialize login/logout button with styles and listener
        logInOutButton = (Button) me.findViewById(
                getResources().getIdentifier(
                        "log_in_out_button",
                        "id",
                        getActivity().getPackageName()));
        logInOutButton.setTypeface(ConnectorConfig.getRegularTypeface());
        logInOutButton.setTextColor(getResources().getColor(ConnectorConfig.getButtonTextColor()));
        // This fragment handles clicks for both buttons. onClick separates them by comparing the
        // view reference.
        logInOutButton.setOnClickListener(this);

        // -1 means no custom background is configured. In that case the layout's own background is
        // recolored instead.
        if (ConnectorConfig.getLoginButtonBackgroundRes() != -1) {

            logInOutButton.setBackgroundResource(ConnectorConfig.getLoginButtonBackgroundRes());
        } else {

            // Requires the button's default background to be a LayerDrawable whose first layer is
            // a GradientDrawable. Any other background makes these casts throw ClassCastException.
            GradientDrawable gradientDrawable
                    = (GradientDrawable) ((LayerDrawable) logInOutButton
                    .getBackground()).getDrawable(0);
            // Only the first layer's fill changes, to the configured primary color, so the other
            // layers stay as drawn.
            gradientDrawable.setColor(getResources().getColor(ConnectorConfig.getPrimaryColor()));
        }

        // Initialize register/edit profile button with styles and listener
        registerButton = (Button) me.findViewById(getResources().getIdentifier(
                "register_button",
                "id",
                getActivity().getPackageName()));
        registerButton.setTypeface(ConnectorConfig.getRegularTypeface());
        registerButton.setTextColor(getResources().getColor(ConnectorConfig.getButtonTextColor()));
        // Same styling, listener and background rule as the login/logout button.
        registerButton.setOnClickListener(this);

        // -1 again means no configured background, so the layout's first gradient layer is tinted
        // instead.
        if (ConnectorConfig.getRegisterButtonBackgroundRes() != -1) {

            registerButton.setBackgroundResource(ConnectorConfig.getRegisterButtonBackgroundRes());
        } else {

            GradientDrawable gradientDrawable
                    = (GradientDrawable) ((LayerDrawable) registerButton
                    .getBackground()).getDrawable(0);
            gradientDrawable.setColor(getResources().getColor(ConnectorConfig.getPrimaryColor()));
        }

        // Initialize close button
        ((BDArenaConsoleActivity) getActivity()).getRightButton().setVisibility(View.VISIBLE);
        ((BDArenaConsoleActivity) getActivity()).getRightButton().setText(
                        getResources().getString(getResources().getIdentifier(
                                "close",
                                "string",
                                getActivity().getPackageName())));

        ((BDArenaConsoleActivity) getActivity()).getRightButton()
                .setTypeface(ConnectorConfig.getRegularTypeface());

        ((BDArenaConsoleActivity) getActivity()).getRightButton().setOnClickListener(
                new CloseClickListener(this));

        // Fills the name, info and photo before the view is returned. The button labels are set
        // later, in onActivityCreated.
        refreshProfile();

        // Keeps this instance across configuration changes so username, animating and callback
        // survive. onCreateView still runs again to build a new view.
        setRetainInstance(true);

        return me;
    }

    /**
     * Shows the reset password dialog.
     */
    @Override
    public void onForgotPasswordClick() {

        // Start the reset password dialog
        ResetPasswordDialogFragment.newInstance(this).show(
                getFragmentManager(),
                "DIALOG_RESET_PASS");
    }

    /**
     * Updates the user interface with a given player information.
     */
    protected void updateProfile(PlayerData player) {

        // Show logout option
        logInOutButton.setText(getString(getResources().getIdentifier(
                "logout",
                "string",
                getActivity().getPackageName())));

        // Attach edit profile button
        registerButton.setText(getString(getResources().getIdentifier(
                "edit_profile",
                "string",
                getActivity().getPackageName())));

        // Update user name
        nameView.setText(player.getNickname());

        // Update user gender and age
        player.getGender();
        // Called after a successful login. The player must be non-null and the views already
        // created. Like refreshProfile, an age of -1 blanks the info line; login state is not
        // checked.
        String gender = player.isMale() ?
                getActivity().getString(getResources().getIdentifier(
                        "gender_male",
                        "string",
                        getActivity().getPackageName()
                )) :
                getActivity().getString(getResources().getIdentifier(
                        "gender_female",
                        "string",
                        getActivity().getPackageName()
                ));
        // Unlike refreshProfile, extra is built before the age check and dropped afterwards if the
        // age is -1.
        String extra = "";

        if (   ConnectorConfig.isAgeShown()
                && ConnectorConfig.isGenderShown()) {

            extra = player.getAge()
                    + " "
                    + getString(getResources().getIdentifier(
                    "years_old",
                    "string",
                    getActivity().getPackageName()
            ))
                    + ", " + gender;
        } else if (ConnectorConfig.isAgeShown()) {

            extra = player.getAge()
                    + " "
                    + getString(getResources().getIdentifier(
                    "years_old",
                    "string",
                    getActivity().getPackageName()
            ));
        } else if (ConnectorConfig.isGenderShown()) {

            extra = gender;
        }
        // For example, age -1 with both flags set still shows an empty line, while age 25 shows
        // the full text.
        infoView.setText(player.getAge() == -1 ? "" : extra);

        // Update user image
        if (player.getAvatarImageThumb().length() > 0) {

            // The same dp-to-pixel sizing from the photo_width and photo_height resources as
            // refreshProfile.
            photoView.loadPhoto(player.getAvatarImageThumb(),
                    (int) DeviceInfo.convertDpToPixel(getResources().getDimension(
                            getResources().getIdentifier(
                                    "photo_width",
                                    "dimen",
                                    getActivity().getPackageName())), getActivity()),
                    (int) DeviceInfo.convertDpToPixel(getResources().getDimension(
                            getResources().getIdentifier(
                                    "photo_height",
                                    "dimen",
                                    getActivity().getPackageName())), getActivity()));
        } else {

            // An empty thumbnail string falls back to the bundled default profile image.
            photoView.setDefaultImage(getResources().getIdentifier(
                    "bdarenaconnector_profile_image_default",
                    "drawable",
                    getActivity().getPackageName()));
        }
    }

    /**
     * The static progress dialog is shown first. LoginCallback dismisses it in each handler except
     * onAdDataFlags, so the session reply closes it. The email is passed to setUserId.
     */
    @Override
    public void onResetPasswordRequested(String email) {

        // Show reset password progress
        BDArenaConsoleActivity.progressDialog.show();

        // Start reset password request
        ArenaConnector.getInstance().setUserId(email);
    }

    /**
     * Shows communication success/error dialog
     */
    public void showMessageDialog(String title, String message) {

        // Needs the fragment to be attached, because the builder, the resource lookup and the
        // button label all use getActivity().
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        // The close button uses DialogDismissListener, which only dismisses this alert.
        builder.setPositiveButton(
                getActivity().getString(getResources().getIdentifier(
                        "close",
                        "string",
                        getActivity().getPackageName())),
                new DialogDismissListener(this));

        // Create and show the dialog
        builder.create().show();
    }

    /**
     * Shows the login options
     */
    protected void showLoggedOut() {

        // Restores the logged-out labels and clears the name, info and photo that updateProfile or
        // refreshProfile set.
        logInOutButton.setText(getString(getResources().getIdentifier(
                "login",
                "string",
                getActivity().getPackageName())));
        registerButton.setText(getString(getResources().getIdentifier(
                "register",
                "string",
                getActivity().getPackageName())));

        // Cleared rather than left, so a logged-out screen shows no details of the previous
        // player.
        nameView.setText("");
        infoView.setText("");
        photoView.setDefaultImage(getResources().getIdentifier(
                "bdarenaconnector_profile_image_default",
                "drawable",
                getActivity().getPackageName()));
    }

    /**
     * Initiates login with a given user and password.
     */
    @Override
    public void onLogin(final String user, String password) {

        // Show progress dialog
        BDArenaConsoleActivity.progressDialog.show();

        // Start login request
        username = user;
        // username is stored before the request so LoginDialogListener can prefill the login
        // dialog after a failure. onAdCreated clears it on success. The result arrives
        // asynchronously through the registered callback.
        ArenaConnector.getInstance().trackEvent(user,
                password);
    }

    /**
     * Runs after onCreateView, so the buttons already exist. It is paired with onDestroyView,
     * which removes the same listener each time the view is torn down.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Add the state observer callback
        callback = createCallback();
        // From here until onDestroyView, session events reach LoginCallback, which writes into
        // this fragment's views.
        ArenaConnector.getInstance().addListener(callback);

        // Button labels are set here rather than in refreshProfile, so they follow the login state
        // even when getUser returns null.
        if (session.isLoggedIn()) {

            // Show logout option
            logInOutButton.setText(getString(getResources().getIdentifier(
                    "logout",
                    "string",
                    getActivity().getPackageName())));

            // Attach edit profile button
            registerButton.setText(getString(getResources().getIdentifier(
                    "edit_profile",
                    "string",
                    getActivity().getPackageName())));
        } else {

            // The logged-out labels, the same ones showLoggedOut sets.
            logInOutButton.setText(getString(getResources().getIdentifier(
                    "login",
                    "string",
                    getActivity().getPackageName())));
            registerButton.setText(getString(getResources().getIdentifier(
                    "register",
                    "string",
                    getActivity().getPackageName())));
        }
    }

    @Override
    public void onDestroyView() {

        // Removing the listener stops LoginCallback from touching views that no longer exist.
        super.onDestroyView();

        // Remove the state observer callback
        ArenaConnector.getInstance().removeListener(callback);
    }

    /**
     * The register button fades the screen out before switching fragments. The login/logout button
     * logs out or opens the login dialog, depending on session state.
     */
    @Override
    public void onClick(View view) {

        if (view == registerButton) {

            // Fades from fully opaque to fully transparent over 750 ms. setFillAfter keeps the
            // views invisible once it ends, until AnimationEndListener replaces this fragment.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(750);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new AnimationEndListener(this));
            // AnimationEndListener swaps fragments only while this is true and then resets it, so
            // any later end callbacks from the shared animation do nothing.
            animating = true;

            nameView.startAnimation(alphaAnimation);
            infoView.startAnimation(alphaAnimation);

            // Both buttons are disabled during the fade so a second click cannot start another
            // animation or a login request.
            registerButton.setEnabled(false);
            registerButton.startAnimation(alphaAnimation);

            logInOutButton.setEnabled(false);
            logInOutButton.startAnimation(alphaAnimation);
        }

        // A separate if rather than else-if, but since the two views differ, at most one branch
        // runs per click.
        if (view == logInOutButton) {

            // Logged in means log out, with the progress dialog shown until LoginCallback
            // dismisses it. Otherwise the login dialog opens with this fragment as its
            // LoginListener.
            if (session.isLoggedIn()) {

                // Show progress dialog and logout
                BDArenaConsoleActivity.progressDialog.show();
                ArenaConnector.getInstance().logout();
            } else {

                // Show login dialog
                LoginDialogFragment.newInstance(this).show(
                        getFragmentManager(),
                        "DIALOG_LOGIN");
            }
        }
    }
}
