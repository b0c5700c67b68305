/*
 * Applies a stored night mode setting. The mode comes from modeLazy when it has a value, and
 * otherwise from shared preferences under PreferenceKeys.nightMode, falling back to its default on
 * any read error. A recognised mode that differs from NightModeDelegate.defaultNightMode becomes
 * the new default, and every live delegate is told to reapply it under delegatesLock. VALID_MODES
 * is filled once at init but is not consulted by applyNightMode.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

object NightModeStore {
    val modeLazy: SafeLazy<Int?> = SafeLazy(PathFactory(26))
    val VALID_MODES: List<Int>

    fun applyNightMode(context: Context) {
        // A null lazy value falls back to reading preferences.
        val nightMode = modeLazy.value ?: run {
            val entry = PreferenceKeys.nightMode
            val preferences: SharedPreferences = PreferencesProvider.of(context)

            val result = try {
                val valueType = ClassReferences.forClass(Int::class.javaObjectType)
                when (valueType) {
                    ClassReferences.forClass(Int::class.javaPrimitiveType ?: Int::class.java) -> {
                        try {
                            // If the key holds a string, getInt throws ClassCastException. The
                            // string is then parsed, and a missing or non-numeric string gives the
                            // default.
                            preferences.getInt(entry.key as String, entry.defaultValue as Int)
                        } catch (e: ClassCastException) {
                            preferences.getString(entry.key as String, null)?.let { StringParsing.toIntOrNull(it) }
                                ?: (entry.defaultValue as Int)
                        }
                    }
                    ClassReferences.forClass(Long::class.javaPrimitiveType ?: Long::class.java) -> {
                        preferences.getLong(entry.key as String, entry.defaultValue as Long)
                    }
                    ClassReferences.forClass(Boolean::class.javaPrimitiveType ?: Boolean::class.java) -> {
                        preferences.getBoolean(entry.key as String, entry.defaultValue as Boolean)
                    }
                    ClassReferences.forClass(String::class.java) -> {
                        // A null string raises NullPointerException, which the outer catch turns
                        // into the default.
                        preferences.getString(entry.key as String, entry.defaultValue as String)
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
                    }
                    else -> {
                        throw IllegalStateException("Unsupported type for key: ${entry.key as String}")
                    }
                }
            } catch (e: Exception) {
                // Any exception, including an unsupported type, yields the default, which must
                // then be a Number for toInt.
                entry.defaultValue
            }
            (result as Number).toInt()
        }

        NightModeDelegate.defaults
        // Only known modes are applied, and only when they change the current default.
        if ((nightMode == -1 || nightMode == 0 || nightMode == 1 || nightMode == 2 || nightMode == 3) &&
            NightModeDelegate.defaultNightMode != nightMode
        ) {
            // Example: stored mode 2 while the default is 1 sets the default to 2 and reapplies
            // it, while mode 5 changes nothing.
            NightModeDelegate.defaultNightMode = nightMode
            synchronized(NightModeDelegate.delegatesLock) {
                val delegates = NightModeDelegate.activeDelegates
                val iterator = WeakRefSetIterator(delegates)
                while (iterator.hasNext()) {
                    // Weak references whose delegate was collected return null and are skipped.
                    val delegate = (iterator.next() as WeakReference<*>).get() as NightModeDelegate?
                    if (delegate != null) {
                        (delegate as NightModeDelegateImpl).reapplyNightMode(true, true)
                    }
                }
            }
        }
    }

    init {
        // Only -1, 1 and 2 go into this list, fewer than the five modes accepted above.
        VALID_MODES = CollectionUtils2.toList(arrayOf(-1, 1, 2))
    }
}
