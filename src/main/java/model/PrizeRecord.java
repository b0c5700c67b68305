package model;

import com.mivomex.colibri.prize.Prize;

/**
 * A receipt with the result of its prize check: the receipt number (two letters are not kept,
 * only the eight digits), its period (YYYMMMM) and its prize type.
 */
public class PrizeRecord {

    /** How the receipt came in. */
    public static final int SCANNER_QR = 0x28;
    public static final int SCANNER_CAMERA = 0x29;
    public static final int SCANNER_MANUAL = 0x2A;

    /** The period is not drawn yet. */
    public static final int NOT_DRAWN = -1;
    /** The period's redemption time is over. */
    public static final int EXPIRED = -2;
    /** Drawn, and no prize. */
    public static final int NO_PRIZE = 0;
    /** The last 3 digits match a first or special prize: the whole number must be checked. */
    public static final int CHECK_REMAINING = 9;

    private final String number;
    private final String period;
    private final int scanner;
    private final String timeStamp;
    private int type;

    public PrizeRecord(String number, String period, int scanner, String timeStamp, int type) {
        this.number = number;
        this.period = period;
        this.scanner = scanner;
        this.timeStamp = timeStamp;
        this.type = type;
    }

    /** The store's key: the period, then the number. */
    public String getUniqueId() {
        return period + number;
    }

    public String getNumber() {
        return number;
    }

    public String getPeriod() {
        return period;
    }

    public int getScanner() {
        return scanner;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrizeTag() {
        return type;
    }

    public boolean isWinner() {
        return Prize.isWinnerType(this);
    }

    public boolean isCurrentlyDrawn() {
        return type >= 0;
    }

    public boolean isExpired() {
        return type == EXPIRED;
    }
}
