/*
 * Checks a receipt number typed on an on-screen keypad, in either last-3-digit mode or full
 * 8-digit mode, chosen by a switch. Each keypad, switch or spinner event edits the shared input
 * buffer and then calls updateDigits and updateCards. These redraw the digit row and, once the
 * number is complete, ask the view model for each shown period's result and colour the cards by
 * it. Tapping a period card with 8 digits saves the number to that period, and the toolbar spinner
 * picks which period cards are shown. The view model and the input buffer are created in
 * onViewCreated, after onCreateView has wired the listeners.
 */
package com.mivomex.colibri.view.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.mivomex.colibri.R;

import base.BaseFragment;

import databinding.ManualCheckBinding;

import viewmodel.ManualCheckViewModel;

import model.PeriodSummary;

import effects.Haptics;

import java.util.ArrayList;

import navigation.ToolbarNavigation;

import util.AppPreferences;
import util.DateFormatter;
import util.SoundPlayer;

public class ManualCheckFragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    /**
     * Whether sounds are played for results.
     */
    private boolean soundOn = true;

    /**
     * Whether the old period card is shown.
     */
    private boolean showOldPeriod = true;

    /**
     * Whether the new period card is shown.
     */
    private boolean showNewPeriod = true;

    /**
     * Items of the period spinner in the action bar.
     */
    private ArrayAdapter<String> periodAdapter;

    /**
     * The receipt number which is being entered.
     */
    private StringBuilder input;

    /**
     * View binding of this fragment.
     */
    private ManualCheckBinding binding;

    /**
     * ViewModel checking and saving receipt numbers and holding period summaries.
     */
    private ManualCheckViewModel viewModel;

    /**
     * Complete means exactly 8 digits in full mode or exactly 3 otherwise, e.g. "123" is complete
     * only with the switch off; onClick keeps input from growing past this by restarting on the
     * next digit.
     */
    private boolean isInputComplete() {
        return binding.fullNumberSwitch.isChecked() ?
                input.toString().length() == 8 :
                input.toString().length() == 3;
    }

    private void onSoundToggleClick(View unused) {
        // Persisted at once, so the next onCreateView reads the same setting through
        // AppPreferences.isSoundOn.
        soundOn = !soundOn;

        AppPreferences.setSoundOn(getActivity(), soundOn);
        updateSoundIcon(soundOn);
    }

    /**
     * The three spinner items are added in the order onItemSelected expects: position 0 is all
     * periods, 1 the new period and 2 the old period.
     */
    private void showPeriods(PeriodSummary summary) {
        binding.newPeriodText.setText(summary.getNewPeriod().getPeriodFormatted());
        binding.oldPeriodText.setText(summary.getOldPeriod().getPeriodFormatted());
        binding.upcomingPeriodText.setText(DateFormatter.format(summary.getUpcomingDate()));
        periodAdapter.add(summary.getAllPeriodsLabel());
        periodAdapter.add(summary.getNewPeriod().periodFormattedShortMMMM());
        periodAdapter.add(summary.getOldPeriod().periodFormattedShortMMMM());
        periodAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the {@link #input} StringBuilder.
     */
    private void clearInput() {
        // A fresh builder replaces the old one, so input is never null after the first call in
        // onViewCreated.
        input = new StringBuilder();
    }

    /**
     * Updates the digit TextViews from the entered number.
     */
    private void updateDigits() {
        // Position of the first entered digit: 0 for full numbers, 5 for the last 3 digits.
        int index = binding.fullNumberSwitch.isChecked() ? 0 : 5;

        // Example: last-3 mode with input "42" gives index 5 and limit 7, so children 5 and 6 show
        // 4 and 2 and every other child shows "-"; full mode with "1234" fills children 0 to 3.
        int limit = index + input.length();

        for (int i = 0; i < binding.digitsLayout.getChildCount(); i++) {
            // Guards requireContext below, which throws once the fragment is detached.
            if (isAdded() && getActivity() != null) {
                TextView digit = (TextView) binding.digitsLayout.getChildAt(i);

                if (input.length() > 0 && i >= index && i < limit) {
                    digit.setText(String.valueOf(input.charAt(i - index)));
                    digit.setTextColor(ContextCompat.getColor(requireContext(),
                            R.color.colorOnSurfacePrimary));
                } else {
                    digit.setText("-");
                    digit.setTextColor(ContextCompat.getColor(requireContext(),
                            R.color.colorOnSurfaceSecondary));
                }
            }
        }
    }

    /**
     * Updates the result cards and their colours for the entered number.
     */
    private void updateCards() {
        boolean isInputComplete = isInputComplete();

        // The hint shows only while no digit has been entered.
        binding.hintText.setVisibility(input.length() == 0 ? View.VISIBLE : View.INVISIBLE);

        // Cards are clickable only in full mode, because saving through a card needs all 8 digits.
        boolean isChecking8Digits = binding.fullNumberSwitch.isChecked();
        binding.cardNewPeriod.setClickable(isChecking8Digits);
        binding.cardOldPeriod.setClickable(isChecking8Digits);

        binding.resultsHeader.setVisibility(isInputComplete ? View.VISIBLE : View.INVISIBLE);
        binding.cardNewPeriod.setVisibility(showNewPeriod ? View.VISIBLE : View.GONE);
        binding.cardOldPeriod.setVisibility(showOldPeriod ? View.VISIBLE : View.GONE);
        // The add-upcoming card appears only for a complete 8-digit number, the only case where
        // clicking it saves anything.
        binding.cardAddUpcoming.setVisibility(isChecking8Digits && isInputComplete ?
                View.VISIBLE :
                View.INVISIBLE);

        // While the number is incomplete, the cards keep the colours and texts of the last
        // completed check.
        if (isInputComplete) {
            // In last-3 mode the full-number header and divider are GONE, so they take no space.
            binding.fullNumberHeader.setVisibility(isChecking8Digits ? View.VISIBLE : View.GONE);
            binding.fullNumberDivider.setVisibility(isChecking8Digits ? View.VISIBLE : View.GONE);

            if (showNewPeriod) {
                // The view model returns a display string, and its first two characters are
                // compared with the first two of the no-match and remaining-check strings; each
                // result must be at least two characters long, or substring throws.
                String newResult = viewModel.checkNewPeriod(input.toString());

                // Results are told apart by their first 2 characters.
                if (newResult.substring(0, 2).equals(getString(R.string.summary_no_match)
                        .substring(0, 2))) {
                    // No match: tertiary colour and no sound.
                    binding.cardNewPeriod.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorTertiary));
                } else if (newResult.substring(0, 2).equals(getString(R.string.check_remaining)
                        .substring(0, 2))) {
                    // Matches the remaining-check string: primary colour and the scan-finish
                    // sound.
                    binding.cardNewPeriod.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorPrimary));

                    // playSound runs only when sound is on, while alert runs for every such result
                    // whatever soundOn says.
                    if (soundOn) {
                        SoundPlayer.playSound(requireContext(), R.raw.notif_scan_finish);
                    }
                    SoundPlayer.alert(requireContext(), R.raw.notif_scan_finish);
                } else {
                    // Any other result counts as a prize: prize colour and the match sound.
                    binding.cardNewPeriod.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorPrize));

                    if (soundOn) {
                        SoundPlayer.playSound(requireContext(), R.raw.notif_match);
                    }
                    SoundPlayer.alert(requireContext(), R.raw.notif_match);
                }

                binding.newPeriodResultText.setText(newResult);
            } else {
                // A hidden new-period card is reset to the no-match colour.
                binding.cardNewPeriod.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorTertiary));
            }

            if (showOldPeriod) {
                // Same classification as for the new period, using the old-period check.
                String oldResult = viewModel.checkOldPeriod(input.toString());

                if (oldResult.substring(0, 2).equals(getString(R.string.summary_no_match)
                        .substring(0, 2))) {
                    binding.cardOldPeriod.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorTertiary));
                } else if (oldResult.substring(0, 2).equals(getString(R.string.check_remaining)
                        .substring(0, 2))) {
                    binding.cardOldPeriod.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorPrimary));

                    if (soundOn) {
                        SoundPlayer.playSound(requireContext(), R.raw.notif_scan_finish);
                    }
                    SoundPlayer.alert(requireContext(), R.raw.notif_scan_finish);
                } else {
                    binding.cardOldPeriod.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorPrize));

                    if (soundOn) {
                        SoundPlayer.playSound(requireContext(), R.raw.notif_match);
                    }
                    SoundPlayer.alert(requireContext(), R.raw.notif_match);
                }

                binding.oldPeriodResultText.setText(oldResult);
            } else {
                // A hidden old-period card is reset to the no-match colour, and its result text to
                // "-".
                binding.cardOldPeriod.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorTertiary));
                binding.oldPeriodResultText.setText("-");
            }
        }
    }

    /**
     * Updates the sound toggle icon.
     *
     * @param on {@code true} if sound is on, {@code false} otherwise.
     */
    private void updateSoundIcon(boolean on) {
        // The tint and the icon both follow the flag: volume-up in the primary colour when on,
        // volume-off in the secondary colour when off.
        binding.soundToggle.setImageTintList(
                ColorStateList.valueOf(
                        ContextCompat.getColor(
                                requireContext(),
                                on ? R.color.colorOnSurfacePrimary :
                                        R.color.colorOnSurfaceSecondary)));

        binding.soundToggle.setImageDrawable(
                ContextCompat.getDrawable(
                        requireContext(),
                        on ? R.drawable.ic_baseline_volume_up_24 :
                                R.drawable.ic_baseline_volume_off_24));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without a container; the fragment manager attaches the returned root.
        binding = ManualCheckBinding.inflate(inflater);
        ToolbarNavigation.setup(binding.toolbar, NavHostFragment.findNavController(this));
        binding.toolbar.setTitle(R.string.title_activity_manual_check);

        // All digit, back, reset and card views share this fragment as their listener, and onClick
        // tells them apart by view id.
        binding.button0.setOnClickListener(this);
        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
        binding.button4.setOnClickListener(this);
        binding.button5.setOnClickListener(this);
        binding.button6.setOnClickListener(this);
        binding.button7.setOnClickListener(this);
        binding.button8.setOnClickListener(this);
        binding.button9.setOnClickListener(this);
        binding.buttonBack.setOnClickListener(this);
        binding.buttonReset.setOnClickListener(this);
        binding.cardOldPeriod.setOnClickListener(this);
        binding.cardNewPeriod.setOnClickListener(this);

        binding.resultsHeader.setVisibility(View.INVISIBLE);
        binding.cardAddUpcoming.setVisibility(View.INVISIBLE);

        // The switch starts unchecked, so the screen opens in last-3 mode, with the five leading
        // digit views hidden below.
        binding.fullNumberSwitch.setChecked(false);
        binding.fullNumberSwitch.setOnCheckedChangeListener(this);
        binding.cardAddUpcoming.setOnClickListener(this);

        // Items of the period spinner in the action bar.
        periodAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.spinner,
                new ArrayList<>()
        );
        periodAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        // periodAdapter is created first because onCreateMenu, reached through this provider,
        // hands it to the spinner.
        binding.toolbar.addMenuProvider(this);

        binding.leadingDigit1.setVisibility(View.GONE);
        binding.leadingDigit2.setVisibility(View.GONE);
        binding.leadingDigit3.setVisibility(View.GONE);
        binding.leadingDigit4.setVisibility(View.GONE);
        binding.leadingDigit5.setVisibility(View.GONE);

        // Read from preferences on every view creation, so the field's initial true only holds
        // until here.
        soundOn = AppPreferences.isSoundOn(getActivity());
        updateSoundIcon(soundOn);

        // The sound toggle has its own listener, so onClick never receives its clicks.
        binding.soundToggle.setOnClickListener(this::onSoundToggleClick);

        return binding.getRoot();
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.fragment_manual_check_action_bar, menu);

        // The spinner is the action view of the period menu item, so the cast depends on the menu
        // resource declaring it that way.
        Spinner spinner =
                (Spinner) menu.findItem(R.id.action_select_period).getActionView();

        // The spinner shares periodAdapter, so items that showPeriods adds appear in it.
        spinner.setAdapter(periodAdapter);
        spinner.setOnItemSelectedListener(this);

        super.onCreateMenu(menu, menuInflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the fragment and created only after onCreateView, so nothing in onCreateView
        // may use it.
        viewModel = new ViewModelProvider(this).get(ManualCheckViewModel.class);

        // Each summary emission refills the period texts and spinner items through showPeriods.
        viewModel.getSummary().observe(getViewLifecycleOwner(), summary -> showPeriods(summary));

        // Display default/updated digits & cards.
        clearInput();
        updateDigits();
        updateCards();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Haptic feedback on the root view for each mode switch.
        Haptics.animate(binding.getRoot());

        // The five leading digit views are needed only for full numbers, so they show exactly when
        // the switch is on.
        binding.leadingDigit1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.leadingDigit2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.leadingDigit3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.leadingDigit4.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.leadingDigit5.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        binding.hintText.setText(getString(
                isChecked ?
                        R.string.enter_receipt_number :
                        R.string.enter_last_3_digits));
        // Input is cleared because digits typed for one length have no meaning in the other.
        clearInput();
        updateDigits();
        updateCards();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_back) {
            // Back on an empty buffer just clears it again, so the buffer never goes below empty.
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            } else {
                clearInput();
            }
        } else if (id == R.id.btn_reset) {
            clearInput();
        } else if (id == R.id.btn_0
                || id == R.id.btn_1
                || id == R.id.btn_2
                || id == R.id.btn_3
                || id == R.id.btn_4
                || id == R.id.btn_5
                || id == R.id.btn_6
                || id == R.id.btn_7
                || id == R.id.btn_8
                || id == R.id.btn_9) {

            // A new digit after a complete number starts a new number.
            if (isInputComplete()) {
                clearInput();
            }

            // The digit comes from the button's label; e.g. with "123" complete in last-3 mode,
            // tapping the 4 button leaves input "4".
            String digit = ((MaterialButton) v).getText().toString();
            input.append(digit);
        } else if (id == R.id.cv_new_period_result) {
            // Saving needs exactly 8 digits, and input is cleared after any card tap, so a shorter
            // number is discarded; the snackbar reads the number, then the period text in
            // parentheses, then the saved string.
            if (input.length() == 8) {
                viewModel.saveNewPeriod(input.toString());
                Snackbar.make(
                                requireContext(),
                                binding.getRoot(),
                                input.toString()
                                        + " ("
                                        + binding.newPeriodText.getText()
                                        + ")"
                                        + getString(R.string.saved),
                                Snackbar.LENGTH_SHORT
                        )
                        .show();
            }

            clearInput();
        } else if (id == R.id.cv_old_period_result) {
            if (input.length() == 8) {
                viewModel.saveOldPeriod(input.toString());

                Snackbar.make(
                                requireContext(),
                                binding.getRoot(),
                                input.toString()
                                        + " ("
                                        + binding.oldPeriodText.getText()
                                        + ")"
                                        + getString(R.string.saved),
                                Snackbar.LENGTH_SHORT
                        )
                        .show();
            }

            clearInput();
        } else if (id == R.id.cv_add_upcoming) {
            // Upcoming saves follow the same 8-digit rule and use the upcoming date text in their
            // message.
            if (input.length() == 8) {
                viewModel.saveUpcoming(input.toString());

                Snackbar.make(
                                requireContext(),
                                binding.getRoot(),
                                input.toString()
                                        + " ("
                                        + binding.upcomingPeriodText.getText()
                                        + ")"
                                        + getString(R.string.saved),
                                Snackbar.LENGTH_SHORT
                        )
                        .show();
            }

            clearInput();
        }

        // Every click path ends with a redraw, so the digit row and cards always reflect the new
        // input.
        updateDigits();
        updateCards();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order in which showPeriods added the items; any position above 2
        // hides both cards.
        switch (position) {
            case 0: // Show new period + old period cards
                showNewPeriod = true;
                showOldPeriod = true;
                break;
            case 1: // Show new period only
                showNewPeriod = true;
                showOldPeriod = false;
                break;
            case 2: // Show old period only
                showNewPeriod = false;
                showOldPeriod = true;
                break;
            default: // Hide new period + old period cards
                showNewPeriod = false;
                showOldPeriod = false;
                break;
        }

        // Input is cleared because the set of shown cards has changed.
        clearInput();
        updateDigits();
        updateCards();
    }

    /**
     * Required by OnItemSelectedListener; the flags keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
