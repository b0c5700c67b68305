/*
 * Lists one period's prizes, one row per Prize from a PrizeList. Each row gets a name resource
 * chosen by prize type, the prize's own number, or when it has none a text built from 9 minus the
 * type (type 2 gives 7, type 6 gives 3), and the prize money. setPrizeList replaces the rows and
 * clears the selection, and select highlights one row by index.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mivomex.colibri.R;
import com.mivomex.colibri.prize.Prize;
import com.mivomex.colibri.prize.PrizeList;

/**
 * The prizes of one period, a row each: the prize's name (in the row's text view given to the
 * constructor), its number and its money. The selected row is highlighted.
 */
public class PrizeListAdapter extends ArrayAdapter<Prize> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private final int layoutRes;
    private final int textViewRes;
    /**
     * -1 means no row is highlighted.
     */
    private int selected = -1;

    public PrizeListAdapter(final Context context, final int layoutRes, final int textViewRes) {
        super(context, layoutRes, textViewRes);
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.textViewRes = textViewRes;
    }

    /** Shows the period's prizes; no row is selected. */
    public void setPrizeList(final PrizeList prizeList) {
        // Auto-notify is off so clear and addAll don't each redraw; the last call redraws once.
        setNotifyOnChange(false);
        clear();
        addAll(prizeList.getPrizes());
        // Indices of the old list mean nothing in the new one, so the highlight is cleared.
        selected = -1;
        notifyDataSetChanged();
    }

    public void select(final int index) {
        selected = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        // Recycled rows are refilled in full, so every view below is set on each call.
        final View row = convertView != null ? convertView : inflater.inflate(layoutRes, parent, false);
        final Prize prize = getItem(position);
        ((TextView) row.findViewById(textViewRes)).setText(nameOf(prize.getType()));
        // Prizes 2 to 6 have no number of their own: they are the last 7 to 3 digits of a first
        // prize.
        ((TextView) row.findViewById(R.id.tvPrizeNumber)).setText(prize.getNumber() != null
                ? prize.getNumber()
                : getContext().getString(R.string.prize_last_digits, 9 - prize.getType()));
        ((TextView) row.findViewById(R.id.tvPrizeMoney)).setText(prize.getPrizeMoney());
        // Transparent for unselected rows, so a recycled row drops a highlight from its earlier
        // position.
        row.setBackgroundColor(position == selected
                ? ContextCompat.getColor(getContext(), R.color.colorTertiary) : Color.TRANSPARENT);
        return row;
    }

    /**
     * Maps a prize type to the string resource of its name.
     */
    private static int nameOf(final int type) {
        switch (type) {
            // Types 10 and 11 are matched before the numbered prizes 1 to 6.
            case 10:
                return R.string.prize_special;
            case 11:
                return R.string.prize_grand;
            case 1:
                return R.string.prize_first;
            case 2:
                return R.string.prize_second;
            case 3:
                return R.string.prize_third;
            case 4:
                return R.string.prize_fourth;
            case 5:
                return R.string.prize_fifth;
            case 6:
                return R.string.prize_sixth;
            // Every type not listed above, including unexpected values, is named as an additional
            // sixth prize.
            default:
                return R.string.prize_additional_sixth;
        }
    }
}
