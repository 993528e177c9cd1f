/*
 * Keeps the signed-in session and one UI flag in a private preferences file named "session". The
 * token is written once by saveToken and read back by the getters and isLoggedIn; clearAccount
 * removes it again. Each write goes through apply(), so it takes effect in memory at once and
 * reaches disk in the background.
 */
package cn.belvabex.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session in SharedPreferences. The one stored value is the auth token that
 * JsonParser.parseLogin saves; getPassword, getToken and getUserId all return it (null when
 * signed out), and every request sends it as its Authorization header.
 */
public class SessionPrefs {

    private final SharedPreferences prefs;

    public SessionPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app; every instance opens the same "session" file,
        // so any instance sees the others' writes.
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public String getPassword() {
        return prefs.getString("token", null);
    }

    public String getToken() {
        return getPassword();
    }

    public String getUserId() {
        return getPassword();
    }

    public boolean isLoggedIn() {
        // Only a stored null counts as signed out, so an empty string saved by saveToken still
        // counts as logged in.
        return getPassword() != null;
    }

    /**
     * Set by "don't show again" on the apply-flow guide.
     */
    public void setHideApplyFlow(boolean hide) {
        prefs.edit().putBoolean("hideApplyFlow", hide).apply();
    }

    public boolean isHideApplyFlow() {
        return prefs.getBoolean("hideApplyFlow", false);
    }

    public void clearAccount() {
        // Only the "token" key is removed, so the hideApplyFlow choice outlives signing out.
        prefs.edit().remove("token").apply();
    }
}
