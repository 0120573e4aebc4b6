/*
 * Shows a sign-up form for email, nickname, password, gender, birth year and an optional photo,
 * and holds the state that validation and the connector callback work on. onCreateView looks up
 * every view and resource by name in the host app's package and styles them from ConnectorConfig.
 * It also restores any choice already held in the fields, fades the form in, and wires the
 * activity's left and right toolbar buttons to cancel and save listeners. Gender and age are
 * picked through ItemPickerDialogFragment, and each result comes back through onItemSelected,
 * chosen by the dialog tag. The instance is retained across configuration changes, so state lives
 * in fields, the API listener is added once, and onDestroy removes it and blanks the toolbar
 * buttons.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import com.calrolin.bdarenaconnector.util.DeviceInfo;

import java.util.ArrayList;

/**
 * Acts as click listener for the photo container, gender button and age button, and as result
 * listener for every picker it opens; the toolbar buttons and policy text use separate listener
 * classes.
 */
public class RegistrationFragment extends Fragment implements View.OnClickListener, ItemPickerListener {
    /**
     * The four inputs are package-private and assigned in onCreateView, so they are null until the
     * first view exists.
     */
    EditText emailInput;
    EditText nicknameInput;
    EditText passwordInput;
    EditText retypePasswordInput;
    /**
     * Three states: null means nothing picked, so onCreateView shows the account avatar or the
     * default image; an empty array means the photo was removed; any other bytes are an encoded
     * image decoded with BitmapFactory.
     */
    byte[] photoBytes = null;
    /**
     * 0 means no year chosen; otherwise a year from the age picker, and the shown age is the
     * current year minus this value.
     */
    int birthYear=0;
    /**
     * Boxed so null can mean no gender chosen, which validateForm rejects; true is male, false is
     * female.
     */
    Boolean male=null;
    private RelativeLayout photoContainer;
    private BDCircleImageView photoView;

    private Button ageButton;
    private Button genderButton;
    private TextView policyText;

    /**
     * Guards addListener in onCreateView, which runs again on the retained instance after each
     * configuration change; without it apiCallback could be added again on every rebuild.
     */
    private Boolean needsListenerRegistration =true;
    /**
     * True while a registration request is outstanding; onCreateView reshows the progress dialog
     * from it, and RegistrationRequestCallback sets it back to false.
     */
    Boolean submitting=false;

    private ArenaConnector connector=ArenaConnector.getInstance();

    /**
     * One callback per fragment, kept in a field so the same object added in onCreateView is the
     * one removed in onDestroy.
     */
    private EmptyArenaListener apiCallback = new RegistrationRequestCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout, ids, strings and dimensions are all resolved by name in the host activity's
        // package; an unknown name yields id 0, which fails at the lookup or cast that uses it.
        View view = inflater.inflate(getResources().getIdentifier("bdarenaconnector_me_registrationform_layout", "layout", getActivity().getPackageName()), container, false);

