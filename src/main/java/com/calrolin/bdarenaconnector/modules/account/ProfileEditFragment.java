package com.calrolin.bdarenaconnector.modules.account;

import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.ui.BDCircleImageView;
import com.calrolin.bdarenaconnector.ui.dialog.ItemPickerDialogFragment;
import com.calrolin.bdarenaconnector.ui.dialog.ItemPickerListener;
import com.calrolin.bdarenaconnector.ui.dialog.OldPasswordListener;
import com.calrolin.bdarenaconnector.ui.fade.ViewFader;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

import java.util.ArrayList;

/**
 * Profile edit form for nickname, optional password change, photo, birth year and gender. Pending
 * edits live in fields so a re-created view shows them instead of the stored profile. Save results
 * arrive through ProfileUpdateCallback. The host must be BDArenaConsoleActivity; its top bar
 * buttons are taken over here and reset in onDestroy.
 */
public class ProfileEditFragment
    extends Fragment
    implements OnClickListener,
               ItemPickerListener,
               OldPasswordListener
{
    /**
     * True while a save without password change is in progress. SaveClickListener sets it and
     * ProfileUpdateCallback clears it; if the view is re-created meanwhile, the progress dialog is
     * shown again.
     */
    Boolean saving = false;

    /**
     * Holds a birth year, not an age; the shown age is the current year minus it. 0 means not
     * loaded yet, so the stored value is taken on the next view creation.
     */
    int birthYear = 0;
    private Button ageButton;
    private RelativeLayout photoContainer;
    private ArenaConnector arenaManager = ArenaConnector.getInstance();
    /**
     * Flag to ensure that the listener of the arena connector is added only
     * once.
     */
    private Boolean firstLoad = true;
    private Button changePasswordButton;
    // Arena Connector listener to receive call back about the information
    // update.
    private EmptyArenaListener callback = new ProfileUpdateCallback(this);
    private BDCircleImageView photoView;
    /**
     * null means no new photo was chosen. An empty array makes setPhotoBytes show the default
     * image; other contents are decoded and shown on view creation.
     */
    byte[] photoBytes = null;

    /**
     * Information about the gender of the user. It's initialized to null to
     * differentiate between first load time, to avoid the default gender
     * override the user stored value.
     */
    Boolean male = null;
    /**
     * The input fields are package-private because SaveClickListener reads them.
     */
    EditText nicknameField;

    EditText passwordField;

    EditText retypePasswordField;

    private Button genderButton;
    /**
     * Creates the view for the profile edit fragment. The method defines how
     * the profile screen looks, including the text fields and the buttons.
     * Moreover, it also defines the behavior of the left and right buttons of
     * the console activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View initialView = inflater.inflate(this.getResources()
            .getIdentifier("bdarenaconnector_me_editform_layout", "layout", this.getActivity()
                .getPackageName()), container, false);

        PlayerData userData = ArenaConnector.getInstance()
            .getUser();

        // Only these two labels may be absent from the layout; any other view looked up below is
        // required.
        try {
            TextView nameTextView = (TextView) initialView.findViewById(this.getResources()
                .getIdentifier("nameTextView", "id", this.getActivity()
                    .getPackageName()));
            nameTextView.setTypeface(ConnectorConfig.getBoldTypeface());
            nameTextView.setTextColor(this.getResources()
                .getColor(ConnectorConfig.getLightTextColor()));

            TextView infoTextView = (TextView) initialView.findViewById(this.getResources()
                .getIdentifier("infoTextView", "id", this.getActivity()
                    .getPackageName()));
            infoTextView.setTypeface(ConnectorConfig.getBoldTypeface());
            infoTextView.setTextColor(this.getResources()
                .getColor(ConnectorConfig.getLightTextColor()));
        }
        catch (Exception e) {
            // Optional TextViews
        }

        this.photoContainer = (RelativeLayout) initialView.findViewById(this.getResources()
            .getIdentifier("photoContainer", "id", this.getActivity()
                .getPackageName()));
        this.photoContainer.setOnClickListener(this);

        this.photoView = (BDCircleImageView) initialView.findViewById(this.getResources()
            .getIdentifier("photoImage", "id", this.getActivity()
                .getPackageName()));
        this.photoView.setCircleColor(this.getResources()
            .getColor(ConnectorConfig.getBorderColor()));
        this.photoView.setRingSize(3);
        this.photoView.blinkChangePhotoText();
        PlayerData player = this.arenaManager.getUser();
        // Photo precedence: pending bytes first (empty ones for the default drawable), then the
        // stored thumbnail when logged in and non-empty, else the default drawable.
        if (this.photoBytes == null) {
            if (this.arenaManager.isLoggedIn()) {
                if (player.getAvatarImageThumb()
                    .length() > 0) {
                    // getDimension yields pixels; they are converted with DeviceInfo.pxToDp and
                    // truncated to int before use.
                    int photoWidth = this.getResources()
                        .getIdentifier("photo_width", "dimen", this.getActivity()
                            .getPackageName());
                    int width =
                        (int) DeviceInfo.pxToDp(this.getResources()
                            .getDimension(photoWidth), this.getActivity());
                    int photoHeight = this.getResources()
                        .getIdentifier("photo_height", "dimen", this.getActivity()
                            .getPackageName());
                    int height =
                        (int) DeviceInfo.pxToDp(this.getResources()
                            .getDimension(photoHeight), this.getActivity());

                    this.photoView.loadPhoto(player.getAvatarImageThumb(), width, height);
                }
                else {
                    int resId = this.getResources()
                        .getIdentifier("bdarenaconnector_profile_image_default", "drawable", this.getActivity()
                            .getPackageName());
                    this.photoView.setDefaultImage(resId);
                }
            }
            else {
                int resId = this.getResources()
                    .getIdentifier("bdarenaconnector_profile_image_default", "drawable", this.getActivity()
                        .getPackageName());
                this.photoView.setDefaultImage(resId);
            }
        }
        else if (this.photoBytes.length == 0) {
            // The photo was deleted: the default image, as setPhotoBytes showed it.
            this.photoView.setDefaultImage(this.getResources()
                .getIdentifier("bdarenaconnector_profile_image_default", "drawable", this.getActivity()
                    .getPackageName()));
        }
        else {
            int photoWidth = this.getResources()
                .getIdentifier("photo_width", "dimen", this.getActivity()
                    .getPackageName());
            int width =
                (int) DeviceInfo.pxToDp(this.getResources()
                    .getDimension(photoWidth), this.getActivity());
            int photoHeight = this.getResources()
                .getIdentifier("photo_height", "dimen", this.getActivity()
                    .getPackageName());
            int height =
                (int) DeviceInfo.pxToDp(this.getResources()
                    .getDimension(photoHeight), this.getActivity());

            this.photoView.setCircleBitmap(BitmapFactory.decodeByteArray(this.photoBytes, 0, this.photoBytes.length),
                width,
                height);
        }

        this.nicknameField = (EditText) initialView.findViewById(this.getResources()
            .getIdentifier("nicknameEditText", "id", this.getActivity()
                .getPackageName()));
        this.nicknameField.setTypeface(ConnectorConfig.getBoldTypeface());
        this.nicknameField.setTextColor(this.getResources()
            .getColor(ConnectorConfig.getInputTextColor()));
        // The field backgrounds must be GradientDrawable in the layout or these casts throw. The
        // stroke is 1 dp converted to pixels.
        GradientDrawable nicknameGradient = (GradientDrawable) this.nicknameField.getBackground();
        nicknameGradient.setStroke((int) DeviceInfo.convertDpToPixel(1.0f, this.getActivity()), this.getResources()
            .getColor(ConnectorConfig.getBorderColor()));
        // Unlike age and gender, the nickname is taken from the stored user on every view
        // creation.
        this.nicknameField.setText(userData.getNickname());

        this.passwordField = (EditText) initialView.findViewById(this.getResources()
            .getIdentifier("passwordEditText", "id", this.getActivity()
                .getPackageName()));
        this.passwordField.setTypeface(ConnectorConfig.getBoldTypeface());
        this.passwordField.setTextColor(this.getResources()
            .getColor(ConnectorConfig.getInputTextColor()));
        GradientDrawable passwordGradient = (GradientDrawable) this.passwordField.getBackground();
        passwordGradient.setStroke((int) DeviceInfo.convertDpToPixel(1.0f, this.getActivity()), this.getResources()
            .getColor(ConnectorConfig.getBorderColor()));
        this.retypePasswordField = (EditText) initialView.findViewById(this.getResources()
            .getIdentifier("retypePasswordEditText", "id", this.getActivity()
                .getPackageName()));
        this.retypePasswordField.setTypeface(ConnectorConfig.getBoldTypeface());
        this.retypePasswordField.setTextColor(this.getResources()
            .getColor(ConnectorConfig.getInputTextColor()));
        GradientDrawable retypePasswordGradient = (GradientDrawable) this.retypePasswordField.getBackground();
        retypePasswordGradient.setStroke((int) DeviceInfo.convertDpToPixel(1.0f, this.getActivity()), this.getResources()
            .getColor(ConnectorConfig.getBorderColor()));

        this.changePasswordButton = (Button) initialView.findViewById(this.getResources()
            .getIdentifier("changePasswordButton", "id", this.getActivity()
                .getPackageName()));
        this.changePasswordButton.setTypeface(ConnectorConfig.getBoldTypeface());
        this.changePasswordButton.setTextColor(this.getResources()
            .getColor(ConnectorConfig.getButtonTextColor()));
        // -1 means no custom background is configured. The default background must then be a
        // LayerDrawable whose layer 0 is a GradientDrawable, tinted with the primary color.
        if (ConnectorConfig.getChangePasswordBackground() != -1) {
            this.changePasswordButton.setBackgroundResource(ConnectorConfig.getChangePasswordBackground());
        }
        else {
            LayerDrawable buttonBackground = (LayerDrawable) this.changePasswordButton.getBackground();
            GradientDrawable drawable = (GradientDrawable) buttonBackground.getDrawable(0);
            drawable.setColor(this.getResources()
                .getColor(ConnectorConfig.getPrimaryColor()));
        }

        this.ageButton = (Button) initialView.findViewById(this.getResources()
            .getIdentifier("ageButton", "id", this.getActivity()
                .getPackageName()));
        this.ageButton.setTypeface(ConnectorConfig.getBoldTypeface());
        this.ageButton.setTextColor(this.getResources()
            .getColor(ConnectorConfig.getButtonTextColor()));

        // 0 means first load, so the stored birth year and stored age are used. Otherwise the age
        // is computed from the pending birth year.
        if (this.birthYear == 0) {
            this.birthYear = userData.getDateOfBirth();
            int strId = this.getResources()
                .getIdentifier("age", "string", this.getActivity()
                    .getPackageName());
            this.ageButton.setText(this.getActivity()
                .getString(strId) + ": " + userData.getAge());
        }
        else {
            int currentAge = DeviceInfo.getCurrentYear() - this.birthYear;
            int strId = this.getResources()
                .getIdentifier("age", "string", this.getActivity()
                    .getPackageName());
            this.ageButton.setText(this.getActivity()
                .getString(strId) + ": " + currentAge);
        }

        if (ConnectorConfig.getAgeButtonBackground() != -1) {
            this.ageButton.setBackgroundResource(ConnectorConfig.getAgeButtonBackground());
        }
        else {
            LayerDrawable ageButtonBackground = (LayerDrawable) this.ageButton.getBackground();
            GradientDrawable drawable = (GradientDrawable) ageButtonBackground.getDrawable(0);
            drawable.setColor(this.getResources()
                .getColor(ConnectorConfig.getPrimaryColor()));
        }

        // Select the default value for the gender of the user.
        this.genderButton = (Button) initialView.findViewById(this.getResources()
            .getIdentifier("genderButton", "id", this.getActivity()
                .getPackageName()));
        this.genderButton.setTypeface(ConnectorConfig.getBoldTypeface());
        this.genderButton.setTextColor(this.getResources()
            .getColor(ConnectorConfig.getButtonTextColor()));

        // Select the gender value based on the stored user information.
        if (this.male == null) {
            this.male = userData.isMale();
            if (userData.isMale()) {
                int male = this.getResources()
                    .getIdentifier("gender_male", "string", this.getActivity()
                        .getPackageName());
                this.genderButton.setText(this.getActivity()
                    .getString(male));
            }
            else {
                int female = this.getResources()
                    .getIdentifier("gender_female", "string", this.getActivity()
                        .getPackageName());
                this.genderButton.setText(this.getActivity()
                    .getString(female));
            }
        }
        else {
            // male is non-null in this branch, so unboxing cannot fail.
            if (this.male) {
                int male = this.getResources()
                    .getIdentifier("gender_male", "string", this.getActivity()
                        .getPackageName());
                this.genderButton.setText(male);
            }
            else {
                int female = this.getResources()
                    .getIdentifier("gender_female", "string", this.getActivity()
                        .getPackageName());
                this.genderButton.setText(female);
            }
        }

        if (ConnectorConfig.getGenderButtonBackground() != -1) {
            this.genderButton.setBackgroundResource(ConnectorConfig.getGenderButtonBackground());
        }
        else {
            LayerDrawable genderButtonBackground = (LayerDrawable) this.genderButton.getBackground();
            GradientDrawable drawable = (GradientDrawable) genderButtonBackground.getDrawable(0);
            drawable.setColor(this.getResources()
                .getColor(ConnectorConfig.getPrimaryColor()));
        }

        // Zero duration with fillAfter leaves the views at alpha 0 as the start point for the fade
        // below.
        AlphaAnimation alphaAnimationHide = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationHide.setDuration(0);
        alphaAnimationHide.setFillAfter(true);
        this.nicknameField.startAnimation(alphaAnimationHide);
        this.changePasswordButton.startAnimation(alphaAnimationHide);
        this.genderButton.startAnimation(alphaAnimationHide);
        this.ageButton.startAnimation(alphaAnimationHide);
        // Fade the fields of the fragment in.
        AlphaAnimation alphaAnimationShow = new AlphaAnimation(0.0f, 1.0f);
        // Fades from transparent to opaque in 750 ms; fillAfter keeps the fields opaque
        // afterwards.
        alphaAnimationShow.setDuration(750);
        alphaAnimationShow.setFillAfter(true);
        this.nicknameField.startAnimation(alphaAnimationShow);
        this.changePasswordButton.startAnimation(alphaAnimationShow);
        this.genderButton.startAnimation(alphaAnimationShow);
        this.ageButton.startAnimation(alphaAnimationShow);

        // Set up the top bar button to show the cancel button.
        ((BDArenaConsoleActivity) this.getActivity()).getLeftButton()
            .setVisibility(View.VISIBLE);
        // The casts here require the host to be BDArenaConsoleActivity.
        int cancelResourceId = this.getResources()
            .getIdentifier("cancel", "string", this.getActivity()
                .getPackageName());
        ((BDArenaConsoleActivity) this.getActivity()).getLeftButton()
            .setText(this.getResources()
                .getString(cancelResourceId));
        ((BDArenaConsoleActivity) this.getActivity()).getLeftButton()
            .setTypeface(ConnectorConfig.getRegularTypeface());
        ((BDArenaConsoleActivity) this.getActivity()).getLeftButton()
            .setOnClickListener(new BackClickListener(this));

        // Set up the top bar button to show the save button and save the user
        // data.
        ((BDArenaConsoleActivity) this.getActivity()).getRightButton()
            .setVisibility(View.VISIBLE);
        int saveResourceId = this.getResources()
            .getIdentifier("save", "string", this.getActivity()
                .getPackageName());
        ((BDArenaConsoleActivity) this.getActivity()).getRightButton()
            .setText(this.getResources()
                .getString(saveResourceId));
        ((BDArenaConsoleActivity) this.getActivity()).getRightButton()
            .setTypeface(ConnectorConfig.getRegularTypeface());
        ((BDArenaConsoleActivity) this.getActivity()).getRightButton()
            .setOnClickListener(new SaveClickListener(this));

        // Add the listener to ArenaConnector if it's not registered yet.
        if (this.firstLoad) {
            // firstLoad limits registration to the first view creation of this instance;
            // onDestroy removes the listener.
            ArenaConnector.getInstance()
                .addListener(this.callback);
            this.firstLoad = false;
        }

        // Restores the progress dialog when the view is re-created while a save is still in
        // progress.
        if (this.saving) {
            BDArenaConsoleActivity.progressDialog.show();
        }

        this.setRetainInstance(true);

        return initialView;
    }

    /**
     * Getter for the photoView attribute.
     *
     * @return the photo view.
     */
    public BDCircleImageView getPhotoView()
    {
        return this.photoView;
    }

    /**
     * Callback method the set the old password. It's called after the dialog to
     * enter the old password returns a value. The dialog let the user enter the
     * current password in order to save the new password.
     */
    @Override
    public void onOldPasswordEntered(String oldPassword)
    {
        // Sends the full batch: nickname, new password, the old password just entered, birth year,
        // gender and pending photo.
        BDArenaConsoleActivity.progressDialog.show();

        ArenaConnector.getInstance()
            .submitBatch(this.nicknameField.getText()
                .toString(), this.passwordField.getText()
                .toString(), oldPassword, this.birthYear, this.male, this.photoBytes);
    }

    /**
     * Callback method to set the values selected for the gender and the age of
     * the user.
     */
    @Override
    public void onItemSelected(String tag,
                               String selected)
    {
        int female;
        // One callback serves three pickers; the tag passed to show identifies which one returned.
        if (tag.equals("DIALOG_GENDER")) {
            female = this.getResources()
                .getIdentifier("gender_female", "string", this.getActivity()
                    .getPackageName());
            // Only the localized female label sets false; any other selection counts as male.
            if (selected.equals(this.getString(female))) {
                this.male = false;
            }
            else {
                this.male = true;
            }
            this.genderButton.setText(selected);
        }
        else if (tag.equals("DIALOG_AGE_RANGE")) {
            // Picking an age is two steps: the range chosen here opens a year picker tagged
            // DIALOG_AGE, whose result comes back to this method.
            int lowerLimit = 0;
            int upperLimit = 0;

            ArrayList<String> yearList = new ArrayList<String>();
            int strId = this.getResources()
                .getIdentifier("age_range_15_", "string", this.getActivity()
                    .getPackageName());
            if (selected.equals(this.getString(strId))) {
                lowerLimit = 15;
                // With current year Y this lists Y-6 down to Y-14, 9 entries.
                for (int i = DeviceInfo.getCurrentYear() - 6; i > DeviceInfo.getCurrentYear() - lowerLimit; --i) {
                    yearList.add(i + "");
                }
            }
            else {
                int strId2 = this.getResources()
                    .getIdentifier("age_range_15_34", "string", this.getActivity()
                        .getPackageName());
                if (selected.equals(this.getString(strId2))) {
                    lowerLimit = 15;
                    upperLimit = 34;
                    // Y-15 down to Y-34 inclusive, 20 entries.
                    for (int i = DeviceInfo.getCurrentYear() - lowerLimit; i > DeviceInfo.getCurrentYear() - upperLimit - 1; --i) {
                        yearList.add(i + "");
                    }
                }
                else {
                    int strId3 = this.getResources()
                        .getIdentifier("age_range_35_54", "string", this.getActivity()
                            .getPackageName());
                    if (selected.equals(this.getString(strId3))) {
                        lowerLimit = 35;
                        upperLimit = 54;
                        // Y-35 down to Y-54 inclusive, 20 entries.
                        for (int i = DeviceInfo.getCurrentYear() - lowerLimit; i > DeviceInfo.getCurrentYear() - upperLimit - 1; --i) {
                            yearList.add(i + "");
                        }
                    }
                    else {
                        int strId4 = this.getResources()
                            .getIdentifier("age_range_55_", "string", this.getActivity()
                                .getPackageName());
                        if (selected.equals(this.getString(strId4))) {
                            lowerLimit = 55;
                            upperLimit = 99;
                            // The bound is exclusive here: Y-55 down to Y-98, 44 entries.
                            for (int i = DeviceInfo.getCurrentYear() - lowerLimit; i > DeviceInfo.getCurrentYear() - upperLimit; --i) {
                                yearList.add(i + "");
                            }
                        }
                    }
                }
            }

            // If no range label matched, the year list is empty and the picker opens with no
            // items.
            ItemPickerDialogFragment itemPickerDialog = ItemPickerDialogFragment.newInstance(this, yearList);
            itemPickerDialog.show(this.getFragmentManager(), "DIALOG_AGE");
        }
        else if (tag.equals("DIALOG_AGE")) {
            // The year picker only offers numeric strings, so parsing succeeds for them.
            this.birthYear = Integer.valueOf(selected);
            int currentAge = DeviceInfo.getCurrentYear() - this.birthYear;
            int strId = this.getResources()
                .getIdentifier("age", "string", this.getActivity()
                    .getPackageName());
            this.ageButton.setText(this.getActivity()
                .getString(strId) + ": " + currentAge);
        }
    }

    /**
     * Setter for the photo bytes attribute.
     *
     * @param photoBytes
     *            the photo bytes to set.
     */
    public void setPhotoBytes(byte[] photoBytes)
    {
        // An empty array switches to the default image at once. null leaves the view unchanged.
        // Both need the view to be created, since photoView is used.
        if (photoBytes != null && photoBytes.length == 0) {
            int resId = this.getResources()
                .getIdentifier("bdarenaconnector_profile_image_default", "drawable", this.getActivity()
                    .getPackageName());
            this.photoView.setDefaultImage(resId);
        }
        this.photoBytes = photoBytes;
    }

    /**
     * Validates the data introduced by the user. It checks a valid nickname has
     * introduced by the user and if the user has changed the password also
     * checks that the two password fields are equal. It displays an alert
     * showing the problems in the data and returns a boolean true or false
     * according to the validation results.
     *
     * @param nickname
     *            the nickname introduced by the user.
     * @param password
     *            the password introduced by the user.
     * @param retype
     *            the password introduced by the user to validate the previous
     *            field.
     * @return true if the data is validated, false otherwise.
     */
    public boolean validateInput(String nickname,
                                 String password,
                                 String retype)
    {

        boolean result = true;

        // When a password is entered it must match the retype field. The nickname must not be
        // empty either way; one alert shows at most.
        if (password.length() > 0) {
            if (!password.equals(retype)) {
                result = false;
                ((BDArenaConsoleActivity) this.getActivity()).showAlert(this.getActivity()
                    .getString(this.getResources()
                        .getIdentifier("invalid_information", "string", this.getActivity()
                            .getPackageName())), this.getActivity()
                    .getString(this.getResources()
                        .getIdentifier("password_match", "string", this.getActivity()
                            .getPackageName())));

            }
        }
        if (result && nickname.length() <= 0) {
            result = false;
            ((BDArenaConsoleActivity) this.getActivity()).showAlert(this.getActivity()
                .getString(this.getResources()
                    .getIdentifier("invalid_information", "string", this.getActivity()
                        .getPackageName())), this.getActivity()
                .getString(this.getResources()
                    .getIdentifier("nickname_missing", "string", this.getActivity()
                        .getPackageName())));
        }

        return result;
    }

    /**
     * Sets the click listeners for the change password, age and gender
     * buttons.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Listeners are set once the view hierarchy exists.
        this.changePasswordButton.setOnClickListener(this);
        this.ageButton.setOnClickListener(this);
        this.genderButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Not part of the chain below: the photo container is checked on its own.
        if (view == this.photoContainer) {
            ((BDArenaConsoleActivity) this.getActivity()).showPhotoOptions();
        }

        if (view == this.changePasswordButton) {
            ViewFader.fadeView(this.changePasswordButton, 1000, false);
            ViewFader.fadeView(this.passwordField, 1000, true);
            ViewFader.fadeView(this.retypePasswordField, 1000, true);
        }
        else if (view == this.genderButton) {
            ArrayList<String> temp = new ArrayList<String>();
            int male = this.getResources()
                .getIdentifier("gender_male", "string", this.getActivity()
                    .getPackageName());
            temp.add(this.getString(male));
            int female = this.getResources()
                .getIdentifier("gender_female", "string", this.getActivity()
                    .getPackageName());
            temp.add(this.getString(female));
            ItemPickerDialogFragment itemPickerDialog = ItemPickerDialogFragment.newInstance(this, temp);
            itemPickerDialog.show(this.getFragmentManager(), "DIALOG_GENDER");
        }
        else if (view == this.ageButton) {
            // These labels must match the strings compared in onItemSelected for the
            // DIALOG_AGE_RANGE tag.
            ArrayList<String> temp = new ArrayList<String>();
            temp.add(this.getString(this.getResources()
                .getIdentifier("age_range_15_", "string", this.getActivity()
                    .getPackageName())));
            temp.add(this.getString(this.getResources()
                .getIdentifier("age_range_15_34", "string", this.getActivity()
                    .getPackageName())));
            temp.add(this.getString(this.getResources()
                .getIdentifier("age_range_35_54", "string", this.getActivity()
                    .getPackageName())));
            temp.add(this.getString(this.getResources()
                .getIdentifier("age_range_55_", "string", this.getActivity()
                    .getPackageName())));
            ItemPickerDialogFragment itemPickerDialog = ItemPickerDialogFragment.newInstance(this, temp);
            itemPickerDialog.show(this.getFragmentManager(), "DIALOG_AGE_RANGE");
        }
    }

    /**
     * Method called when the fragment is going to be destroyed, to
     * reset the left and right buttons of the console activity to their
     * neutral state. It also removes the listener from the arena connector.
     */
    @Override
    public void onDestroy()
    {
        // The top bar buttons are hidden and given no-op listeners, so a tap after the form is
        // gone does nothing. The ArenaConnector listener is removed so results no longer reach a
        // form that is gone.
        super.onDestroy();
        ((BDArenaConsoleActivity) this.getActivity()).getLeftButton()
            .setVisibility(View.INVISIBLE);
        ((BDArenaConsoleActivity) this.getActivity()).getLeftButton()
            .setText("");
        ((BDArenaConsoleActivity) this.getActivity()).getLeftButton()
            .setOnClickListener(new CancelIdleClickListener(this));

        ((BDArenaConsoleActivity) this.getActivity()).getRightButton()
            .setVisibility(View.INVISIBLE);
        ((BDArenaConsoleActivity) this.getActivity()).getRightButton()
            .setText("");
        ((BDArenaConsoleActivity) this.getActivity()).getRightButton()
            .setOnClickListener(new SaveIdleClickListener(this));

        // Remove the listener to ArenaConnector when it is not needed anymore.
        ArenaConnector.getInstance()
            .removeListener(this.callback);
    }

}
