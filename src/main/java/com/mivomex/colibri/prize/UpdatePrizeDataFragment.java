/*
 * Runs the screen for a winning-numbers update and shows how it turns out. When the view is
 * created, the fragment posts a start request to the view model and then follows its status,
 * summary, connection-error and interstitial LiveData. A status change switches the layout to the
 * loading or failed state. A summary is shown as the success state after a delay (1 second in
 * quick mode, 5 seconds otherwise), and one second after that the update hint and the done button
 * appear. The states share the binding and the progress bar's original drawable and bounds, which
 * onCreateView captures before anything replaces them.
 */
package com.mivomex.colibri.prize;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.mivomex.colibri.R;
import com.mivomex.colibri.service.ads.Interstitial;

import base.BaseFragment;

import databinding.FragmentUpdatePrizeDataBinding;

import update.NetworkStatus;
import model.PeriodSummary;
import update.UpdatePrizeDataViewModel;

import effects.Haptics;
import effects.SlideEffect;

import util.AppPreferences;

/**
 * Screen that shows the progress of a winning-numbers update and its result.
 */
public class UpdatePrizeDataFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by every state method, so none of them may run before the view
     * is inflated.
     */
    private FragmentUpdatePrizeDataBinding binding;
    private final String logTag = UpdatePrizeDataFragment.class.getSimpleName();
    private UpdatePrizeDataViewModel viewModel;
    /**
     * The progress bar's own indeterminate drawable, kept so that showLoadingState can put the
     * spinner back after a check or cloud icon has replaced it.
     */
    private Drawable defaultIndeterminateDrawable;
    /**
     * Set on every replacement drawable so that the icons take the same area as the original
     * spinner.
     */
    private Rect defaultBounds;

    private void loadData() {
        this.viewModel.startUpdate();
    }

    /**
     * Retry starts the same update that the first load starts.
     */
    private void onRefreshClick(View view) {
        this.viewModel.startUpdate();
    }

    private void onBackClick(View v) {
        getNavController().navigateUp();
    }


    /**
     * Done leaves the screen the same way that the back button does.
     */
    private void onHomeClick(View v) {
        getNavController().navigateUp();
    }

    private void onStatusChanged(Integer status) {
        // Unboxing a null status throws. Values other than failed and loading change nothing; the
        // success screen is driven by the summary observer instead.
        if (status == UpdatePrizeDataViewModel.STATUS_FAILED) {
            showFailedState();
        } else if (status == UpdatePrizeDataViewModel.STATUS_LOADING) {
            showLoadingState();
        }
    }

    private void onSummaryReady(PeriodSummary summary) {
        showSuccessState(summary);
    }

    private void scheduleSummary(int delayMs, PeriodSummary summary) {
        // The callback can fire after the view is gone. showSuccessState returns early unless
        // isAdded() is true and getActivity() is non-null.
        binding.getRoot().postDelayed(() -> onSummaryReady(summary), delayMs);
    }

    /** Shows a short snackbar with the connection error message. */
    private void showConnectionError(Integer unused) {
        Snackbar.make(binding.getRoot(), getString(R.string.header_connection_error), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The event value is ignored; each emission only asks Interstitial to load an ad for the
     * current view lifecycle.
     */
    private void showInterstitial(Integer unused) {
        Interstitial.loadAd(requireActivity(), getViewLifecycleOwner());
    }

    /** Shows the update hint and the done button after the success state. */
    private void showUpdatedState(PeriodSummary summary) {
        showUpdatingState(summary);
    }

    /**
     * Runs from a delayed post, so it returns early once the fragment is detached; otherwise it
     * swaps in a check icon and hides the retry and back buttons.
     */
    private void showSuccessState(PeriodSummary summary) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        Interstitial.markAdShown();
        Haptics.perform(binding.getRoot());
        binding.tvPeriod.setVisibility(View.VISIBLE);

        binding.tvPeriod.setText(summary.getPrizeList().getPeriodFormatted());
        binding.tvStatus.setText(getString(R.string.success_fully_updated));
        binding.progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_black_24dp));
        // A drawable freshly loaded from resources has no bounds of its own here, so without this
        // the icon would not match the spinner's area.
        binding.progressBar.getIndeterminateDrawable().setBounds(defaultBounds);

        binding.progressBar.getIndeterminateDrawable()
                .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(requireContext(), R.color.colorSecondary),
                        BlendModeCompat.SRC_IN));
        // Reveal the update hint and the done button one second later.
        binding.tvUpdateHint.postDelayed(() -> {
            showUpdatedState(summary);
        }, 1000L);

        binding.btnRetry.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.GONE);
    }

    private void showUpdatingState(PeriodSummary summary) {
        // Also runs from a one-second delayed post, so it needs the same detached-fragment guard
        // as showSuccessState.
        if (!isAdded() || getActivity() == null) return;
        Haptics.perform(binding.getRoot());
        binding.tvUpdateHint.setVisibility(View.VISIBLE);
        // The update_hint format gets the summary's first hint value and then its second, in that
        // order.
        binding.tvUpdateHint.setText(String.format(getString(R.string.update_hint), summary.getFirstHintValue(), summary.getSecondHintValue()));
        binding.btnDone.setVisibility(View.VISIBLE);
    }

    /**
     * Has no attached check because it is called only from the status observer, which LiveData
     * calls only while the view lifecycle is active.
     */
    private void showFailedState() {
        Haptics.perform(binding.getRoot());
        binding.tvPeriod.setVisibility(View.GONE);
        binding.tvUpdateHint.setVisibility(View.GONE);
        binding.progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cloud_off_black_24dp));
        binding.progressBar.getIndeterminateDrawable().setBounds(defaultBounds);

        binding.progressBar.getIndeterminateDrawable()
                .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(requireContext(), R.color.colorOnSurfaceSecondary),
                        BlendModeCompat.SRC_IN));
        // The cloud icon is set as the indeterminate drawable, so the bar stays in indeterminate
        // mode to show it.
        binding.progressBar.setIndeterminate(true);
        binding.btnRetry.setVisibility(View.VISIBLE); //refresh
        binding.btnBack.setVisibility(View.VISIBLE); //back
        binding.btnDone.setVisibility(View.GONE);

        binding.tvStatus.setText(getString(R.string.failed_to_update_winning_numbers));
    }

    /**
     * Resets the screen to the start of an update: spinner restored and every result view and
     * button hidden.
     */
    private void showLoadingState() {
        Haptics.perform(binding.getRoot());
        binding.progressBar.setIndeterminateDrawable(defaultIndeterminateDrawable);
        binding.progressBar.getIndeterminateDrawable().setBounds(defaultBounds);

        binding.progressBar.getIndeterminateDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(requireContext(), R.color.colorSecondary),
                BlendModeCompat.SRC_IN));
        binding.tvStatus.setText(getString(R.string.prize_number_data_updating));
        binding.progressBar.setIndeterminate(true);
        binding.tvPeriod.setVisibility(View.GONE);
        binding.btnRetry.setVisibility(View.GONE);
        binding.tvUpdateHint.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.GONE);
        binding.btnDone.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Scoping the view model to this fragment keeps it across recreation of the fragment's
        // view.
        this.viewModel = new ViewModelProvider(this).get(UpdatePrizeDataViewModel.class);
        setEnterTransition(new SlideEffect(Gravity.TOP));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentUpdatePrizeDataBinding.inflate(inflater);
        // Posting defers startUpdate until after onViewCreated has attached the observers, so the
        // first status and summary changes are not missed.
        binding.getRoot().post(this::loadData);
        // Captured before any state method calls setIndeterminateDrawable, so it is still the
        // layout's original spinner.
        this.defaultIndeterminateDrawable = binding.progressBar.getIndeterminateDrawable();
        this.defaultBounds = binding.progressBar.getIndeterminateDrawable().getBounds();
        binding.btnRetry.setOnClickListener(this::onRefreshClick);
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnDone.setOnClickListener(this::onHomeClick);
        this.viewModel.bindLifecycle(getViewLifecycleOwner());
        binding.progressBar.setIndeterminateDrawable(this.defaultIndeterminateDrawable);
        binding.progressBar.getIndeterminateDrawable().setBounds(this.defaultBounds);

        binding.progressBar.getIndeterminateDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this.requireContext(), R.color.colorSecondary),
                BlendModeCompat.SRC_IN));
        // Shows the app's version name; if the package lookup fails, the version row is hidden but
        // still keeps its space.
        try {
            PackageInfo packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            binding.tvVersion.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.layoutVersion.setVisibility(View.INVISIBLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses are handled only while the network is available. In that case the update is
        // cancelled, this callback turns itself off and back is dispatched again. Turning it off
        // first stops the callback from catching that second dispatch. When offline, back is
        // swallowed.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (NetworkStatus.of(getContext()).isAvailable()) {
                            viewModel.cancelUpdate();
                            setEnabled(false);
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                });
        this.viewModel.getStatus().observe(getViewLifecycleOwner(), this::onStatusChanged);
        // Delay before the update result is shown.
        int delayTime = AppPreferences.isQuickMode(requireContext()) ? 1000 : 5000;
        // Every summary emission schedules its own delayed success display, with delayTime read
        // once when the view was created.
        this.viewModel.getSummary().observe(getViewLifecycleOwner(), summary -> {
            scheduleSummary(delayTime, summary);
        });
        this.viewModel.getConnectionError().observe(getViewLifecycleOwner(), this::showConnectionError);
        this.viewModel.getInterstitialEvent().observe(getViewLifecycleOwner(),this::showInterstitial);
    }
}
