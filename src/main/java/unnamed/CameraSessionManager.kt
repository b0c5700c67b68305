package unnamed

import kotlin.time.Duration.Companion.seconds

/**
Opens camera sessions from the injected camera components.
*/
class CameraSessionManager(
    val dispatcher: CameraDispatcher,
    val cameraRepository: CameraRepository,
    val captureConfig: CaptureConfig,
    val deviceProvider: DeviceProvider,
    val sessionStore: SessionStore,
    val executor: CameraExecutor,
    val callbacks: DeviceCallbacks,
    val timeoutPolicy: TimeoutPolicy
) {
    val pendingQueue = PendingQueue()

    /**
    Looks up the camera for [cameraId], builds a [SessionRequest] from it and the
    injected components, and runs [SessionOpenLambda] for that request.
    */
    suspend fun createCameraSession(
        cameraId: String,
        priority: Int,
        timeoutMs: Long,
        sessionConfig: SessionConfig,
        options: SessionOptions
    ): Any? {

        // The camera is looked up before the request is built, because the request carries the
        // device.
        val device = cameraRepository.getCamera(cameraId)

        // The argument order must match the SessionRequest constructor. The callbacks object
        // supplies both the state callback and its dispatcher.
        val request = SessionRequest(
            cameraId,
            device,
            priority,
            timeoutMs,
            executor,
            captureConfig,
            sessionConfig,
            deviceProvider,
            sessionStore,
            timeoutPolicy,
            options,
            callbacks.stateCallback,
            callbacks.dispatcher
        )
        // cameraId is passed to the lambda directly as well as inside the request.
        return d38.b(SessionOpenLambda(this, cameraId, request, null))
    }

    /**
    [DEFAULT_TIMEOUT] is 3 seconds, [SHORT_TIMEOUT] is 2 seconds.
    */
    companion object {
        val DEFAULT_TIMEOUT = 3.seconds
        val SHORT_TIMEOUT = 2.seconds
    }
}
