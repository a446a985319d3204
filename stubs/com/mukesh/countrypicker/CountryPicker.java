// Stand-in for the country picker library (no registry serves it): a dialog listing the countries
// that java.util.Locale knows, by name; a tap hands the name and ISO code to the listener. No
// flag art (0) and no dial codes ("") are kept.
package com.mukesh.countrypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        List<Locale> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code));
        }
        Collections.sort(countries, (a, b) -> a.getDisplayCountry().compareTo(b.getDisplayCountry()));
        List<String> names = new ArrayList<>();
        for (Locale country : countries) {
            names.add(country.getDisplayCountry());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                Locale country = countries.get(position);
                listener.onSelectCountry(country.getDisplayCountry(), country.getCountry(), "", 0);
            }
        });
        return list;
    }
}
