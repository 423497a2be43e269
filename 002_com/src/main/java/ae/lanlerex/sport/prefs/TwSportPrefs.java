package ae.lanlerex.sport.prefs;

import android.content.SharedPreferences;

/**
 * The sport module's own settings, kept in the per-user preferences file the LibContainer opens.
 */
public final class TwSportPrefs {

    private static final String KEY_START_PASSED = "startPassed";

    private final SharedPreferences prefs;

    public TwSportPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * True once the user has finished the onboarding and favourites screens.
     */
    public boolean getStartPassed() {
        return prefs.getBoolean(KEY_START_PASSED, false);
    }

    public void setStartPassed(boolean startPassed) {
        prefs.edit().putBoolean(KEY_START_PASSED, startPassed).apply();
    }
}
