/*
 * Produces one context-based result per call, with the branch fixed by kind when the object is
 * built and nothing kept between calls. Branches either construct a helper, read a stored
 * preference, resolve a file through fx8.a, or run side effects and return Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Objects
import kotlin.reflect.KClass

/**
Returns a value chosen by [kind]:

0: a [ContextHelper] for the context

1: an [IntHolder] with the value stored under [IntPreferences.VALUE]

2: the file `firebaseSessions/sessionConfigsDataStore.data`

3: the file `firebaseSessions/sessionDataStore.data`

4: the result of [ContextComponents.create]

5: stores `true` under [FlagPreferences.FLAG], runs [ContextActions.perform] and returns [Unit]

6: opens the privacy policy page and returns [Unit]

Other values: runs [ContextActions.perform] and returns [Unit]
*/
class SessionStoreProvider(val context: Context, val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        val kind = this.kind
        val a1 = Unit
        val context = this.context
        when (kind) {
            0.toByte() -> return ContextHelper(context)
            1.toByte() -> {
                val intPreference = IntPreferences.VALUE
                val prefs = PreferencesUtils.getPreferences(context)

                // The lookup type is fixed to Int::class, so getInt runs. A ClassCastException
                // from a value stored as another type falls back to reading it as a string: "42"
                // gives 42, while "abc" or a missing string gives the default.
                val intValue = try {
                    val type: KClass<*> = Int::class
                    when (type) {
                        Int::class -> {
                            try {
                                prefs.getInt(
                                    intPreference.key as String,
                                    intPreference.defaultValue as Int
                                )
                            } catch (e: ClassCastException) {
                                val strVal = prefs.getString(intPreference.key as String, null)
                                strVal?.toIntOrNull() ?: (intPreference.defaultValue as Int)
                            }
                        }
                        Long::class -> prefs.getLong(
                            intPreference.key as String,
                            intPreference.defaultValue as Long
                        ) as Int
                        Boolean::class -> prefs.getBoolean(
                            intPreference.key as String,
                            intPreference.defaultValue as Boolean
                        ) as Int
                        String::class -> prefs.getString(
                            intPreference.key as String,
                            intPreference.defaultValue as String
                        ) as Int
                        else -> throw IllegalStateException("Unsupported type for key: ${intPreference.key as String}")
                    }
                } catch (e: Exception) {
                    // Any other exception from the lookup also yields the default as it stands.
                    intPreference.defaultValue
                }

                // Whichever value arrives is treated as a Number, so the default must be numeric
                // or this cast throws outside the try.
                return IntHolder((intValue as Number).toInt())
            }
            2.toByte() -> {
                // Both file branches pass the context and a relative path to fx8.a and return its
                // result unchanged.
                val file = fx8.a(context, "firebaseSessions/sessionConfigsDataStore.data")
                return file
            }
            3.toByte() -> {
                val file = fx8.a(context, "firebaseSessions/sessionDataStore.data")
                return file
            }
            4.toByte() -> return ContextComponents.create(context)
            // The flag is written before ContextActions.perform runs, and both happen on every
            // call of this kind.
            5.toByte() -> { PreferenceWriter.write(context, FlagPreferences.FLAG, true); ContextActions.perform(context); return a1 }
            6.toByte() -> {
                // The standard VIEW action with the parsed page as data lets the system pick the
                // handling app; startActivity throws ActivityNotFoundException when none matches,
                // and nothing here catches it.
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Objects.requireNonNull<Uri>(Uri.parse("https://app.example/about/privacy-policy"))
                    )
                )
                return a1
            }
            else -> { ContextActions.perform(context); return a1 }
        }
    }
}
