/*
 * Runs list-update and value-store steps chosen by caseId. Cases 1 and 3 compute a diff between an
 * old and a new list with ResultDiffCallback, then launch a case 0 or case 2 task that puts the
 * new list into a SettingsAdapter or CountryListAdapter and hands it the diff result. Case 4
 * passes a key and a Long value to the receiver supplied at invocation. i copies the task through
 * k with the completion and runs m at once, returning the shared com.mimezo.hn.n.a value.
 */
package com.mimezo.settings2;

import com.mimezo.countrysearch.CountryListAdapter;
import com.mimezo.ho.t;
import com.mimezo.ho.w;
import com.mimezo.k1.v;
import com.mimezo.k1.w0;
import com.mimezo.k1.z;
import com.mimezo.coroutines.c;
import com.mimezo.nn.g;
import com.mimezo.callbacks2.p;
import com.mimezo.homecountry.d5;

import java.util.ArrayList;

public final class SearchUpdateTask extends g implements p {
    // 0/2: apply a diff to an adapter, 1/3: compute a diff, 4: store a preference value
    public final int caseId;
    /**
     * Holds the adapter in cases 0 to 2, the new list in case 3, and in case 4 the receiver
     * supplied to k; it is not final so k can set it.
     */
    public Object host;
    /**
     * Holds the old list in cases 1 and 3, the new list in cases 0 and 2, and the key in case 4.
     */
    public final Object list;
    /**
     * Holds the diff result in cases 0 and 2, the new list in case 1, the adapter in case 3 and
     * the Long value in case 4; host and target swap roles between cases 1 and 3.
     */
    public final Object target;

    public SearchUpdateTask(com.mimezo.u0.d key, Long value, c completion) {
        super(2, completion);
        this.caseId = 4;
        this.list = key;
        this.target = value;
    }

    public SearchUpdateTask(ArrayList defaultObject, ArrayList autoDownloadObject, SettingsAdapter adapter, c completion) {
        super(2, completion);
        this.caseId = 1;
        this.list = defaultObject;
        this.target = autoDownloadObject;
        this.host = adapter;
    }

    /**
     * caseId must be 0 or 2 here, because k and m cast host to SettingsAdapter for 0 and to
     * CountryListAdapter for 2.
     */
    public SearchUpdateTask(w0 adapter, ArrayList items, v diffResult, c completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.host = adapter;
        this.list = items;
        this.target = diffResult;
    }

    public SearchUpdateTask(ArrayList oldItems, ArrayList newItems, CountryListAdapter countryListAdapter, c completion) {
        super(2, completion);
        this.caseId = 3;
        this.list = oldItems;
        this.host = newItems;
        this.target = countryListAdapter;
    }

    @Override
    public final c k(c completion, Object receiver) {
        switch (caseId) {
            case 0:
                return new SearchUpdateTask((SettingsAdapter) this.host, (ArrayList) this.list, (v) this.target, completion, 0);
            case 1:
                return new SearchUpdateTask((ArrayList) this.list, (ArrayList) this.target, (SettingsAdapter) this.host, completion);
            case 2:
                return new SearchUpdateTask((CountryListAdapter) this.host, (ArrayList) this.list, (v) this.target, completion, 2);
            case 3:
                return new SearchUpdateTask((ArrayList) this.list, (ArrayList) this.host, (CountryListAdapter) this.target, completion);
            default:
                SearchUpdateTask searchUpdateTask = new SearchUpdateTask((com.mimezo.u0.d) this.list, (Long) this.target, completion);
                searchUpdateTask.host = receiver;
                return searchUpdateTask;
        }
    }

    @Override
    public final Object m(Object result) {
        int caseIndex = this.caseId;
        com.mimezo.hn.n unit = com.mimezo.hn.n.a;
        Object targetObject = this.target;
        Object listObject = this.list;
        switch (caseIndex) {
            case 0:
                d5.b(result);
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.host;
                // The new rows are in place before the diff result is handed the adapter;
                // reversing these two steps would pair the diff with the old list.
                settingsAdapter.visibleRows = (ArrayList) listObject;
                ((v) targetObject).b(settingsAdapter);
                return unit;
            case 1:
                d5.b(result);
                ArrayList oldItems2 = (ArrayList) listObject;
                ArrayList newItems2 = (ArrayList) targetObject;
                // Mode 0 keys rows by SearchMatch index; the launched case 0 task carries a null
                // completion.
                v diffResult2 = z.c(new ResultDiffCallback(oldItems2, newItems2, 0), true);
                com.mimezo.oo.e dispatcher2 = com.mimezo.ho.d0.a;
                w.n(w.b(com.mimezo.mo.n.a), null, null, new SearchUpdateTask((SettingsAdapter) this.host, newItems2, diffResult2, null, 0), 3);
                return unit;
            case 2:
                d5.b(result);
                CountryListAdapter countryListAdapter = (CountryListAdapter) this.host;
                countryListAdapter.countries = (ArrayList) listObject;
                ((v) targetObject).b(countryListAdapter);
                return unit;
            case 3:
                d5.b(result);
                ArrayList oldItems = (ArrayList) listObject;
                ArrayList newItems = (ArrayList) this.host;
                // Mode 2 falls through to class comparison, so two country rows of one class count
                // as the same item and a decides whether they changed.
                v diffResult = z.c(new ResultDiffCallback(oldItems, newItems, 2), true);
                com.mimezo.oo.e dispatcher = com.mimezo.ho.d0.a;
                w.n(w.b(com.mimezo.mo.n.a), null, null, new SearchUpdateTask((CountryListAdapter) targetObject, newItems, diffResult, null, 2), 3);
                return unit;
            default:
                d5.b(result);
                ((com.mimezo.u0.b) this.host).d((com.mimezo.u0.d) listObject, (Long) targetObject);
                return unit;
        }
    }

    @Override
    public final Object i(Object receiver, Object completion) {
        // All five branches do the same steps and differ only in how the receiver is cast; the
        // work in m runs synchronously within this call.
        switch (caseId) {
            case 0:
                SearchUpdateTask searchUpdateTask = (SearchUpdateTask) k((c) completion, (t) receiver);
                com.mimezo.hn.n unit = com.mimezo.hn.n.a;
                searchUpdateTask.m(unit);
                return unit;
            case 1:
                SearchUpdateTask searchUpdateTask2 = (SearchUpdateTask) k((c) completion, (t) receiver);
                com.mimezo.hn.n unit2 = com.mimezo.hn.n.a;
                searchUpdateTask2.m(unit2);
                return unit2;
            case 2:
                SearchUpdateTask searchUpdateTask3 = (SearchUpdateTask) k((c) completion, (t) receiver);
                com.mimezo.hn.n unit3 = com.mimezo.hn.n.a;
                searchUpdateTask3.m(unit3);
                return unit3;
            case 3:
                SearchUpdateTask searchUpdateTask4 = (SearchUpdateTask) k((c) completion, (t) receiver);
                com.mimezo.hn.n unit4 = com.mimezo.hn.n.a;
                searchUpdateTask4.m(unit4);
                return unit4;
            default:
                SearchUpdateTask searchUpdateTask5 = (SearchUpdateTask) k((c) completion, (com.mimezo.u0.b) receiver);
                com.mimezo.hn.n unit5 = com.mimezo.hn.n.a;
                searchUpdateTask5.m(unit5);
                return unit5;
        }
    }
}
