/*
 * Builds the adapters behind the country search fragment as an Action whose run result depends on
 * kind. Kind 0 groups countries into buckets keyed by the upper-cased first letter of their name,
 * taking them from the owner's loaded list or, when that is null, from the countries.txt asset
 * read line by line. It then sorts the letter list and each bucket in place and wraps both in a
 * CountrySectionAdapter. Any other kind wraps the search adapter's countriesByLetter map in a
 * CountryListAdapter instead.
 */
package com.mimezo.countrysearch;

import com.mimezo.messenger.LocaleController;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import android.app.Activity;
import com.mimezo.callbacks2.Action;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.EmptyReadOnlyList;
import com.mimezo.collections.ListFactory;
import com.mimezo.collections.ListUtils;
import com.mimezo.collections.SortUtils;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.R;
import com.mimezo.tasks.FunctionDispatcher;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.util.ComparatorAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CountryIndexFactory implements Action {
    /**
     * 0 selects building the sectioned index; any other value selects the list adapter over the
     * search adapter's map.
     */
    public final int kind;
    public final CountrySearchFragment owner;

    public CountryIndexFactory(CountrySearchFragment countrySearchFragment, int i) {
        this.kind = i;
        this.owner = countrySearchFragment;
    }

    @Override
    public final Object run() {
        // Reuses the search adapter's letter map as it is, without regrouping or sorting it.
        if (this.kind != 0) {
            CountrySearchFragment owner = this.owner;
            return new CountryListAdapter(owner.theme, owner.getSearchAdapter().countriesByLetter);
        }
        CountrySearchFragment owner = this.owner;
        ArrayList<Country> countries = owner.countries;
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        // The map and letter list are filled together: a letter is added to sortedLetters only
        // when its bucket is first created, so the list holds each map key once.
        HashMap countriesByLetter = new HashMap(400);
        ArrayList sortedLetters = new ArrayList(400);
        if (countries != null) {
            int size = countries.size();
            for (int i = 0; i < size; i++) {
                Country country = countries.get(i);
                // Entries with code "999" are left out of the index in both branches.
                if (!Objects.equals(country.code, "999")) {
                    String firstLetter = country.name.substring(0, 1);
                    Locale locale = Locale.getDefault();
                    // Uppercasing with the default locale merges "a..." and "A..." into one
                    // bucket, while a name starting with "Ö" gets its own "Ö" section.
                    String letter = firstLetter.toUpperCase(locale);
                    ArrayList letterCountries = (ArrayList) countriesByLetter.get(letter);
                    if (letterCountries == null) {
                        letterCountries = new ArrayList();
                        countriesByLetter.put(letter, letterCountries);
                        sortedLetters.add(letter);
                    }
                    letterCountries.add(country);
                }
            }
        } else {
            try {
                // Each step yields null if the one before did; a null stream makes the
                // InputStreamReader constructor throw, which lands in the catch and leaves the
                // index empty.
                Context context = AppContext.applicationContext;
                Resources resources = context != null ? context.getResources() : null;
                AssetManager assets = resources != null ? resources.getAssets() : null;
                InputStream stream = assets != null ? assets.open("countries.txt") : null;
                InputStreamReader inputStreamReader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // Country names are localized into the controller's locale, falling back to the
                // system default when it has none.
                Locale displayLocale = LocaleController.getInstance().locale;
                if (displayLocale == null) {
                    displayLocale = Locale.getDefault();
                }
                // Each line is code;shortname;name with an optional fourth field, split on every
                // semicolon, so "1;US;United States;" yields four parts, the last one empty.
                String line = bufferedReader.readLine();
                while (line != null) {
                    Pattern compile = Pattern.compile(";");
                    Matcher matcher = compile.matcher(line);
                    List parts;
                    // A line with no semicolon becomes a single field.
                    if (!matcher.find()) {
                        parts = ListFactory.singleton(line.toString());
                    } else {
                        ArrayList found = new ArrayList(10);
                        int start = 0;
                        do {
                            found.add(line.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        found.add(line.subSequence(start, line.length()).toString());
                        parts = found;
                    }
                    // Drop trailing empty fields
                    List fields = null;
                    // Walks back to the last non-empty field: previous() just returned index k and
                    // nextIndex() is then k, so k+1 fields are kept, trimming the four parts above
                    // to three. An all-empty line keeps none.
                    if (!parts.isEmpty()) {
                        ListIterator listIterator = parts.listIterator(parts.size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                fields = ListUtils.take((Iterable) parts, listIterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    if (fields == null) {
                        fields = EmptyReadOnlyList.INSTANCE;
                    }
                    String[] strArr = (String[]) ((Collection) fields).toArray(new String[0]);
                    // A line left with fewer than three fields throws here, and the catch ends
                    // loading while keeping the countries already added.
                    String code = strArr[0];
                    String shortname = strArr[1];
                    String name = strArr[2];
                    if (strArr.length > 3) {
                        String extra = strArr[3];
                    }
                    if (Objects.equals(code, "999")) {
                        if (context != null) {
                            String unknownName = context.getString(R.string.CountryUnknown);
                            if (unknownName != null) {
                                name = unknownName;
                            }
                        }
                    } else {
                        // Prefer the localized country name when the locale knows it
                        String localizedName = new Locale("", shortname).getDisplayCountry(displayLocale);
                        // getDisplayCountry returns the region code itself when it has no name for
                        // it, so an empty or echoed result keeps the file's name; "DE" under a
                        // German locale becomes "Deutschland".
                        if (localizedName.length() <= 0 || localizedName.equalsIgnoreCase(shortname)) {
                            localizedName = null;
                        }
                        if (localizedName != null) {
                            name = localizedName;
                        }
                    }
                    if (!Objects.equals(code, "999")) {
                        Country country = new Country(name, code, shortname);
                        String firstLetter = name.substring(0, 1);
                        Locale locale = Locale.getDefault();
                        String letter = firstLetter.toUpperCase(locale);
                        ArrayList letterCountries = (ArrayList) countriesByLetter.get(letter);
                        if (letterCountries == null) {
                            letterCountries = new ArrayList();
                            countriesByLetter.put(letter, letterCountries);
                            sortedLetters.add(letter);
                        }
                        letterCountries.add(country);
                    }
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();
            } catch (Exception e) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.INSTANCE.error("Cannot load countries.txt", e);
                }
            }
        }
        // The letters are sorted in place and then each bucket too, so the section adapter
        // receives ordered sections and rows.
        FunctionDispatcher letterSelector = new FunctionDispatcher(12);
        SortUtils.sortWith(sortedLetters, new ComparatorAdapter(6, letterSelector));
        for (Object letterCountries : countriesByLetter.values()) {
            FunctionDispatcher countrySelector = new FunctionDispatcher(13);
            SortUtils.sortWith((ArrayList) letterCountries, new ComparatorAdapter(7, countrySelector));
        }
        Activity fragmentContext = owner.getContext();
        Theme theme = owner.theme;
        return new CountrySectionAdapter(countriesByLetter, sortedLetters, fragmentContext, theme);
    }
}
