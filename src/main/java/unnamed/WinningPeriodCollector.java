/*
 * Reacts to each emitted pair of a WinningPeriodState and a boolean by updating the period, icon
 * and starred UI states and bumping a shared counter. It then tries to preload an interstitial ad,
 * only when none is pending, the device is not a Firebase Test Lab run, the user is not premium,
 * enough scans have happened, the ad interval has elapsed, remote config allows it and the SDK is
 * ready. Screen tracking and the callback run for every emission regardless of the ad outcome.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.mivomex.colibri.R;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class WinningPeriodCollector implements nm1 {
	public final a43 periodState;
	public final Context context;
	public final String timerOffLabel;
	public final String timerOnLabel;
	public final a43 iconState;
	public final a43 starredState;
	public final ComposeState callback;
	public final Counter counter;

	public WinningPeriodCollector(
		final String timerOffLabel,
		final String timerOnLabel,
		final Context context,
		final a43 periodState,
		final a43 iconState,
		final a43 starredState,
		final ComposeState callback,
		final Counter counter
	) {
		this.timerOffLabel = timerOffLabel;
		this.timerOnLabel = timerOnLabel;
		this.context = context;
		this.periodState = periodState;
		this.iconState = iconState;
		this.starredState = starredState;
		this.callback = callback;
		this.counter = counter;
	}

	@Override
	public final Object emit(final Object obj, final ov0 continuation) {
		final CaptureKeyValue pair = (CaptureKeyValue) obj;
		final WinningPeriodState winningPeriodState = (WinningPeriodState) pair.first;
		final boolean booleanValue = ((Boolean) pair.second).booleanValue();
		final int revision = PeriodScreen.revision;
		final Counter counter = this.counter;
		// Incremented on every emission, before any branching.
		counter.set(counter.get() + 1);
		final boolean hasResult = winningPeriodState.hasResult;
		final boolean starred = winningPeriodState.starred;
		final Context context = this.context;
		final String label;
		final int iconRes;
		// Without a result the label depends on the timer flag; with one, e.g. starred true, the
		// formatted result time is shown with the filled star icon.
		if (!hasResult) {
			if (winningPeriodState.timerOff) {
				label = this.timerOffLabel;
				iconRes = R.drawable.ic_timer_off_black_24dp;
			} else {
				label = this.timerOnLabel;
				iconRes = R.drawable.ic_baseline_access_time_24;
			}
		} else {
			label = TimeFormatter.format(winningPeriodState.resultTime, context);
			iconRes = starred ? R.drawable.baseline_star_24 : R.drawable.baseline_star_border_24;
		}
		this.periodState.setValue(
			PeriodUiModel.copy$default(
				(PeriodUiModel) this.periodState.getValue(),
				true,
				winningPeriodState.title,
				colibriswigJNI.WinningPeriod_formatToDisplay(winningPeriodState.period),
				18
			)
		);
		// The boolean from the pair goes into the icon state unchanged, and starredState is reset
		// to false on each emission.
		this.iconState.setValue(new IconUiState(label, iconRes, booleanValue, starred));
		this.starredState.setValue(false);
		final Handler mainHandler = InterstitialAdGate.mainHandler;
		final Class<Boolean> booleanType = boolean.class;
		final Class<Long> longType = long.class;
		// Fails with NullPointerException on a null context before any ad check.
		context.getClass();
		// No interstitial preload while one is pending or when running in Firebase Test Lab
		if (!InterstitialAdGate.pending && !"true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"))) {
			final BillingManager billing = BillingManager.INSTANCE;
			// Premium users never reach the preload path.
			if (!BillingManager.isPremium()) {
				final long count = ScanCounter.count;
				final List emptyList = ConfigDefaults.emptyList;
				final RemoteConfig config = RemoteConfig.getInstance();
				config.getClass();
				Number minScans;
				// The requested type is compared against long and boolean class references to pick
				// the config getter; any exception, including the unsupported-type one, falls back
				// to 7.
				try {
					final KClassRef requestedType = ClassReferences.kotlinClass(Long.class);
					if (requestedType.equals(ClassReferences.kotlinClass(longType))) {
						minScans = config.getLong("interstitial_min_preload_scans");
					} else {
						if (!requestedType.equals(ClassReferences.kotlinClass(booleanType))) {
							throw new IllegalStateException("Unsupported type for key: interstitial_min_preload_scans");
						}
						minScans = (Long) (Object) Boolean.valueOf(config.getBoolean("interstitial_min_preload_scans"));
					}
				} catch (final Exception ignored) {
					minScans = 7L;
				}
				// E.g. count 5 with minScans 7 skips the preload; count 7 proceeds only if the
				// interval check also passes.
				if (count >= minScans.longValue() && InterstitialAdGate.isIntervalElapsed(context)) {
					final List emptyList2 = ConfigDefaults.emptyList;
					final RemoteConfig enabledConfig = RemoteConfig.getInstance();
					enabledConfig.getClass();
					boolean interstitialEnabled;
					// Read like minScans, but a failure defaults to enabled rather than disabled.
					try {
						final KClassRef requestedType2 = ClassReferences.kotlinClass(Boolean.class);
						if (requestedType2.equals(ClassReferences.kotlinClass(longType))) {
							interstitialEnabled = ((Boolean) (Object) enabledConfig.getLong("interstitial_enabled"));
						} else {
							if (!requestedType2.equals(ClassReferences.kotlinClass(booleanType))) {
								throw new IllegalStateException("Unsupported type for key: interstitial_enabled");
							}
							interstitialEnabled = enabledConfig.getBoolean("interstitial_enabled");
						}
					} catch (final Exception ignored2) {
						interstitialEnabled = true;
					}
					// Both the config flag and the SDK ready flag must hold before any load is
					// requested.
					if (interstitialEnabled && (boolean) SdkFlags.ready.getValue()) {
						final InterstitialAdLoader loader = InterstitialAds.loader;
						final AdRequestData requestData = new AdRequestData("", new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null);
						final LoadRequest request = new LoadRequest(requestData);
						final CodedCallback loadCallback = new CodedCallback((byte) 22);
						loader.getClass();
						AdsInitializer.INSTANCE.getClass();
						final dramerex.vx2 loadService = (dramerex.vx2) ((dramerex.vh0) dramerex.d21.a()).z1.get();
						final CodedCallback defaultCallback = dramerex.ma3.b;
						loadService.getClass();
						((Boolean) BlockingCalls.runBlocking(new dramerex.z24(), new dramerex.dx2(loadService, request, loadCallback, null))).getClass();
						// Later emissions skip the whole preload block while pending stays true.
						InterstitialAdGate.pending = true;
					}
				}
			}
		}
		// Runs after the ad branch on every emission, then the callback receives the same period
		// state.
		ScreenTracker.track(context);
		this.callback.invoke(winningPeriodState);
		return UnitValue.INSTANCE;
	}
}
