/*
 * Builds a camera view from layout attributes. The constructor reads its settings from the styled
 * attribute array, turns raw integers into enum constants by matching each constant's r field, and
 * collects picture and video size entries. It then creates pinch, tap and scroll gesture detectors
 * and three child views, and applies the values through the inherited setters. In edit mode all of
 * that setup is skipped, but the flash state holder and a CameraEventListener are always created.
 * The two flash methods keep the inherited flash mode and flashState in step, switching only
 * between TORCH and OFF.
 */
package com.mivomex.colibri.feature.scan.camera.extern;

import H2.f_2;

import M4.i;
import M4.k_2;

import N4.d_2;
import N4.e_2;
import N4.j_2;
import N4.l_2;
import N4.m_2;

import X4.b_2;

import Z0.n_2;

import Z4.g_2;
import Z4.h_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.lifecycle.B_2;

import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.X5_2;

import g5.a_2;
import g5.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.CameraEventListener;

import n2.V5_2;
import n2.o5_2;

/**
 * Adds a boolean flash state on top of the inherited view, kept in step with torch on and off
 * changes made through setFlash(boolean).
 */
public class OtaliaCameraView extends i {

	/**
	 * Starts as false and is written in this file only by setFlash(boolean). The enum setFlash
	 * call in the constructor leaves it untouched, and it is created after that call.
	 */
	public final B_2 flashState;

	public OtaliaCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.u = new HashMap<>(4);
		this.I = new CopyOnWriteArrayList<>();
		this.J = new CopyOnWriteArrayList<>();

