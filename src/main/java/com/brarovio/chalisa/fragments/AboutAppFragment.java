/*
 * Shows the about-app screen, filling three text views with clickable HTML from AppConfig and
 * routing Back to the home screen. onCreateView inflates the layout and makes the root view
 * focusable and focused so its key listener receives key events, then calls setupViews. The Back
 * handler hides the fragments through MainActivity.hideFragments and then shows a HomeFragment,
 * reusing the tagged instance if one exists.
 */
package com.brarovio.chalisa.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.LayoutIds;
import com.brarovio.chalisa.MainActivity;
import com.brarovio.chalisa.StringIds;
import com.brarovio.chalisa.ViewIds;

public class AboutAppFragment extends Fragment {

    TextView termsView;
    TextView privacyView;
    TextView sponsorsView;

    /**
     * AppConfig.init runs before the three HTML fields are read, so it must stay ahead of the
     * setText calls. Each view gets LinkMovementMethod so links inside the HTML respond to taps
     * instead of showing as inert text.
     */
    public void setupViews(View view) {
        // On Lollipop and later the translucent status bar flag is cleared for this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        AppConfig.init(getContext());

        termsView = view.findViewById(ViewIds.terms_and_conditions);

        privacyView = view.findViewById(ViewIds.privacy_policy);


        sponsorsView = view.findViewById(ViewIds.icon_sponsors);


        termsView.setClickable(true);
        privacyView.setClickable(true);
        sponsorsView.setClickable(true);

        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        termsView.setText(Html.fromHtml(AppConfig.termsAndConditionsHtml));

        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyView.setText(Html.fromHtml(AppConfig.privacyPolicyHtml));


        sponsorsView.setMovementMethod(LinkMovementMethod.getInstance());
        sponsorsView.setText(Html.fromHtml(AppConfig.iconSponsorsHtml));

        // getActivity() can return null when the fragment is detached, hence the check; the cast
        // assumes the host is MainActivity.
        MainActivity activity = (MainActivity) this.getActivity();
        if (activity != null) {
            activity.applySavedLanguage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.about_app, container, false);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        setupViews(view);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back returns true so the activity does not handle it as well; only its key-down
                // navigates. Every other key falls through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Hiding the fragments first leaves only the home fragment visible after the
                    // commit. A lookup by the "HomeFragment" tag reuses an existing instance
                    // through attach; otherwise a new one is added under that same tag, so later
                    // lookups find it.
                    MainActivity.hideFragments(fragmentManager);
                    Fragment frag = fragmentManager.findFragmentByTag("HomeFragment");
                    if (frag instanceof HomeFragment) {
                        transaction.attach(frag);
                    } else {
                        frag = new HomeFragment();
                        transaction.add(ViewIds.content_frame, frag, "HomeFragment");
                    }
                    // The action bar title is reset to the home label to match the fragment being
                    // shown.
                    MainActivity.instance.getSupportActionBar().setTitle(getString(StringIds.menu_home));
                    transaction.show(frag);
                    transaction.commit();
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }
}
