/*
 * A suspend action that runs one of two toggles, picked by the constructor that built it. The
 * detector form cancels the detector's job, then, holding the detector's mutex, stores the new
 * enabled value, resets the state to Empty and logs it. The other form passes its stored client
 * arguments on to a call on client. Fields a mode does not use stay null, so the not-null
 * assertions in invoke hold only because each constructor sets mode to match.
 */
package unnamed

import android.util.Log

import dramerex.i90
import dramerex.ua1

import com.mivomex.colibri.feature.scan.processing.Detector

import org.chromium.net.CronetEngine

class DetectorToggleCoroutine : SuspendAction {
    private val mode: Byte
    private val detector: Detector?
    private val client: i90?
    private val config: ua1?
    private val engine: CronetEngine?
    private val flag: Boolean
    private val enable: Boolean

    constructor(client: i90, config: ua1, engine: CronetEngine, flag: Boolean, enable: Boolean) {
        mode = 1
        this.detector = null
        this.client = client
        this.config = config
        this.engine = engine
        this.flag = flag
        this.enable = enable
    }

    constructor(detector: Detector, enable: Boolean) {
        mode = 0
        this.detector = detector
        this.client = null
        this.config = null
        this.engine = null
        this.flag = false
        this.enable = enable
    }

    override suspend operator fun invoke(scope: TaskScope): Any? {
        when (mode) {
            0.toByte() -> {
                val detector = detector!!
                detector.job?.cancel(null)

                val mutex: Mutex = detector.mutex
                mutex.lock()

                // The unlock sits in finally, so the mutex is released even if setting, replacing
                // or logging throws; the value returned is the result of Log.d.
                return try {
                    detector.enabled.set(enable)
                    detector.state.replace(null, Empty)
                    Log.d(detector.tag, "Enabled $enable")
                } finally {
                    mutex.unlock(null)
                }
            }
            else -> {
                return client!!.a(config!!, engine!!, flag, enable, )
            }
        }
    }
}
