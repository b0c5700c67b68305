/*
 * Runs the manual number check screen: a keypad typing into a digit row, a sound toggle, a period
 * spinner in the toolbar menu, and navigation to a result screen. onCreate builds the view model
 * and an empty spinner adapter, and onCreateView binds and wires the views. onViewCreated then
 * attaches LiveData observers and the digit listener, and onCreateMenu connects the spinner to the
 * view model's periods. The digit row writes each change into viewModel.number through its
 * listener, and onClick reads the row back to build navigation arguments.
 */
package com.mivomex.colibri.feature.manualcheck;

import drawables.DrawableHelper;

import databinding.ManualCheckBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.mivomex.colibri.R;
import com.mivomex.colibri.core.winningnumbers.WinningNumbersRepository;

import java.util.ArrayList;
import java.util.HashMap;

import appcore.AppContainer;

import colors.ColorHelper;

import support.ItemSelectedAdapter;

import common.PrefsHelper;

import check.FragmentClickListener;
import check.LiveDataObserver;
import check.ManualCheckViewModel;
import check.PeriodView;

import togglecallbacks.CheckedChangeAdapter;

import spinnercallbacks.SpinnerSelectionObserver;

import navargs.ManualCheckResultFragmentArgs;

import digitcallbacks.FragmentDigitListener;

