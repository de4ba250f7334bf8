/*
 * Looks up translated strings by key from a list cached on App, filling that cache lazily from a
 * JSON array stored in preferences. Gson parses the stored JSON only while the cache is empty.
 * Once the cache holds entries, later changes to the preference are not seen.
 */
package com.cyrilin.hi5.utils.translation

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.languageString.TranslationStringItem
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues

/**
 * Class used to do localization of app text-string
 */

class TranslationUtils {
    companion object {
        private const val TAG = "TranslationUtils"

        var timber = TimberLog(TAG)

        /**
         * @param langKey key to check in language Array
         * @param defaultValue default value
         */
        fun getStringByKey(langKey: String?, defaultValue: String?): String? {
            //read from pref , get language string list
            if (App.langStringArrayList.isEmpty()) {

                val langStringJson = ConstantValues.prefs
                    .getString("lang_string_list")
                // If the stored string is empty, the cache stays an empty list, so the preference
                // is read again on every call until it holds data.
                if (langStringJson.isNotEmpty()) {
                    val type = object : TypeToken<ArrayList<TranslationStringItem>>() {}.type
                    App.langStringArrayList = Gson().fromJson(langStringJson, type)
                } else {
                    App.langStringArrayList = ArrayList()
                }
            }

            var result = ""
            val langStringArrayListSize = App.langStringArrayList.size
            // Linear scan in which the first entry whose key matches langKey, ignoring case, wins.
            for (i in 0 until langStringArrayListSize) {
                if (App.langStringArrayList[i].key.equals(langKey, true)) {
                    result = App.langStringArrayList[i].value
                    break
                }
            }
            // If no key matches, or the matching value is empty, defaultValue is returned, and it
            // may itself be null.
            return if (result != "") result else defaultValue
        }
    }

}