		// R holds the edit-mode result, and the branch below runs only outside edit mode. Layout
		// previews therefore get none of the attribute-driven configuration, gesture detectors or
		// child views.
		this.R = this.isInEditMode();
		if (!R) {
			this.setWillNotDraw(false);

			TypedArray array = context.getTheme().obtainStyledAttributes(
				attrs,
				k_2.a,
				0, 0);

			// Each read pairs an attribute index of k_2.a with the default used when the layout
			// leaves it unset. For example, the aspect ratio falls back to raw value 2.
			int aspectRatioRawValue = array.getInteger(38, 2);
			// Default to the back camera, or to the front one when only that one is available.
			e_2 defaultFacing = e_2.BACK;
			if (!M4.e_2.a(defaultFacing)) {
				e_2 frontFacing = e_2.FRONT;
				if (M4.e_2.a(frontFacing)) {
					defaultFacing = frontFacing;
				}
			}
			// The fallback is the r of the default facing picked above, so a layout without this
			// attribute still matches a constant in the facing lookup further down.
			int facingRawValue = array.getInteger(8, defaultFacing.r);
			int flashRawValue = array.getInteger(10, 0);
			int gridRawValue = array.getInteger(21, 0);
			int whiteBalanceRawValue = array.getInteger(58, 0);
			int modeRawValue = array.getInteger(24, 0);
			int hdrRawValue = array.getInteger(23, 0);
			int audioRawValue = array.getInteger(0, 1);
			int videoCodecRawValue = array.getInteger(46, 0);
			int audioCodecRawValue = array.getInteger(2, 0);
			int engineRawValue = array.getInteger(6, 0);
			int pictureFormatRawValue = array.getInteger(25, 0);
			boolean playSounds = array.getBoolean(37, true);
			boolean useDeviceOrientation = array.getBoolean(44, true);
			this.Q = array.getBoolean(7, false);
			this.t = array.getBoolean(41, true);

			// Linear search in which the first constant whose r equals the raw value wins,
			// otherwise t is kept. Most enum settings below repeat this pattern, each with its own
			// fallback constant.
			N4.k_2 aspectRatio = N4.k_2.t;
			for (N4.k_2 ratio : N4.k_2.values()) {
				if (ratio.r == aspectRatioRawValue) {
					aspectRatio = ratio;
					break;
				}
			}
			this.v = aspectRatio;

			d_2 engine = d_2.u;
			for (d_2 engineValue : d_2.values()) {
				if (engineValue.r == engineRawValue) {
					engine = engineValue;
					break;
				}
			}
			this.w = engine;

			int gridColor = array.getColor(22, a5.e_2.w);
			// The float attribute is cut to a whole number by the cast, so 1500.9 becomes 1500.
			long videoMaxSize = (long) array.getFloat(48, 0);
			int videoMaxDuration = array.getInteger(47, 0);
			int videoBitRate = array.getInteger(45, 0);
			int audioBitRate = array.getInteger(1, 0);
			float videoFrameRate = array.getFloat(39, 0);
			boolean videoFrameRateExact = array.getBoolean(40, false);
			long autoFocusResetDelay = array.getInteger(4, 3000);
			boolean pictureMetering = array.getBoolean(26, true);
			boolean pictureSnapshotMetering = array.getBoolean(36, false);
			int snapshotMaxWidth = array.getInteger(43, 0);
			int snapshotMaxHeight = array.getInteger(42, 0);
			int frameProcessingMaxWidth = array.getInteger(14, 0);
			int frameProcessingMaxHeight = array.getInteger(13, 0);
			int frameProcessingFormatRaw = array.getInteger(12, 0);
			int frameProcessingPoolSize = array.getInteger(15, 2);
			int frameProcessingExecutors = array.getInteger(11, 1);
			boolean drawHardwareOverlays = array.getBoolean(5, false);

			c_2 pictureSize;
			// hasValue adds an entry only for size attributes the layout actually sets, so an
			// unset attribute contributes nothing instead of an entry built from the default 0.
			List<c_2> pictureSizeFilters = new ArrayList<>(3);
			if (array.hasValue(34)) {
				int value = array.getInteger(34, 0);
				pictureSizeFilters.add(V5_2.b(new n_2(value, 6)));
			}
			if (array.hasValue(31)) {
				int value = array.getInteger(31, 0);
				pictureSizeFilters.add(V5_2.b(new n_2(value, 5)));
			}
			if (array.hasValue(33)) {
				int value = array.getInteger(33, 0);
				pictureSizeFilters.add(V5_2.b(new n_2(value, 8)));
			}
			if (array.hasValue(30)) {
				int value = array.getInteger(30, 0);
				pictureSizeFilters.add(V5_2.b(new n_2(value, 7)));
			}
			if (array.hasValue(32)) {
				int value = array.getInteger(32, 0);
				pictureSizeFilters.add(V5_2.b(new n_2(value, 10)));
			}
			if (array.hasValue(29)) {
				int value = array.getInteger(29, 0);
				pictureSizeFilters.add(V5_2.b(new n_2(value, 9)));
			}
			if (array.hasValue(27)) {
				float ratio = a_2.b(array.getString(27)).c();
				pictureSizeFilters.add(V5_2.b(new f_2(ratio)));
			}
			// Unlike the numeric entries above, these two boolean attributes add g5.d_2 directly,
			// without a V5_2.b wrapper.
			if (array.getBoolean(35, false)) {
				pictureSizeFilters.add(new g5.d_2(1));
			}
			if (array.getBoolean(28, false)) {
				pictureSizeFilters.add(new g5.d_2(0));
			}
			// With one or more entries, all of them go into a single V5_2.a call. With none,
			// g5.d_2(0) is used on its own.
			if (!pictureSizeFilters.isEmpty()) {
				pictureSize = V5_2.a(pictureSizeFilters.toArray(new c_2[0]));
			} else {
				pictureSize = new g5.d_2(0);
			}

			c_2 videoSize;
			// Same construction as the picture size, using the video attribute indices.
			List<c_2> videoSizeFilters = new ArrayList<>(3);
			if (array.hasValue(56)) {
				int value = array.getInteger(56, 0);
				videoSizeFilters.add(V5_2.b(new n_2(value, 6)));
			}
			if (array.hasValue(53)) {
				int value = array.getInteger(53, 0);
				videoSizeFilters.add(V5_2.b(new n_2(value, 5)));
			}
			if (array.hasValue(55)) {
				int value = array.getInteger(55, 0);
				videoSizeFilters.add(V5_2.b(new n_2(value, 8)));
			}
			if (array.hasValue(52)) {
				int value = array.getInteger(52, 0);
				videoSizeFilters.add(V5_2.b(new n_2(value, 7)));
			}
			if (array.hasValue(54)) {
				int value = array.getInteger(54, 0);
				videoSizeFilters.add(V5_2.b(new n_2(value, 10)));
			}
			if (array.hasValue(51)) {
				int value = array.getInteger(51, 0);
				videoSizeFilters.add(V5_2.b(new n_2(value, 9)));
			}
			if (array.hasValue(49)) {
				float ratio = a_2.b(array.getString(49)).c();
				videoSizeFilters.add(V5_2.b(new f_2(ratio)));
			}
			if (array.getBoolean(57, false)) {
				videoSizeFilters.add(new g5.d_2(1));
			}
			if (array.getBoolean(50, false)) {
				videoSizeFilters.add(new g5.d_2(0));
			}
			if (!videoSizeFilters.isEmpty()) {
				videoSize = V5_2.a(videoSizeFilters.toArray(new c_2[0]));
			} else {
				videoSize = new g5.d_2(0);
			}

			int tapGestureValue = array.getInteger(20, 0);
			int longTapGestureValue = array.getInteger(16, 0);
			int pinchGestureValue = array.getInteger(17, 0);
			int scrollHorizontalGestureValue = array.getInteger(18, 0);
			int scrollVerticalGestureValue = array.getInteger(19, 0);

			// Optional class given by name in the attributes; it is instantiated and passed on.
			String handlerWarning = array.getString(3);
			boolean isHandlerAssigned = handlerWarning != null;
			// Any exception while loading or instantiating the named class is caught and ignored,
			// so construction continues without calling X5_2.t.
			if (isHandlerAssigned) {
				try {
					Class<?> className = Class.forName(handlerWarning);
					Object instance = className.newInstance();
					X5_2.t(instance);
				} catch (Exception e) {
				}
			}

			// Filter class given by name in the attributes, with a fallback if it cannot be created.
			String filterWarning = array.getString(9);
			X4.a_2 filterInstance;
			try {
				// When the attribute is unset, getString returns null and Class.forName throws.
				// That case, like a missing class or a failed cast, lands in the catch and selects
				// b_2.
				Class<?> className = Class.forName(filterWarning);
				filterInstance = (X4.a_2) className.newInstance();
			} catch (Exception e) {
				filterInstance = new b_2();
			}

			// Recycle.
			array.recycle();

			// From here on only locals read earlier are used, because the attribute array has
			// already been recycled and must not be read again.
			this.C = new V1_2(this);

            // Work posted to this handler runs on the main thread.
            Handler mHandler = new Handler(Looper.getMainLooper());
			this.A = mHandler;

			// Pinch gesture detection.
			V1_2 pinchCallbacks = this.C;
			// Quick scale is disabled on the detector below, so a double tap followed by a drag
			// does not feed it. Only two-finger pinches do.
			Z4.e_2 pinchFinder = new Z4.e_2(2);
			pinchFinder.f = 0.0F;
			pinchFinder.b = Z4.a_2.PINCH;
			Context pinchContext = ((i) pinchCallbacks.t).getContext();
			Z4.d_2 pinchListener = new Z4.d_2(pinchFinder);
			(pinchFinder.d = new ScaleGestureDetector(pinchContext, pinchListener)).setQuickScaleEnabled(false);
			this.L = pinchFinder;

			// Tap gesture detection.
			V1_2 tapCallbacks = this.C;
			// Long press is enabled on this detector, so holding a finger produces a long-press
			// callback as well as taps.
			Z4.i tapFinder = new Z4.i(1);
			Context tapContext = ((i) tapCallbacks.t).getContext();
			h_2 tapListener = new h_2(tapFinder);
			(tapFinder.d = new GestureDetector(tapContext, tapListener)).setIsLongpressEnabled(true);
			this.M = tapFinder;

			// Scroll gesture detection.
			V1_2 scrollCallbacks = this.C;
			g_2 scrollFinder = new g_2(2);
			Context scrollContext = ((i) scrollCallbacks.t).getContext();
			Z4.f_2 scrollListener = new Z4.f_2(scrollFinder, scrollCallbacks);
			GestureDetector scrollDetector = scrollFinder.d = new GestureDetector(scrollContext, scrollListener);
			// With long press off, a finger held still before moving still produces scroll events
			// instead of stopping at a long press.
			scrollDetector.setIsLongpressEnabled(false);
			this.N = scrollFinder;

			// Create and add the child views.
			this.O = new a5.e_2(context);
			d5.e_2 overlay = new d5.e_2(context);
			overlay.r = d5.a_2.PREVIEW;
			overlay.setWillNotDraw(false);
			this.S = overlay;
			this.P = new b5.b_2(context);
			// Children are drawn in the order they are added, so S, added last, draws over O and
			// P.
			this.addView(this.O);
			this.addView(this.P);
			this.addView(this.S);
			this.e();

			this.setPlaySounds(playSounds);
			this.setUseDeviceOrientation(useDeviceOrientation);
			N4.g_2 grid = N4.g_2.t;
			for (N4.g_2 gridValue : N4.g_2.values()) {
				if (gridValue.r == gridRawValue) {
					grid = gridValue;
					break;
				}
			}
			this.setGrid(grid);
			this.setGridColor(gridColor);
			this.setDrawHardwareOverlays(drawHardwareOverlays);

			// Unlike the other lookups, facing starts as null, so a raw value that matches no
			// constant is passed to setFacing as null.
			e_2 facing = null;
			for (e_2 facingValue : e_2.values()) {
				if (facingValue.r == facingRawValue) {
					facing = facingValue;
					break;
				}
			}
			this.setFacing(facing);

			N4.f_2 flash = N4.f_2.w;
			for (N4.f_2 flashValue : N4.f_2.values()) {
				if (flashValue.r == flashRawValue) {
					flash = flashValue;
					break;
				}
			}
			// This call takes the inherited enum overload, not setFlash(boolean) below, so
			// flashState is not updated here.
			this.setFlash(flash);

			N4.i mode = N4.i.u;
			for (N4.i modeValue : N4.i.values()) {
				if (modeValue.r == modeRawValue) {
					mode = modeValue;
					break;
				}
			}
			this.setMode(mode);

			m_2 whiteBalance = m_2.x;
			for (m_2 whiteBalanceValue : m_2.values()) {
				if (whiteBalanceValue.r == whiteBalanceRawValue) {
					whiteBalance = whiteBalanceValue;
					break;
				}
			}
			this.setWhiteBalance(whiteBalance);

			N4.h_2 hdr = N4.h_2.u;
			for (N4.h_2 hdrValue : N4.h_2.values()) {
				if (hdrValue.r == hdrRawValue) {
					hdr = hdrValue;
					break;
				}
			}
			this.setHdr(hdr);

			N4.a_2 audio = N4.a_2.v;
			for (N4.a_2 audioValue : N4.a_2.values()) {
				if (audioValue.r == audioRawValue) {
					audio = audioValue;
					break;
				}
			}
			this.setAudio(audio);
			this.setAudioBitRate(audioBitRate);

			N4.b_2 audioCodec = N4.b_2.s;
			for (N4.b_2 audioCodecValue : N4.b_2.values()) {
				if (audioCodecValue.r == audioCodecRawValue) {
					audioCodec = audioCodecValue;
					break;
				}
			}
			this.setAudioCodec(audioCodec);
			this.setPictureSize(pictureSize);
			this.setPictureMetering(pictureMetering);
			this.setPictureSnapshotMetering(pictureSnapshotMetering);

			j_2 pictureFormat = j_2.u;
			for (j_2 pictureFormatValue : j_2.values()) {
				if (pictureFormatValue.r == pictureFormatRawValue) {
					pictureFormat = pictureFormatValue;
					break;
				}
			}
			this.setPictureFormat(pictureFormat);
			this.setVideoSize(videoSize);

			l_2 videoCodec = l_2.s;
			for (l_2 videoCodecValue : l_2.values()) {
				if (videoCodecValue.r == videoCodecRawValue) {
					videoCodec = videoCodecValue;
					break;
				}
			}
			this.setVideoCodec(videoCodec);
			this.setVideoMaxSize(videoMaxSize);
			this.setVideoMaxDuration(videoMaxDuration);
			this.setVideoBitRate(videoBitRate);
			this.setAutoFocusResetDelay(autoFocusResetDelay);
			this.setPreviewFrameRateExact(videoFrameRateExact);
			this.setPreviewFrameRate(videoFrameRate);
			this.setSnapshotMaxWidth(snapshotMaxWidth);
			this.setSnapshotMaxHeight(snapshotMaxHeight);
			this.setFrameProcessingMaxWidth(frameProcessingMaxWidth);
			this.setFrameProcessingMaxHeight(frameProcessingMaxHeight);
			this.setFrameProcessingFormat(frameProcessingFormatRaw);
			this.setFrameProcessingPoolSize(frameProcessingPoolSize);
			this.setFrameProcessingExecutors(frameProcessingExecutors);
			// The five raw gesture values read earlier are each converted by o5_2.a and paired
			// with their gesture kind.
			this.i(Z4.a_2.TAP, o5_2.a(tapGestureValue));
			this.i(Z4.a_2.LONG_TAP, o5_2.a(longTapGestureValue));
			this.i(Z4.a_2.PINCH, o5_2.a(pinchGestureValue));
			this.i(Z4.a_2.SCROLL_HORIZONTAL, o5_2.a(scrollHorizontalGestureValue));
			this.i(Z4.a_2.SCROLL_VERTICAL, o5_2.a(scrollVerticalGestureValue));
			this.setAutoFocusMarker(null);
			this.setFilter(filterInstance);
			this.E = new a5.h_2(context, this.C);
		}

		this.flashState = new B_2(Boolean.FALSE);
		CameraEventListener cameraListener = new CameraEventListener(this, 1);
		this.I.add(cameraListener);
	}

	/**
	 * Turns the torch on only when the current mode is OFF. Any other mode, such as TORCH,
	 * switches to OFF.
	 */
	public final void toggleFlash() {
		setFlash(super.getFlash() == N4.f_2.OFF);
	}

	/**
	 * true maps to TORCH and false to OFF. The boolean is stored in flashState only after the mode
	 * has been applied.
	 */
	public void setFlash(boolean flashOn) {
		super.setFlash(flashOn ? N4.f_2.TORCH : N4.f_2.OFF);
		flashState.j(flashOn);
	}

}
