/*
 * Keeps session and setting values in the private SharedPreferences file "hi5_session" under fixed
 * keys, and each setter writes with apply(), which updates the in-memory copy at once and saves to
 * disk in the background. The stored user and the merchant settings are parsed once and then
 * cached: setCurrentUser replaces the user cache, setMerchantAppControl drops the settings cache
 * so the next read parses again, and clearData empties both caches before it wipes the file.
 * logoutUser goes through the same setters, so it clears the stored and cached session together.
 */
package com.cyrilin.hi5.data.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrilin.hi5.data.model.languages.LanguagesListItem;
import com.cyrilin.hi5.data.model.user.User;
import com.cyrilin.hi5.ui.main.views.activities.SplashActivity;
import com.cyrilin.hi5.utils.constants.ConstantValues;

import java.util.HashMap;

/**
 * The app's session and settings store (ConstantValues.prefs), backed by SharedPreferences.
 * Model values are kept as Gson JSON; the current user and the merchant settings are also held in
 * memory once read. Written in Java because the callers use both the getter/setter and the
 * property forms of the same members.
 */
public class SessionControllers {

    private static final String PREFS_NAME = "hi5_session";
    /**
     * These strings are the stored key names, so renaming one leaves a value saved under the old
     * name unreadable on devices that already have it.
     */
    private static final String CURRENT_USER = "CURRENT_USER";
    private static final String API_TOKEN = "API_TOKEN";
    private static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";
    private static final String USER_LOGIN = "USER_LOGIN";
    private static final String IS_NOTIFICATION = "IS_NOTIFICATION";
    private static final String LAST_SELECTED_COUNTRY = "LAST_SELECTED_COUNTRY";
    private static final String LAST_SELECTED_COUNTRY_ID = "LAST_SELECTED_COUNTRY_ID";
    private static final String LAST_SELECTED_GENDER = "LAST_SELECTED_GENDER";
    private static final String LAST_SELECTED_GENDER_ID = "LAST_SELECTED_GENDER_ID";
    private static final String LAST_CHECKED_LANG_POSITION = "LAST_CHECKED_LANG_POSITION";
    private static final String DEFAULT_COUNTRY = "DEFAULT_COUNTRY";
    private static final String IS_SALON = "IS_SALON";
    private static final String IS_SHOP = "IS_SHOP";
    private static final String SLIDER = "SLIDER";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    /**
     * Filled by getCurrentUser on first read; it stays null while nothing is stored, so each call
     * then reads the preferences again.
     */
    private User currentUser;
    /**
     * Parsed settings cache; it is set to null whenever the stored JSON may have changed.
     */
    private HashMap<String, Object> merchantAppControl;