public class ManualCheckFragment extends Fragment
        implements MenuProvider, View.OnClickListener {

    public ArrayAdapter<CharSequence> adapter;
    public ManualCheckViewModel viewModel;
    public ManualCheckBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives view recreation; it must be set here
        // because the digit row's listener reads this field as soon as it is attached in
        // onViewCreated.
        viewModel = new ViewModelProvider(this).get(ManualCheckViewModel.class);

        // Starts with no items; onCreateMenu attaches it to the period spinner.
        adapter = new ArrayAdapter<>(requireContext(),
                R.layout.period_menu_item_view,
                new ArrayList<>());
        adapter.setDropDownViewResource(R.layout.period_menu_item_dropdown);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the fragment's view.
        View view = inflater.inflate(R.layout.fragment_manual_check, null, false);
        // missingId is moved ahead of each lookup, so the exception below names exactly the first
        // absent view; a layout lacking sound_button fails while missingId still holds that id.
        int missingId = R.id.frame_layout;
        if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout) != null) {
            missingId = R.id.sound_button;
            ImageButton soundButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.sound_button);
            if (soundButton != null) {
                missingId = R.id.confirm_button;
                MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.confirm_button);
                if (confirmButton != null) {
                    missingId = R.id.digit_view;
                    DigitView digitView = (DigitView) ViewBindings.findChildViewById(view, R.id.digit_view);
                    if (digitView != null) {
                        missingId = R.id.input_layout;
                        LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.input_layout);
                        if (inputLayout != null) {
                            missingId = R.id.keypad;
                            NumPadKeyboardView keypad = (NumPadKeyboardView) ViewBindings.findChildViewById(view, R.id.keypad);
                            if (keypad != null) {
                                missingId = R.id.option_switch;
                                MaterialSwitch soundSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.option_switch);
                                if (soundSwitch != null) {
                                    missingId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        missingId = R.id.title_text;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                        if (titleText != null) {
                                            binding = new ManualCheckBinding((LinearLayout) view, soundButton,
                                                    confirmButton, digitView, inputLayout, keypad, soundSwitch,
                                                    toolbar, titleText);

                                            // The title is set after setupWithNavController, which
                                            // also updates the toolbar title from the current
                                            // destination.
                                            NavController navController = NavHostFragment.findNavController(this);
                                            NavigationUI.setupWithNavController(toolbar, navController);
                                            ((Toolbar) binding.toolbar).setTitle(R.string.biweekly_check);
                                            ((Toolbar) binding.toolbar).b(this);

                                            ((NumPadKeyboardView) binding.keypad)
                                                    .setInputListener((DigitView) binding.digitView);

                                            // Applies the stored sound preference to the button
                                            // icon and keypad before the button gets its click
                                            // listener; the line above makes keypad taps feed the
                                            // digit row directly.
                                            refreshSoundState();
                                            ((ImageButton) binding.soundButton)
                                                    .setOnClickListener(new FragmentClickListener(this, 1));

                                            return (LinearLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the chain returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Seeds viewModel.sound from a flag in the default preferences file, defaulting to true;
        // refreshSoundState reads a different key, manual_check_sound.
        Context context = requireContext();
        boolean checked = context.getSharedPreferences(PrefsHelper.getDefaultPreferencesName(context), 0)
                .getBoolean("d290jd290jd", true);
        viewModel.sound.setValue(checked);
        ((MaterialSwitch) binding.soundSwitch).setOnCheckedChangeListener(new CheckedChangeAdapter(2, this));
        ((MaterialButton) binding.confirmButton).setOnClickListener(new FragmentClickListener(this, 0));

        // Each observer here uses the view lifecycle owner, so it stops when the view is destroyed
        // and is added again with the next view.
        viewModel.sound.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));

        ((WinningNumbersRepository) AppContainer.instance.winningNumbersRepository).winningNumbers()
                .observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));

        ((DigitView) binding.digitView).setListener(new FragmentDigitListener(22, this));

        // The setListener call above pushes the current digits into viewModel.number at once,
        // which relies on viewModel having been set in onCreate.
        viewModel.result.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // The spinner is the period item's action view and shares the adapter from onCreate; its
        // observer uses getViewLifecycleOwner, which throws if no view exists when the menu is
        // built.
        menuInflater.inflate(R.menu.manual_check, menu);

        Spinner spinner = (Spinner)menu.findItem(R.id.menu_period)
                .getActionView();
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new ItemSelectedAdapter(1, this));

        viewModel.periods.observe(getViewLifecycleOwner(), new SpinnerSelectionObserver(6, spinner));
    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returning true marks every item as handled, including ones this fragment does nothing
        // with.
        return true;
    }

    @Override
    public void onMenuClosed(Menu menu) {

    }

    public void refreshSoundState() {
        // Defaults to on; on gives a black tint, the volume-up icon and keypad sounds, off gives
        // grey_dark, the volume-off icon and silent keys.
        boolean sound = PrefsHelper.getDefaultPreferences(getContext()).getBoolean("manual_check_sound", true);
        ((ImageButton) binding.soundButton).setImageTintList(
                ColorStateList.valueOf(
                        ColorHelper.getColor(requireContext(),
                                sound ? R.color.black : R.color.grey_dark)));
        ((ImageButton) binding.soundButton).setImageDrawable(
                DrawableHelper.getDrawable(requireContext(),
                        sound ? R.drawable.ic_baseline_volume_up_24 :
                                R.drawable.ic_baseline_volume_off_24));
        ((NumPadKeyboardView) binding.keypad).setPlaySound(sound);
    }

    @Override
    public void onClick(View v) {
        // Confirming needs an eight-slot row with eight typed digits; with three slots, as
        // DigitView starts, or with seven of eight digits, the click does nothing.
        boolean canConfirm = ((DigitView) binding.digitView).getDigits().length() == 8 &&
                ((DigitView) binding.digitView).maxChars == 8;
        // Only a PeriodView click supplies the period to send; clicks on other views are ignored
        // even when the number is complete.
        if (canConfirm && v instanceof PeriodView) {
            PeriodView periodView = (PeriodView)v;
            NavController navController = NavHostFragment.findNavController(this);
            String number = ((DigitView) binding.digitView).getDigits();
            // Arguments are packed by name and wrapped in the result screen's args class; each
            // null check throws before navigation when its value is missing.
            HashMap<String, Object> arguments = new HashMap<>();
            if (number == null) {
                throw new IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.");
            }
            arguments.put("number", number);
            String period = periodView.getPeriod();
            if (period == null) {
                throw new IllegalArgumentException("Argument \"period\" is marked as non-null but was passed a null value.");
            }
            arguments.put("period", period);
            navController.navigate(R.id.action_view_result,
                    new ManualCheckResultFragmentArgs(arguments).toBundle());
        }
    }
}
