/*
 * Immutable row that pairs a scan type, two ids and a prize, with value equality over all four.
 */
package unnamed;

public final class PrizeRow {

    public final ScanType scanType;
    public final String uniqueId;
    public final String displayId;
    public final Prize prize;

    public PrizeRow(ScanType scanType, String uniqueId, String displayId, Prize prize) {
        this.scanType = scanType;
        this.uniqueId = uniqueId;
        this.displayId = displayId;
        this.prize = prize;
    }

    @Override
    public String toString() {
        return "Row(scanType=" + this.scanType + ", uniqueId=" + this.uniqueId + ", displayId=" + this.displayId + ", prize=" + this.prize + ")";
    }

    @Override
    public int hashCode() {
        // Chains HashUtil.hashStep over scanType, uniqueId and displayId with factor 31, then adds
        // the prize hash.
        int partial = HashUtil.hashStep(HashUtil.hashStep(this.scanType.hashCode() * 31, this.uniqueId, 31), this.displayId, 31);
        return this.prize.hashCode() + partial;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrizeRow) {
                PrizeRow row = (PrizeRow) other;
                // scanType and prize are compared by reference, and the two ids with equals. A
                // null uniqueId or displayId on this row throws NullPointerException.
                if (this.scanType == row.scanType && this.uniqueId.equals(row.uniqueId) && this.displayId.equals(row.displayId) && this.prize == row.prize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
