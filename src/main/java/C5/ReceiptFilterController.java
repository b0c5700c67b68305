/*
 * Serves the stored receipts to the receipt list, showing only those whose filter bit is in
 * filterState.mask. The filtered list is built lazily in shown() and kept until either the
 * receipts are replaced or the mask differs from the one it was built with, so item count and
 * binding always read the same list. A tap on a row moves the single selection, held in selection
 * as a position in that filtered list, and rebinds the rows it touched.
 */
package C5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivomex.colibri.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.PrizeRecord;
import util.DateFormatter;
import util.PrizeTags;

/**
 * The receipt list's adapter: the stored receipts that filterState's mask lets through, each row
 * with its number, period and prize state. The filter view sets the mask and re-attaches this
 * adapter to recyclerView.
 */
public class ReceiptFilterController extends RecyclerView.Adapter<ReceiptFilterController.Row> {

    /**
     * The three bits are distinct powers of two, so a mask can combine them: 6 (WINNING |
     * NOT_WINNING) shows every drawn receipt, 7 shows all.
     */
    public static final int WINNING = 4;
    public static final int NOT_WINNING = 2;
    public static final int NOT_DRAWN = 1;

    public final FilterState filterState = new FilterState();
    public final ReceiptSelection selection = new ReceiptSelection();
    public final RecyclerView recyclerView;

    /**
     * Starts empty rather than null, so the list reports no items before the first setReceipts.
     */
    private List<PrizeRecord> receipts = Collections.emptyList();
    /**
     * Cache of the receipts that pass the mask; null means it must be rebuilt.
     */
    private List<PrizeRecord> shown;
    /**
     * The mask the cache was built with, compared with filterState.mask on every read.
     */
    private int shownMask;

    public ReceiptFilterController(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The stored receipts, newest period first. */
    public void setReceipts(final List<PrizeRecord> receipts) {
        this.receipts = receipts;
        // The mask may be unchanged, so the cache is dropped here to force a rebuild from the new
        // receipts.
        shown = null;
        notifyDataSetChanged();
    }

    /** The filter bit of a receipt: winning, drawn and not winning, or else (not drawn, expired). */
    public static int bitOf(final PrizeRecord record) {
        // Winning is checked first, so a winning receipt gets bit 4 and never the drawn or
        // not-drawn bit.
        if (record.isWinner()) {
            return WINNING;
        }
        return record.isCurrentlyDrawn() ? NOT_WINNING : NOT_DRAWN;
    }

    /** A mask of 0 is no filter: every receipt passes. */
    public static boolean passes(final int mask, final PrizeRecord record) {
        // With mask 5 (WINNING | NOT_DRAWN), a drawn non-winner has bit 2, and 5 & 2 is 0, so it
        // is left out.
        return mask == 0 || (mask & bitOf(record)) != 0;
    }

    private List<PrizeRecord> shown() {
        // A new mask set on filterState takes effect here, on the next count or bind, without any
        // call to this adapter.
        if (shown == null || shownMask != filterState.mask) {
            shownMask = filterState.mask;
            shown = new ArrayList<>();
            for (PrizeRecord record : receipts) {
                if (passes(shownMask, record)) {
                    shown.add(record);
                }
            }
        }
        return shown;
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new Row(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_receipt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Row row, final int position) {
        final PrizeRecord record = shown().get(position);
        row.number.setText(record.getNumber());
        row.period.setText(DateFormatter.formatPeriod(record.getPeriod()));
        row.prize.setText(PrizeTags.getLabel(row.itemView.getContext(), record.getType()));
        // Recycled rows keep their old state, so activation is set on every bind; the match is
        // against positions in the filtered list.
        row.itemView.setActivated(position == selection.position);
    }

    /** A tap selects the row, a second tap clears it. */
    private void onRowClick(final Row row) {
        // NO_POSITION while the row has no current place in the adapter, such as during removal;
        // the tap is then ignored.
        final int position = row.getBindingAdapterPosition();
        final int previous = selection.position;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // A second tap on the selected row clears it: previous 3, tap at 3 gives NO_POSITION, and
        // row 3 is rebound below.
        selection.position = position == previous ? RecyclerView.NO_POSITION : position;
        // Rebinding the old row only when there was one keeps NO_POSITION out of
        // notifyItemChanged.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    public class Row extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView period;
        final TextView prize;

        Row(final View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tv_number);
            period = itemView.findViewById(R.id.tv_period);
            prize = itemView.findViewById(R.id.tv_prize);
            // The position is read at click time, so a recycled row reports where it is now, not
            // where it was first bound.
            itemView.setOnClickListener(v -> onRowClick(this));
        }
    }
}
