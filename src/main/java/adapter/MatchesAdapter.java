/*
 * Shows a list of PrizeRecord matches through an ArrayAdapter. The constructor's layout and text
 * view id set the row layout and the view that shows number and period, while tv_match_prize gets
 * the view model's description of the record. One position can be marked by setSelectedPosition,
 * which redraws the list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivomex.colibri.R;

import java.util.List;

import model.PrizeRecord;
import util.DateFormatter;
import viewmodel.MatchesViewModel;

/** The rows of the matches list: number and period, prize and money; the tapped row is marked. */
public class MatchesAdapter extends ArrayAdapter<PrizeRecord> {

    private final MatchesViewModel viewModel;
    private final int layoutRes;
    private final int textViewId;
    /**
     * -1 matches no row, so nothing is activated until a position is set.
     */
    private int selectedPosition = -1;

    public MatchesAdapter(final Context context, final MatchesViewModel viewModel,
                          final int layoutRes, final int textViewId) {
        super(context, layoutRes, textViewId);
        this.viewModel = viewModel;
        this.layoutRes = layoutRes;
        this.textViewId = textViewId;
    }

    public void setSelectedPosition(final int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setMatches(final List<PrizeRecord> matches) {
        // Without this, clear and addAll would each refresh the list; the single
        // notifyDataSetChanged afterwards refreshes once and turns auto-notify back on.
        setNotifyOnChange(false);
        clear();
        addAll(matches);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        // A recycled row is reused and refilled; a new one is inflated only when none is offered.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        final PrizeRecord record = getItem(position);
        ((TextView) view.findViewById(textViewId)).setText(record.getNumber() + "  "
                + DateFormatter.formatPeriod(record.getPeriod()));
        ((TextView) view.findViewById(R.id.tv_match_prize)).setText(viewModel.describe(record));
        // Set on every call, since a recycled row may still carry the activation of another
        // position.
        view.setActivated(position == selectedPosition);
        return view;
    }
}
