/*
 * Shows an alert dialog with a close button whose body lists matches along with a title, a
 * subtitle and four counts, all fed from the view model's LiveData. The view model is fetched in
 * onCreate, the adapter and custom view are built in onCreateView, and onViewCreated attaches the
 * adapter and starts the observers. The observers are bound to the view's lifecycle, so updates
 * stop once the view is destroyed. Clicking a row hands its position to the adapter as the
 * selection and scrolls the list to it.
 */
package com.mivomex.colibri.view.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.mivomex.colibri.R;

import adapter.MatchesAdapter;

import databinding.FragmentMatchesBinding;

import viewmodel.MatchesViewModel;

import java.util.List;
import java.util.Objects;

public class MatchesDialogFragment extends DialogFragment {

    private FragmentMatchesBinding binding;
    private MatchesViewModel viewModel;
    /**
     * Built anew in each onCreateView from the view model, the row layout and the id of the text
     * view inside each row.
     */
    private MatchesAdapter adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setNegativeButton(
                        requireContext().getString(
                                R.string.dialog_close
                        ),
                        null
                )
                .create();
        // Lets a tap outside the dialog close it, like the close button does.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this)
                .get(MatchesViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent and attached below as the dialog's custom view.
        binding = FragmentMatchesBinding.inflate(inflater);
        adapter = new MatchesAdapter(
                requireContext(),
                viewModel,
                R.layout.dialog_fragment_matches_item,
                R.id.tv_match_number
        );
        ((AlertDialog) Objects.requireNonNull(getDialog())).setView(
                binding.getRoot()
        );
        // Row clicks go to onItemClick, although the adapter is only attached later in
        // onViewCreated.
        binding.lvMatches.setOnItemClickListener(this::onItemClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(
                view,
                savedInstanceState
        );
        // Set to -1 before the adapter is attached; after that only onItemClick changes it.
        adapter.setSelectedPosition(-1);
        binding.lvMatches.setAdapter(adapter);

        // getViewLifecycleOwner ties each observer to this view, so no callback touches the
        // binding after the view is gone. Each observer also receives the current value as soon as
        // it becomes active.
        viewModel.getTitle().observe(
                getViewLifecycleOwner(),
                newValue -> setTitleText(newValue)
        );
        viewModel.getSubtitle().observe(
                getViewLifecycleOwner(),
                newValue -> setSubtitleText(newValue)
        );
        // The adapter is already attached here, so a list delivered at once goes to the adapter
        // the ListView is showing.
        viewModel.getMatches().observe(
                getViewLifecycleOwner(),
                newValue -> {
                    updateMatches(newValue);
                }
        );

        viewModel.getMatchCount().observe(
                getViewLifecycleOwner(),
                newValue -> {
                    setMatchCount(newValue);
                }
        );

        viewModel.getWinCount().observe(
                getViewLifecycleOwner(),
                newValue -> {
                    setWinCount(newValue);
                }
        );

        viewModel.getSummaryCountOne().observe(
                getViewLifecycleOwner(),
                newValue -> {
                    setSummaryCountOne(newValue);
                }
        );

        viewModel.getSummaryCountTwo().observe(
                getViewLifecycleOwner(),
                newValue -> {
                    setSummaryCountTwo(newValue);
                }
        );
    }

    private void onItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id
    ) {
        // Stores the clicked position in the adapter, then scrolls so that row comes into view.
        adapter.setSelectedPosition(position);

        binding.lvMatches.smoothScrollToPosition(position);
    }

    private void setTitleText(String title) {
        binding.tvTitle.setText(title);
    }

    private void setSubtitleText(String subtitle) {
        binding.tvSubtitle.setText(subtitle);
    }

    /**
     * Takes a raw List from the observer, and a null list would throw on isEmpty. The empty view
     * is shown only for an empty list, and the adapter gets the list in both cases.
     */
    private void updateMatches(List matches) {
        binding.emptyView.setVisibility(
                matches.isEmpty() ? View.VISIBLE : View.GONE
        );
        adapter.setMatches(matches);
    }

    /**
     * A null Integer selects String.valueOf(Object) and shows the text null, while 3 shows 3; the
     * three setters below behave the same way.
     */
    private void setMatchCount(Integer count) {
        binding.tvMatchCount.setText(String.valueOf(count));
    }

    private void setWinCount(Integer count) {
        binding.tvWinCount.setText(String.valueOf(count));
    }

    private void setSummaryCountOne(Integer count) {
        binding.tvSummaryCountOne.setText(String.valueOf(count));
    }

    private void setSummaryCountTwo(Integer count) {
        binding.tvSummaryCountTwo.setText(String.valueOf(count));
    }
}
