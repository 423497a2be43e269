/*
 * Fetches a home-country string from a content provider exposed by an app-market package, and
 * caches the result in HomeCountryStore. The package must first pass a signature check.
 * queryHomeCountryFromProvider gets the package from getVerifiedMarketPackage and builds the
 * provider URI from it. It then uses isProviderValid to confirm that the provider belongs to that
 * same package, reads the first row, and reports the outcome through the TaskSource. On every path
 * that yields no non-empty home country, clearHomeCountry wipes the stored value and the whole
 * preference file.
 */
package com.mimezo.homecountry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.mimezo.market.DeviceKind;
import com.mimezo.market.SignatureConfigs;
import com.mimezo.preferences.HomeCountryStore;
import com.mimezo.tasks3.TaskSource;
import com.mimezo.util.StringHelpers;
import com.mimezo.verify.VerifiedAppResolver;

import java.util.ArrayList;
import java.util.Locale;

public abstract class HomeCountryUtils {
    /**
     * Sets the stored home country to null, then removes every preference entry with a synchronous
     * commit. Only the clearing step is guarded: a failure there is logged, while the first
     * setHomeCountry call sits outside the try.
     */
    public static void clearHomeCountry(Context context) {
        HomeCountryStore.getInstance(context).setHomeCountry(null);
        HomeCountryStore store = HomeCountryStore.getInstance(context);
        try {
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            Log.e("HomeCountrySharedPreference", "clear error");
        }
    }

    /**
     * Completes reimbursementSource with the home country or an exception. The projection argument
     * is passed to the query in the selection position, not as a column list.
     */
    public static void queryHomeCountryFromProvider(TaskSource<String> reimbursementSource, Context context, String projection) {
        String marketPackage = getVerifiedMarketPackage(context);
        if (marketPackage == null) {
            Log.w("MarketHomeCountryByProvider", "get verify market package name is null");
            clearHomeCountry(context);
            reimbursementSource.setException(new Exception("get verify market package name is null"));
            return;
        }
        Locale locale = Locale.ROOT;
        String uriString = StringHelpers.concat("content://", marketPackage, ".commondata/item/1");
        Uri uri = Uri.parse(uriString);
        // Proceeds only when the URI parsed, the package name is non-empty, and the provider at
        // that authority is owned by the same package. Otherwise the store is cleared and the
        // source fails.
        if ((uri == null || TextUtils.isEmpty(marketPackage) || !isProviderValid(context, marketPackage, uri)) ? false : true) {
            uri = Uri.parse(uriString);
            Cursor cursor = null;
            String homeCountry = null;
            try {
                cursor = context.getContentResolver().query(uri, null, projection, null, null);
                // Only the first row is read; a null cursor or an empty result fails the source
                // with a cursor error.
                if (cursor != null && cursor.moveToFirst()) {
                    // Any exception raised while querying or reading is caught below and reported
                    // as a query failure.
                    homeCountry = cursor.getString(cursor.getColumnIndex("homecountry"));
                    if (homeCountry == null) {
                        Log.w("MarketHomeCountryByProvider", "by provider get homeCountry is null");
                        reimbursementSource.setException(new Exception("get homeCountry by provider is null"));
                        // Returning here still runs the finally block, which closes the cursor and
                        // clears the store because homeCountry is null.
                        return;
                    }
                    // The value is saved as both the current and the backup home country before
                    // the result is delivered.
                    HomeCountryStore.getInstance(context).setHomeCountry(homeCountry);
                    HomeCountryStore.getInstance(context).setBackupHomeCountry(homeCountry);
                    // The duration column is optional; it is read and stored only when the
                    // returned cursor includes it.
                    if (cursor.getColumnIndex("effectiveduration") != -1) {
                        long duration = cursor.getLong(cursor.getColumnIndex("effectiveduration"));
                        HomeCountryStore.getInstance(context).setEffectiveDuration(duration);
                    }
                    reimbursementSource.setResult(homeCountry);
                } else {
                    Log.e("MarketHomeCountryByProvider", "cursor = null");
                    reimbursementSource.setException(new Exception("cursor is null"));
                }
            } catch (Exception e2) {
                Log.e("MarketHomeCountryByProvider", "query cursor exception");
                reimbursementSource.setException(new Exception("query cursor exception"));
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e21) {
                        Log.e("MarketHomeCountryByProvider", "close cursor exception");
                        reimbursementSource.setException(new Exception("close cursor exception"));
                    }
                }
                // A null or empty result clears the store, for example after a read exception or a
                // null column value. An empty string from the provider is first saved above, then
                // wiped here.
                if(TextUtils.isEmpty(homeCountry)){
                    clearHomeCountry(context);
                }
            }

            return;
        } else {
            Log.w("MarketHomeCountryByProvider", "homeCountry uri is invalid");
            clearHomeCountry(context);
            reimbursementSource.setException(new Exception("homeCountry uri is invalid"));
            return;
        }
    }

    // Package name of the app market whose signature matches a trusted one, or null.
    private static String getVerifiedMarketPackage(Context context) {
        // Stays null if resolution throws.
        String packageName = null;
        try {
            VerifiedAppResolver resolver = new VerifiedAppResolver();
            Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withdetailId");
            resolver.context = context.getApplicationContext();
            resolver.intent = intent;
            resolver.flags = 1;
            // The resolver is given the application context, a fixed detail-page intent action and
            // flags 1 before any signatures are added.
            SignatureConfigs.get(context);
            ArrayList<String> signatures = new ArrayList<>();
            signatures.add("3BAF59A2E5331C30675FAB35FF5FFF0D116142D3D4664F1C3CB804068B40614F");
            signatures.add("FFE391E0EA186D0734ED601E4E70E3224B7309D48E2075BAC46D8C667EAE7212");
            // Each listed signature is registered under the same market package name.
            for (String signature : signatures) {
                resolver.addTrustedApp("com.huawei.appmarket", signature);
            }
            // A further package and signature are registered only when DeviceKind.of returns 2.
            if (DeviceKind.of(context) == 2) {
                resolver.addTrustedApp("com.huawei.appmarketwear", "CE1EF7188F820973C191227D95D54311ED3A65EC83E37009E898A1C058BBC775");
            }
            // The resolved name is logged and then returned to the caller.
            packageName = resolver.resolve();
            Log.d("ServiceVerifyKitUtils",
                    "genVerifiedPackageName, get market packageName from verify kit is: " + packageName);
        } catch (Throwable e) {
            Log.e("ServiceVerifyKitUtils", "genVerifiedPackageName error");
        }
        return packageName;
    }

    private static boolean isProviderValid(Context context, String packageName, Uri uri) {
        // Looks up whichever provider is registered for the URI's authority, with flags 0.
        ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
        if (providerInfo != null) {
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            if (applicationInfo != null) {
                // A provider that exists but belongs to a different package falls through to false
                // without logging.
                boolean matches = TextUtils.equals(packageName, applicationInfo.packageName);
                if (matches) {
                    Log.i("MarketHomeCountryByProvider", "valid provider uri = " + uri);
                    return true;
                }
            }
        } else {
            Log.w("MarketHomeCountryByProvider", "isProviderValid, invalid provider: " + uri);
        }
        return false;
    }
}
