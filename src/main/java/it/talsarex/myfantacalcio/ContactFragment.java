package it.talsarex.myfantacalcio;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.MyFantacalcioApplication;

public class ContactFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // inflate the layout for this fragment
        View rootView = layoutInflater.inflate(R.layout.fragment_contact, container, false);

        // The casts assume these ids exist in the contact layout with these widget types.
        TextView name = (TextView)rootView.findViewById(R.id.tvAppName);
        TextView version = (TextView)rootView.findViewById(R.id.tvAppVersion);
        TextView web = (TextView)rootView.findViewById(R.id.tvWeb);
        TextView email = (TextView)rootView.findViewById(R.id.tvEmail);
        TextView skype = (TextView)rootView.findViewById(R.id.tvSkype);
        TextView call = (TextView)rootView.findViewById(R.id.tvCall);
        TextView copyright = (TextView)rootView.findViewById(R.id.tvCopyright);
        MyFantacalcioApplication app = (MyFantacalcioApplication)getActivity().getApplication();
        if(app != null && app.getBoldTypeface() != null && app.getRegularTypeface() != null) {
            name.setTypeface(app.getBoldTypeface());
            version.setTypeface(app.getRegularTypeface());
            web.setTypeface(app.getRegularTypeface());
            email.setTypeface(app.getRegularTypeface());
            skype.setTypeface(app.getRegularTypeface());
            call.setTypeface(app.getRegularTypeface());
            version.setTypeface(app.getRegularTypeface());
            // version and build number
            String ver = getActivity().getResources().getText(R.string.contact_app_version) + " " + app.getVersionName();
            version.setText(ver);
            // build the copyright text
            CharSequence cop = getActivity().getResources().getText(R.string.contact_app_copyright);
            copyright.setText(cop);
            // for the automatic link recognization so the link could be clicked
            Linkify.addLinks(copyright, Linkify.ALL);
            // open the company web site when the copyright text is clicked
            copyright.setOnClickListener(new CopyrightClickListener(this));
        }

        // web site
        LinearLayout web_ll = (LinearLayout)rootView.findViewById(R.id.llWeb);
        // The row listeners are attached whether or not the typeface guard passed.
        web_ll.setOnClickListener(new WebsiteClickListener(this));
        // email
        LinearLayout email_ll = (LinearLayout)rootView.findViewById(R.id.llEmail);
        email_ll.setOnClickListener(new EmailClickListener(this));
        // skype
        LinearLayout skype_ll = (LinearLayout)rootView.findViewById(R.id.llSkype);
        skype_ll.setOnClickListener(new SkypeClickListener(this));
        // call
        LinearLayout call_ll = (LinearLayout)rootView.findViewById(R.id.llCall);
        call_ll.setOnClickListener(new CallClickListener(this));

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reports whether the package named by the contact_skype_package_name resource is known to the
     * PackageManager.
     */
    public boolean isSkypeInstalled() {

        boolean isInstalled = true;
        PackageManager pm = getActivity().getPackageManager();
        try {
            // The returned info is discarded, because only whether the lookup throws matters.
            pm.getPackageInfo(getActivity().getResources().getString(R.string.contact_skype_package_name), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
