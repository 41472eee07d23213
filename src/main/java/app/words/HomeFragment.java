/*
 * Builds the home screen: picks the dark or light activity theme, then fills a vertical list with
 * the names from a string-array resource, with ListNamesAdapter handling each row.
 */
package app.words;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abc.gredemo.R;

import io.paperdb.Paper;

public class HomeFragment extends Fragment {
    public RecyclerView recyclerView;
    public String[] listNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Paper must be initialized with a context before any book() read below.
        Paper.init(getActivity());
        boolean isNightModeOn = (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        // Dark wins if either app-wide night mode is on or the stored "theme" value is
        // "dark_theme"; a missing key reads as null and falls through to the light theme.
        if(isNightModeOn || (Paper.book().read("theme") != null && Paper.book().read("theme").equals("dark_theme"))) getActivity().setTheme(R.style.darktheme);
        else getActivity().setTheme(R.style.AppTheme);
        recyclerView = view.findViewById(R.id.recyclerView);
        listNames = getResources().getStringArray(R.array.list_names);
        ListNamesAdapter adapter = new ListNamesAdapter(getActivity(), listNames);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
