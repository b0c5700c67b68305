/*
 * Keeps user settings as a StateFlow for the UI. Construction reads premium status and the
 * persisted theme, font size and notification flags, builds a version label and maps the app
 * locale to a language tag, then launches refreshSettings. The private read helper fetches a typed
 * preference and falls back to the pair's default.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.LocaleManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mivomex.colibri.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Placeholder only: init replaces it before the constructor returns, so no outside collector
     * sees it.
     */
    private val settingsState = MutableStateFlow(
        SettingsState(false, THEME_MODE.second, 1, true, "", false, "")
    )

    // 對外公開同一個 StateFlow，訂閱與更新由它驅動
    val settings: StateFlow<SettingsState> = settingsState

    init {
    val isPremium = SettingsDefaults.isPremium()
    val themeMode = PreferencesUtils.getPreferences(application).read(THEME_MODE)
    val fontSize = PreferencesUtils.getPreferences(application).read(FONT_SIZE)
    val notifications = PreferencesUtils.getPreferences(application).read(NOTIFICATIONS)
    settingsState.value = SettingsState(
        isPremium,
        themeMode,
        fontSize,
        notifications,
        versionName(isPremium),
        false,
        run {
            // An empty locale list gives null here, which maps to the empty tag, as does any
            // language other than English or Chinese; every Chinese locale becomes zh-TW.
            val locale = AppCompatDelegate.getApplicationLocales().get(0)
            when (locale?.language) {
                "en" -> "en"
                "zh" -> "zh-TW"
                else -> ""
            }
        },
    )
    // Runs after the first state is set, inside viewModelScope, so it is cancelled when the
    // ViewModel is cleared.
    viewModelScope.launch {
        refreshSettings(this@SettingsViewModel)
    }
}

    fun versionName(isPremium: Boolean): String = if (isPremium) {
        val context: Context = getApplication<Application>()
        val appLocales = LocaleManagerCompat.getApplicationLocales(context)
        // API 32 以下：先把 app 語系套到 resources 再取字串
        val ctx = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !appLocales.isEmpty) {
            val config = android.content.res.Configuration(context.resources.configuration)
            config.setLocales(appLocales.unwrap() as LocaleList)
            context.createConfigurationContext(config)
        } else context
        "1.2.35 (" + ctx.getString(R.string.feature_no_ads) + ")"
    } else "1.2.35"
}

// 依型別讀取偏好設定；讀取失敗時回傳預設值
private inline fun <reified T> SharedPreferences.read(pref: Pair<String, T>): T =
    try {
        when (T::class) {
            // If the key holds a string, "14" gives 14, and an unparsable or missing string gives
            // the default.
            Int::class -> try {
                getInt(pref.first, pref.second as Int) as T
            } catch (e: ClassCastException) {
                // 值可能以字串儲存
                (getString(pref.first, null)?.toIntOrNull() ?: pref.second as Int) as T
            }
            Long::class -> getLong(pref.first, pref.second as Long) as T
            Boolean::class -> getBoolean(pref.first, pref.second as Boolean) as T
            String::class -> getString(pref.first, pref.second as String) as T
            else -> error("Unsupported type for key: ${pref.first}")
        }
    } catch (e: Exception) {
        // This also catches the unsupported-type error, so any other type silently returns the
        // default.
        pref.second
    }