    public SessionControllers(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public User getCurrentUser() {
        if (currentUser == null) {
            // Gson returns null for a null string, so with no saved user this yields null instead
            // of throwing.
            currentUser = gson.fromJson(prefs.getString(CURRENT_USER, null), User.class);
        }
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
        // Passing null to putString removes the key, so after setCurrentUser(null) getCurrentUser
        // returns null until a user is saved again.
        prefs.edit().putString(CURRENT_USER, user == null ? null : gson.toJson(user)).apply();
    }

    public String getApiToken() {
        // An empty string means no token has been saved.
        return prefs.getString(API_TOKEN, "");
    }

    public void setApiToken(String token) {
        prefs.edit().putString(API_TOKEN, token).apply();
    }

    /** The language the user chose; before any choice, the loaded language in use (ConstantValues.languageCode). */
    public LanguagesListItem getCurrentLanguage() {
        // A saved choice always wins, and the fallback search below runs only when nothing is
        // stored.
        LanguagesListItem chosen = gson.fromJson(prefs.getString(CURRENT_LANGUAGE, null), LanguagesListItem.class);
        if (chosen != null) return chosen;
        // Returns the first language whose code equals the active code; if the list has no match,
        // the method returns null.
        for (LanguagesListItem l : App.Companion.getLangArrayList()) {
            if (l.getLanguageCode().equals(ConstantValues.Companion.getLanguageCode())) return l;
        }
        return null;
    }

    public void setCurrentLanguage(LanguagesListItem language) {
        // Gson writes null as the text "null", which parses back to null, so saving null brings
        // the fallback search back.
        prefs.edit().putString(CURRENT_LANGUAGE, gson.toJson(language)).apply();
    }

    public boolean isUserLogin() {
        return prefs.getBoolean(USER_LOGIN, false);
    }

    /** Same as isUserLogin; lets Kotlin callers write prefs.userLogin = true. */
    public boolean getUserLogin() {
        return isUserLogin();
    }

    public void setUserLogin(boolean login) {
        prefs.edit().putBoolean(USER_LOGIN, login).apply();
    }

    /** 1 when the user has push notifications on, as the server's is_notification. */
    public int isNotification() {
        // Stored as an int, not a boolean, so 0 (the default) and any value other than 1 both mean
        // off.
        return prefs.getInt(IS_NOTIFICATION, 0);
    }

    public void setNotification(int notification) {
        prefs.edit().putInt(IS_NOTIFICATION, notification).apply();
    }

    public String getLastSelectedCountry() {
        return prefs.getString(LAST_SELECTED_COUNTRY, "");
    }

    public void setLastSelectedCountry(String country) {
        prefs.edit().putString(LAST_SELECTED_COUNTRY, country).apply();
    }

    /** null until a country was chosen or seeded. */
    public String getLastSelectedCountryId() {
        return prefs.getString(LAST_SELECTED_COUNTRY_ID, null);
    }

    public void setLastSelectedCountryId(String countryId) {
        prefs.edit().putString(LAST_SELECTED_COUNTRY_ID, countryId).apply();
    }

    public String getLastSelectedGender() {
        return prefs.getString(LAST_SELECTED_GENDER, "");
    }

    public void setLastSelectedGender(String gender) {
        prefs.edit().putString(LAST_SELECTED_GENDER, gender).apply();
    }

    /** null until a gender was chosen or seeded. */
    public String getLastSelectedGenderId() {
        return prefs.getString(LAST_SELECTED_GENDER_ID, null);
    }

    public void setLastSelectedGenderId(String genderId) {
        prefs.edit().putString(LAST_SELECTED_GENDER_ID, genderId).apply();
    }

    public int getLastCheckedLangPosition() {
        // The default of 0 selects the first row when nothing has been saved.
        return prefs.getInt(LAST_CHECKED_LANG_POSITION, 0);
    }

    public void setLastCheckedLangPosition(int position) {
        prefs.edit().putInt(LAST_CHECKED_LANG_POSITION, position).apply();
    }

    public String getDefaultCountry() {
        return prefs.getString(DEFAULT_COUNTRY, "");
    }

    public void setDefaultCountry(String country) {
        prefs.edit().putString(DEFAULT_COUNTRY, country).apply();
    }

    /** The merchant settings (the "data" of get-settings); empty before the first fetch. */
    public HashMap<String, Object> getMerchantAppControl() {
        if (merchantAppControl == null) {
            // Reads the fixed key MERCHANT_SETTING_DATA, so values saved by setMerchantAppControl
            // under any other key are not seen here.
            merchantAppControl = gson.fromJson(
                    prefs.getString(ConstantValues.MERCHANT_SETTING_DATA, null),
                    new TypeToken<HashMap<String, Object>>() {}.getType());
            if (merchantAppControl == null) {
                // Returns a fresh empty map without caching it, so changes a caller makes to that
                // map are not kept between calls.
                return new HashMap<>();
            }
        }
        return merchantAppControl;
    }

    /**
     * Values are written as strings but read back as Object values, and Gson keeps JSON strings as
     * String, so {"a":"1"} comes back with "1" as a String.
     */
    public void setMerchantAppControl(String key, HashMap<String, String> settings) {
        // Drops the cache so the next getMerchantAppControl parses the newly written JSON instead
        // of returning the old map.
        merchantAppControl = null;
        prefs.edit().putString(key, gson.toJson(settings)).apply();
    }

    public void setSalon(int isSalon) {
        prefs.edit().putInt(IS_SALON, isSalon).apply();
    }

    public void setShop(int isShop) {
        prefs.edit().putInt(IS_SHOP, isShop).apply();
    }

    public void setSlider(boolean slider) {
        prefs.edit().putBoolean(SLIDER, slider).apply();
    }

    public String getString(String key) {
        // Defaults to an empty string, so a caller cannot tell a missing key from a stored empty
        // value.
        return prefs.getString(key, "");
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // Defaults to 0, so a caller cannot tell a missing key from a stored zero.
        return prefs.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** Removes every stored value. */
    public void clearData() {
        // The caches are reset first; otherwise the getters would keep returning the old user and
        // settings after the file is emptied.
        currentUser = null;
        merchantAppControl = null;
        prefs.edit().clear().apply();
    }

    /**
     * Ends the session (login flag, user and token) and restarts the app at the splash screen in a
     * new task.
     */
    public void logoutUser(Context context) {
        setUserLogin(false);
        setCurrentUser(null);
        setApiToken("");
        // RetrofitHelper's interceptor reads this in-memory token on every request, so later
        // requests carry an empty bearer token.
        ConstantValues.Companion.setAPI_TOKEN("");
        App.Companion.setUser(null);
        context.startActivity(ConstantValues.Companion.goIntent(context, SplashActivity.class));
    }
}