        // These two labels are optional: if either is absent the exception is swallowed and the
        // rest of this block's styling is skipped, while the form itself is still built.
        try {
            TextView nameTextView = (TextView) view.findViewById(getResources().getIdentifier("nameTextView", "id", getActivity().getPackageName()));
            nameTextView.setTypeface(ConnectorConfig.getBoldTypeface());
            nameTextView.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));

            TextView infoTextView = (TextView) view.findViewById(getResources().getIdentifier("infoTextView", "id", getActivity().getPackageName()));
            infoTextView.setTypeface(ConnectorConfig.getBoldTypeface());
            infoTextView.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));
        } catch (Exception e) {
            // ignore
        }

        photoContainer=(RelativeLayout)view.findViewById(getResources().getIdentifier("photoContainer", "id", getActivity().getPackageName()));
        photoContainer.setOnClickListener(this);
        photoView=(BDCircleImageView)view.findViewById(getResources().getIdentifier("photoImage", "id", getActivity().getPackageName()));
        photoView.setCircleColor(getResources().getColor(ConnectorConfig.getBorderColor()));
        photoView.setRingSize(3);
        photoView.blinkChangePhotoText();

        // The user is read even when not logged in, but only used inside the logged-in branch.
        PlayerData user = connector.getUser();
        if (photoBytes==null) {
            if (connector.isLoggedIn()) {

                // A non-empty thumbnail string counts as an avatar; it is loaded at the
                // photo_width and photo_height dimensions passed through pxToDp.
                if (user.getAvatarImageThumb().length()>0) {
                    photoView.loadPhoto(user.getAvatarImageThumb(),
                            (int)DeviceInfo.pxToDp(getResources().getDimension(getResources().getIdentifier("photo_width", "dimen", getActivity().getPackageName())), getActivity()),
                            (int)DeviceInfo.pxToDp(getResources().getDimension(getResources().getIdentifier("photo_height", "dimen", getActivity().getPackageName())), getActivity()));
                } else {
                    photoView.setDefaultImage(getResources().getIdentifier("bdarenaconnector_profile_image_default", "drawable", getActivity().getPackageName()));
                }

            } else {
                photoView.setDefaultImage(getResources().getIdentifier("bdarenaconnector_profile_image_default", "drawable", getActivity().getPackageName()));
            }
        } else if (photoBytes.length==0) {
            // The photo was deleted: the default image, as setPhotoBytes showed it.
            photoView.setDefaultImage(getResources().getIdentifier("bdarenaconnector_profile_image_default", "drawable", getActivity().getPackageName()));
        } else {
            int photo_width = (int)DeviceInfo.pxToDp(getResources().getDimension(getResources().getIdentifier("photo_width", "dimen", getActivity().getPackageName())), getActivity());
            int photo_height = (int)DeviceInfo.pxToDp(getResources().getDimension(getResources().getIdentifier("photo_height", "dimen", getActivity().getPackageName())), getActivity());
            // BitmapFactory returns null when the bytes are not a decodable image, and that null
            // is passed on as is.
            photoView.setCircleBitmap(BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length), photo_width, photo_height);
        }

        // All four inputs get the same styling: bold typeface, input text colour, and a 1dp border
        // stroke in the border colour on a background that must be a GradientDrawable or the cast
        // fails.
        emailInput = (EditText)view.findViewById(getResources().getIdentifier("emailEditText", "id", getActivity().getPackageName()));
        emailInput.setTypeface(ConnectorConfig.getBoldTypeface());
        emailInput.setTextColor(getResources().getColor(ConnectorConfig.getInputTextColor()));
        ((GradientDrawable)emailInput.getBackground()).setStroke((int)DeviceInfo.convertDpToPixel(1f, getActivity()), getResources().getColor(ConnectorConfig.getBorderColor()));

        nicknameInput = (EditText)view.findViewById(getResources().getIdentifier("nicknameEditText", "id", getActivity().getPackageName()));
        nicknameInput.setTypeface(ConnectorConfig.getBoldTypeface());
        nicknameInput.setTextColor(getResources().getColor(ConnectorConfig.getInputTextColor()));
        ((GradientDrawable)nicknameInput.getBackground()).setStroke((int)DeviceInfo.convertDpToPixel(1f, getActivity()), getResources().getColor(ConnectorConfig.getBorderColor()));

        passwordInput = (EditText)view.findViewById(getResources().getIdentifier("passwordEditText", "id", getActivity().getPackageName()));
        passwordInput.setTypeface(ConnectorConfig.getBoldTypeface());
        passwordInput.setTextColor(getResources().getColor(ConnectorConfig.getInputTextColor()));
        ((GradientDrawable)passwordInput.getBackground()).setStroke((int)DeviceInfo.convertDpToPixel(1f, getActivity()), getResources().getColor(ConnectorConfig.getBorderColor()));

        retypePasswordInput = (EditText)view.findViewById(getResources().getIdentifier("retypePasswordEditText", "id", getActivity().getPackageName()));
        retypePasswordInput.setTypeface(ConnectorConfig.getBoldTypeface());
        retypePasswordInput.setTextColor(getResources().getColor(ConnectorConfig.getInputTextColor()));
        ((GradientDrawable)retypePasswordInput.getBackground()).setStroke((int)DeviceInfo.convertDpToPixel(1f, getActivity()), getResources().getColor(ConnectorConfig.getBorderColor()));


        ageButton = (Button)view.findViewById(getResources().getIdentifier("ageButton", "id", getActivity().getPackageName()));
        ageButton.setTypeface(ConnectorConfig.getBoldTypeface());
        ageButton.setTextColor(getResources().getColor(ConnectorConfig.getButtonTextColor()));
        ageButton.setOnClickListener(this);

        // Rebuilds the label from a retained birthYear: with the current year 30 above birthYear,
        // the text is the age string followed by ": 30".
        if (birthYear==0) {
            ageButton.setText(getString(getResources().getIdentifier("age", "string", getActivity().getPackageName())));
        } else {
            int years = DeviceInfo.getCurrentYear()-birthYear;
            ageButton.setText(getString(getResources().getIdentifier("age", "string", getActivity().getPackageName()))+": "+years);
        }
        // -1 means no custom drawable is configured; then the layout's background must be a
        // LayerDrawable whose first layer is a GradientDrawable, which is tinted with the button
        // colour.
        if (ConnectorConfig.getAgeButtonBackground()!=-1) {
            ageButton.setBackgroundResource(ConnectorConfig.getAgeButtonBackground());
        } else {
            ((GradientDrawable)((LayerDrawable)ageButton.getBackground()).getDrawable(0)).setColor(getResources().getColor(ConnectorConfig.getButtonColor()));
        }

        genderButton = (Button)view.findViewById(getResources().getIdentifier("genderButton", "id", getActivity().getPackageName()));
        genderButton.setTypeface(ConnectorConfig.getBoldTypeface());
        genderButton.setTextColor(getResources().getColor(ConnectorConfig.getButtonTextColor()));
        genderButton.setOnClickListener(this);

        // Restores the retained gender choice; the male and female branches pass resource ids,
        // which TextView resolves to their text.
        if (male==null) {
            genderButton.setText(getString(getResources().getIdentifier("gender_undefined", "string", getActivity().getPackageName())));
        } else if (male) {
            genderButton.setText(getResources().getIdentifier("gender_male", "string", getActivity().getPackageName()));
        } else {
            genderButton.setText(getResources().getIdentifier("gender_female", "string", getActivity().getPackageName()));
        }

        policyText=(TextView)view.findViewById(getResources().getIdentifier("register_policy_text", "id", getActivity().getPackageName()));
        policyText.setTypeface(ConnectorConfig.getRegularTypeface());
        // The highlighted parts use the link colour scaled by 0.7 per channel and truncated:
        // rgb(200, 100, 50) gives rgb(140, 70, 35), and Color.rgb makes the result fully opaque.
        int color = getResources().getColor(ConnectorConfig.getLinkColor());
        policyText.setTextColor(color);
        float factor = 0.7f;
        int modifiedColor = Color.rgb((int)(Color.red(color)*factor),(int)(Color.green(color)*factor),(int)(Color.blue(color)*factor));

        SpannableString policyTextSpannable = new SpannableString(getString(getResources().getIdentifier("privacy_text", "string", getActivity().getPackageName())));
        // The spans are fixed character offsets into privacy_text, one pair for English and one
        // for any other language, so they must move whenever that text changes; an end past the
        // text length makes setSpan throw.
        if (getString(getResources().getIdentifier("language", "string", getActivity().getPackageName())).equalsIgnoreCase("en")) {
            policyTextSpannable.setSpan(new ForegroundColorSpan(modifiedColor),46,64,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            policyTextSpannable.setSpan(new ForegroundColorSpan(modifiedColor),68,83,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            policyTextSpannable.setSpan(new ForegroundColorSpan(modifiedColor),26,45,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            policyTextSpannable.setSpan(new ForegroundColorSpan(modifiedColor),48,62,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        policyText.setText(policyTextSpannable);
        // A tap anywhere on the policy text opens the privacy URL; the coloured spans only change
        // how it looks.
        policyText.setOnClickListener(new PrivacyLinkListener(this));

        // Same custom-background rule as the age button.
        if (ConnectorConfig.getGenderButtonBackground()!=-1) {
            genderButton.setBackgroundResource(ConnectorConfig.getGenderButtonBackground());
        } else {
            ((GradientDrawable)((LayerDrawable)genderButton.getBackground()).getDrawable(0)).setColor(getResources().getColor(ConnectorConfig.getButtonColor()));
        }

        // Instantly hide the views before starting the 'show' animation
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(0);
        fadeOut.setFillAfter(true);

        emailInput.startAnimation(fadeOut);
        nicknameInput.startAnimation(fadeOut);
        passwordInput.startAnimation(fadeOut);
        retypePasswordInput.startAnimation(fadeOut);
        genderButton.startAnimation(fadeOut);
        ageButton.startAnimation(fadeOut);
        policyText.startAnimation(fadeOut);

        // Show the views
        Animation fadeIn = new AlphaAnimation(0, 1);
        // Starting fadeIn replaces the zero-length fadeOut on each view, and fillAfter keeps the
        // views fully opaque once the 750 ms end.
        fadeIn.setDuration(750);
        fadeIn.setFillAfter(true);

        emailInput.startAnimation(fadeIn);
        nicknameInput.startAnimation(fadeIn);
        passwordInput.startAnimation(fadeIn);
        retypePasswordInput.startAnimation(fadeIn);
        genderButton.startAnimation(fadeIn);
        ageButton.startAnimation(fadeIn);
        policyText.startAnimation(fadeIn);

        ((BDArenaConsoleActivity)getActivity()).getLeftButton().setVisibility(View.VISIBLE);
        ((BDArenaConsoleActivity)getActivity()).getLeftButton().setText(getResources().getIdentifier("cancel", "string", getActivity().getPackageName()));
        ((BDArenaConsoleActivity)getActivity()).getLeftButton().setTypeface(ConnectorConfig.getRegularTypeface());
        ((BDArenaConsoleActivity)getActivity()).getLeftButton().setOnClickListener(new RegistrationCancelClickListener(this));
        ((BDArenaConsoleActivity)getActivity()).getRightButton().setVisibility(View.VISIBLE);
        ((BDArenaConsoleActivity)getActivity()).getRightButton().setText(getResources().getIdentifier("save", "string", getActivity().getPackageName()));
        ((BDArenaConsoleActivity)getActivity()).getRightButton().setTypeface(ConnectorConfig.getRegularTypeface());
        ((BDArenaConsoleActivity)getActivity()).getRightButton().setOnClickListener(new RegistrationSaveClickListener(this));

        // Registered once per fragment instance. It is removed again in onDestroy().
        if (needsListenerRegistration) {
            ArenaConnector.getInstance().addListener(apiCallback);
            needsListenerRegistration =false;
        }

        // When the view is rebuilt mid-request, the shared progress dialog is shown again so the
        // form stays blocked until the callback dismisses it.
        if (submitting) BDArenaConsoleActivity.progressDialog.show();

        // Keeps this instance, with photoBytes, birthYear, male, submitting and apiCallback,
        // across configuration changes; the restore branches above rely on that.
        setRetainInstance(true);

        return view;
    }

    /**
     * Null until onCreateView has run.
     */
    public BDCircleImageView getPhotoView() {
        return photoView;
    }

    /**
     * This is a two-step age flow. Picking a range opens a second picker of birth years tagged
     * DIALOG_AGE, and that pick sets the birthYear field.
     */
    @Override
    public void onItemSelected(String toolTag, String item) {
        // Any item other than the female string counts as male, so the picker must offer only the
        // two strings built in onClick.
        if (toolTag.equals("DIALOG_GENDER")) {
            if (item.equals(getString(getResources().getIdentifier("gender_female", "string", getActivity().getPackageName())))) {
                male =false;
            } else {
                male =true;
            }
            genderButton.setText(item);
        } else if (toolTag.equals("DIALOG_AGE_RANGE")) {
            // Each range becomes a list of birth years, newest first, counted back from the
            // current year Y.
            ArrayList<String> items = new ArrayList<String>();
          if (item.equals(getString(getResources().getIdentifier("age_range_15_", "string", getActivity().getPackageName())))) {
            // Runs from Y-6 down to Y-14, nine years, so the resulting ages are 6 to 14.
            for (int i = DeviceInfo.getCurrentYear()-6; i>DeviceInfo.getCurrentYear()-15;i-- )
                items.add(""+i);
          } else if (item.equals(getString(getResources().getIdentifier("age_range_15_34", "string", getActivity().getPackageName())))) {
                // Y-15 down to Y-34 inclusive, twenty years.
                for (int i = DeviceInfo.getCurrentYear()-15; i>DeviceInfo.getCurrentYear()-34-1;i-- )
                    items.add(""+i);
            } else if (item.equals(getString(getResources().getIdentifier("age_range_35_54", "string", getActivity().getPackageName())))) {
                // Y-35 down to Y-54 inclusive, twenty years.
                for (int i = DeviceInfo.getCurrentYear()-35; i>DeviceInfo.getCurrentYear()-54-1;i-- )
                    items.add(""+i);
            } else if (item.equals(getString(getResources().getIdentifier("age_range_55_", "string", getActivity().getPackageName())))) {
                // The list runs from Y-55 down to Y-98 inclusive.
                for (int i = DeviceInfo.getCurrentYear()-55; i>DeviceInfo.getCurrentYear()-99;i-- )
                    items.add(""+i);
            }

            // An item matching none of the four labels leaves the list empty, and the picker is
            // still shown with no entries.
            ItemPickerDialogFragment picker = ItemPickerDialogFragment.newInstance(this, items);
            picker.show(getFragmentManager(), "DIALOG_AGE");
        } else if (toolTag.equals("DIALOG_AGE")) {
            // Items are the decimal year strings built in the range branch, so parsing succeeds;
            // if Y-40 is picked, the button reads the age string followed by ": 40".
            birthYear=Integer.valueOf(item);
            int years = DeviceInfo.getCurrentYear()-birthYear;
            ageButton.setText(getString(getResources().getIdentifier("age", "string", getActivity().getPackageName()))+": "+years);
        }
    }

    /**
     * Only the empty case is drawn here, and it needs photoView, so onCreateView must have run;
     * null and non-empty bytes are only stored and are drawn the next time onCreateView runs.
     */
    public void setPhotoBytes(byte[] sourceBytes) {
        if (sourceBytes!=null && sourceBytes.length==0) {
            photoView.setDefaultImage(getResources().getIdentifier("bdarenaconnector_profile_image_default", "drawable", getActivity().getPackageName()));
        }
        photoBytes=sourceBytes;
    }

    /**
     * Checks run in a fixed order, and only the first failure raises an alert. The email must be
     * non-empty and valid, the nickname non-empty, and the password at least 6 characters and
     * equal to the retyped one. A gender must be chosen and birthYear must be above 0.
     */
    public boolean validateForm(String emailText, String nicknameText, String passwordText, String retypePasswordText, Boolean male, int birthYear) {
        // Works on its arguments, not the fields, which the last two parameters shadow; all four
        // strings must be non-null. A 5-character password fails here even when retyped
        // identically, because length is tested before equality.
        if (emailText.length()==0 || !DeviceInfo.isValidEmail(emailText)) {
            ((BDArenaConsoleActivity)getActivity()).showAlert(getString(getResources().getIdentifier("invalid_information", "string", getActivity().getPackageName())), getString(getResources().getIdentifier("email_invalid", "string", getActivity().getPackageName())));
            return false;
        } else if (nicknameText.length()==0) {
            ((BDArenaConsoleActivity)getActivity()).showAlert(getString(getResources().getIdentifier("invalid_information", "string", getActivity().getPackageName())), getString(getResources().getIdentifier("nickname_missing", "string", getActivity().getPackageName())));
            return false;
        } else if (passwordText.length()==0){
            ((BDArenaConsoleActivity)getActivity()).showAlert(getString(getResources().getIdentifier("invalid_information", "string", getActivity().getPackageName())), getString(getResources().getIdentifier("password_missing", "string", getActivity().getPackageName())));
            return false;
        } else if (passwordText.length()<6) {
            ((BDArenaConsoleActivity)getActivity()).showAlert(getString(getResources().getIdentifier("password_too_short_title", "string", getActivity().getPackageName())), getString(getResources().getIdentifier("password_too_short_message", "string", getActivity().getPackageName())));
            return false;
        } else if (!passwordText.equals(retypePasswordText)){
            ((BDArenaConsoleActivity)getActivity()).showAlert(getString(getResources().getIdentifier("password_match", "string", getActivity().getPackageName())), "");
            return false;
        } else if (male==null){
            ((BDArenaConsoleActivity)getActivity()).showAlert(getString(getResources().getIdentifier("invalid_information", "string", getActivity().getPackageName())), getString(getResources().getIdentifier("select_gender", "string", getActivity().getPackageName())));
            return false;
        } else if (birthYear<=0){
            ((BDArenaConsoleActivity)getActivity()).showAlert(getString(getResources().getIdentifier("invalid_information", "string", getActivity().getPackageName())), getString(getResources().getIdentifier("select_age", "string", getActivity().getPackageName())));
            return false;
        } else {
            // Returning true only reports success; nothing is submitted here.
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the ones stored in onCreateView; a click from any
        // other view does nothing.
        if (v==photoContainer) {
            ((BDArenaConsoleActivity)getActivity()).showPhotoOptions();
        } else if (v==genderButton) {
            // Offers exactly the two strings that onItemSelected compares against, male first.
            ArrayList<String> items = new ArrayList<String>();
            items.add(getString(getResources().getIdentifier("gender_male", "string", getActivity().getPackageName())));
            items.add(getString(getResources().getIdentifier("gender_female", "string", getActivity().getPackageName())));

            ItemPickerDialogFragment picker = ItemPickerDialogFragment.newInstance(this, items);
            picker.show(getFragmentManager(), "DIALOG_GENDER");
        } else if (v==ageButton) {
            // These four labels must match the strings checked in the DIALOG_AGE_RANGE branch, or
            // the follow-up year list comes out empty.
            ArrayList<String> items = new ArrayList<String>();
            items.add(getString(getResources().getIdentifier("age_range_15_", "string", getActivity().getPackageName())));
            items.add(getString(getResources().getIdentifier("age_range_15_34", "string", getActivity().getPackageName())));
            items.add(getString(getResources().getIdentifier("age_range_35_54", "string", getActivity().getPackageName())));
            items.add(getString(getResources().getIdentifier("age_range_55_", "string", getActivity().getPackageName())));

            ItemPickerDialogFragment picker = ItemPickerDialogFragment.newInstance(this, items);
            // Only the range is picked now; the year itself comes from a second dialog.
            picker.show(getFragmentManager(), "DIALOG_AGE_RANGE");
        }
    }

    // Hides the toolbar buttons and stops listening for registration results
    @Override
    public void onDestroy() {
        // The toolbar buttons are hidden, emptied and given no-op listeners so taps no longer
        // reach this fragment's cancel and save listeners; the casts need getActivity() to be the
        // console activity.
        super.onDestroy();
        ((BDArenaConsoleActivity)getActivity()).getLeftButton().setVisibility(View.INVISIBLE);
        ((BDArenaConsoleActivity)getActivity()).getLeftButton().setText("");
        ((BDArenaConsoleActivity)getActivity()).getLeftButton().setOnClickListener(new NoOpCancelListener(this));
        ((BDArenaConsoleActivity)getActivity()).getRightButton().setVisibility(View.INVISIBLE);
        ((BDArenaConsoleActivity)getActivity()).getRightButton().setText("");
        ((BDArenaConsoleActivity)getActivity()).getRightButton().setOnClickListener(new NoOpSaveListener(this));
        // Undoes the single addListener made in onCreateView.
        ArenaConnector.getInstance().removeListener(apiCallback);
    }
}
