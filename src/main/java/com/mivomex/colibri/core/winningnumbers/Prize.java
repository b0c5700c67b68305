/*
 * Describes one prize result: its kind, the prize number and the period, plus static rules that
 * say how sure a match is. A match of 8 digits with any winner type, or of 3 digits with SIXTH,
 * counts as certain. A 3-digit match with GRAND or SPECIAL is only potential. The instance methods
 * apply the same rules using the object's own type.
 */
package com.mivomex.colibri.core.winningnumbers;

import androidx.annotation.Keep;

@Keep
public class Prize {

    /**
     * The negative codes are states rather than prizes; isWinnerType() is false for them and for
     * NONE.
     */
    public static final int UNKNOWN = -3;
    public static final int EXPIRED = -2;
    public static final int NOT_DRAWN_YET = -1;
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;
    public static final int SIXTH_ADD = 7;
    public static final int GRAND = 10;
    public static final int SPECIAL = 11;

    @Keep
    private String m_number = "";
    @Keep
    private int m_type = UNKNOWN;
    @Keep
    private String m_periodYYYMMMM = "";

    /**
     * Example: ("123", GRAND) is true; ("12345678", GRAND) is false, because only a 3-digit match
     * counts here.
     */
    public static boolean isOnlyPotentialWinner(String number, int prizeType) {
        return number.length() == 3 && (
                prizeType == GRAND || prizeType == SPECIAL);
    }

    public static boolean isPotentiallyWinningMore(String number, int prizeType) {
        return number.length() == 3 &&
                prizeType == SIXTH;
    }

    public static boolean isWinnerType(int prizeType) {
        return prizeType == FIRST ||
                prizeType == SECOND ||
                prizeType == THIRD ||
                prizeType == FOURTH ||
                prizeType == FIFTH ||
                prizeType == SIXTH ||
                prizeType == SIXTH_ADD ||
                prizeType == SPECIAL ||
                prizeType == GRAND;
    }

    /**
     * Example: ("12345678", FIRST) and ("123", SIXTH) are true; ("123", FIRST) is false.
     */
    public static boolean isCertainlyWinning(String number, int prizeType) {
        return (number.length() == 8 && isWinnerType(prizeType)) || isPotentiallyWinningMore(number, prizeType);
    }

    public boolean isCertainlyWinning(String number) { return isCertainlyWinning(number, this.m_type); }
    public boolean isOnlyPotentialWinner(String number) { return isOnlyPotentialWinner(number, this.m_type); }
    public boolean isPotentiallyWinningMore(String number) { return isPotentiallyWinningMore(number, this.m_type); }

    public String number() { return m_number; }
    public int type() { return m_type; }
    public String periodYYYMMMM() { return m_periodYYYMMMM; }

}
