package scan;

import model.PrizeRecord;

/** A scanned and checked receipt, as the result card shows it. */
public class ReceiptScanEvent {

    public final PrizeRecord receipt;

    /** The receipt was stored already: the card says it was scanned before. */
    public final boolean showBadge;

    public ReceiptScanEvent(final PrizeRecord receipt, final boolean showBadge) {
        this.receipt = receipt;
        this.showBadge = showBadge;
    }
}
