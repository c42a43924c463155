package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in (or guest) user's keys, kept in private SharedPreferences. A missing string reads
 * as "".
 */
public class UserSession {
    private final SharedPreferences preferences;

    public UserSession(Context context) {
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) { putString(key, value); }

    public void putBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String get(String key) { return getString(key); }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
