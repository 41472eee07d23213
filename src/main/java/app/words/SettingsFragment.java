/*
 * Shows two switches, one for dark theme and one for learn mode, whose states are read from and
 * written to the Paper keys "theme" and "mode". The theme is applied first, and each switch's
 * starting state is set before its listener is attached, so loading the screen fires no write or
 * reload. Toggling the theme changes app-wide night mode and swaps in a new instance of this
 * fragment.
 */
package app.words;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.abc.gredemo.R;

import io.paperdb.Paper;

public class SettingsFragment extends Fragment {
    public Switch themeSwitch;
    public Switch learnModeSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        Paper.init(getActivity());
        boolean isNightModeOn = (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        // Dark is used when app-wide night mode is on or the stored theme is "dark_theme"; a
        // missing key falls to the light style.
        if(isNightModeOn || (Paper.book().read("theme") != null && Paper.book().read("theme").equals("dark_theme"))) {
            Log.d("dev_look" , "inn");
            getActivity().setTheme(R.style.darktheme);
        }
        else {
            Log.d("jjj" , "kk");
            getActivity().setTheme(R.style.AppTheme);
        }
        themeSwitch = view.findViewById(R.id.myswitch);
        learnModeSwitch = view.findViewById(R.id.myswitch2);
        // Only the exact value "learn_mode" checks the switch; a missing key leaves it off.
        if(Paper.book().read("mode") != null && Paper.book().read("mode").equals("learn_mode")) learnModeSwitch.setChecked(true);
        if(isNightModeOn || (Paper.book().read("theme") != null && Paper.book().read("theme").equals("dark_theme"))) {
            themeSwitch.setChecked(true);
            // Storing "dark_theme" here keeps the saved key in step when dark came only from the
            // night-mode setting.
            Paper.book().write("theme", "dark_theme");
        }
        learnModeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked) Paper.book().write("mode", "learn_mode");
            else Paper.book().write("mode", "default_mode");
        });
        // Switching the theme reloads this fragment in the container
        themeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                Paper.book().write("theme", "dark_theme");
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // The new instance runs onCreateView again, so it picks up the changed theme.
                transaction.replace(R.id.container_fragment, new SettingsFragment());
                transaction.commit();
            }
            else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                Paper.book().write("theme", "light_theme");
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fragment, new SettingsFragment());
                transaction.commit();
            }
        });
        return view;
    }
}
