package com.mivomex.colibri.prize;

import java.util.ArrayList;
import java.util.List;

import model.PrizeRecord;
import util.DateFormatter;

/**
 * Container for a complete set of winning numbers for one invoice period.
 * Prizes are sorted into buckets by type as they are added.
 */
public class PrizeList implements Comparable<PrizeList> {

    /**
     * Compares by the numeric value of the period string.
     */
    @Override
    public int compareTo(PrizeList o) {
        // Periods are parsed as integers, so "99" sorts before "100" where a string comparison
        // would not. A non-numeric or null period throws NumberFormatException. Two lists with the
        // same period compare as 0.
        return Integer.compare(Integer.parseInt(this.getPeriodYYYMMMM()), Integer.parseInt(o.getPeriodYYYMMMM()));
    }
    private String redemptionStart;
    private String redemptionEnd;
    private final List<Prize> specialEightDigitPrizes;
    private final List<Prize> firstPrizes;
    private final List<Prize> additionalSixthPrizes;
    private final List<Prize> nullNumberPrizes;
    private final List<Prize> noCatPrizes;
    private final String periodYYYMMMM;

    public PrizeList(String periodYYYMMMM) {
        this.periodYYYMMMM = periodYYYMMMM;
        this.specialEightDigitPrizes = new ArrayList<>();
        this.firstPrizes = new ArrayList<>();
        this.nullNumberPrizes = new ArrayList<>();
        this.additionalSixthPrizes = new ArrayList<>();
        this.noCatPrizes = new ArrayList<>();
    }

    /**
     * Routes a prize into the correct internal bucket based on its type and number.
     * Items that don't match any known bucket go to {@code noCatPrizes}, which
     * makes {@link #isValid()} return false.
     */
    public void addPrize(Prize prize) {
        List<Prize> list;
        // Number presence is part of the rule. Types 10, 11, 1 and 7 need a non-null number, and
        // types 2 to 6 need a null one. Type 10 without a number, type 3 with one, and types 8 and
        // 9 all fall through to noCatPrizes.
        if ((prize.getType() == 10 || prize.getType() == 11)
                && prize.getNumber() != null) {
            list = this.specialEightDigitPrizes;
        } else if (prize.getNumber() == null && (prize.getType() == 6
                || prize.getType() == 5
                || prize.getType() == 4
                || prize.getType() == 3
                || prize.getType() == 2)) {
            list = this.nullNumberPrizes;
        } else if (prize.getType() == 1 && prize.getNumber() != null) {
            list = this.firstPrizes;
        } else if (prize.getType() == 7 && prize.getNumber() != null) {
            list = this.additionalSixthPrizes;
        } else {
            list = this.noCatPrizes;
        }
        list.add(prize);
    }

    /**
     * The getters return the live buckets, so changes made by callers alter this object and what
     * isValid sees.
     */
    public List<Prize> getAdditionalSixthPrizes() {
        return this.additionalSixthPrizes;
    }

    public List<Prize> getFirstPrizes() {
        return this.firstPrizes;
    }

    public List<Prize> getNullNumberPrizes() {
        return this.nullNumberPrizes;
    }

    /**
     * Returns the period formatted for display.
     * Delegates to {@link DateFormatter#formatPeriod(String)} to convert the YYYMMMM code.
     */
    public String getPeriodFormatted() {
        return DateFormatter.formatPeriod(this.periodYYYMMMM);
    }

    public String getPeriodYYYMMMM() {
        return this.periodYYYMMMM;
    }

    public List<Prize> getPrizes() {
        // Combine the special eight-digit, first, null-number and additional sixth buckets
        // into a single list.
        List<Prize> prizes = new ArrayList<>(this.specialEightDigitPrizes);
        prizes.addAll(this.firstPrizes);
        prizes.addAll(this.nullNumberPrizes);
        prizes.addAll(this.additionalSixthPrizes);
        return prizes;
    }

    public String getRedemptionEnd() {
        return this.redemptionEnd;
    }

    public String getRedemptionStart() {
        return this.redemptionStart;
    }

    public List<Prize> getSpecialEightDigitPrizes() {
        return this.specialEightDigitPrizes;
    }

    /**
     * A PrizeList is considered valid only when all of the following are true:
     * <ul>
     *   <li>Period is exactly 7 characters.</li>
     *   <li>At least one special eight-digit prize and at least one first prize are present.</li>
     *   <li>Redemption start and end dates are both exactly 10 characters.</li>
     *   <li>No prizes landed in the uncategorised bucket.</li>
     * </ul>
     */
    public boolean isValid() {
        // The null checks come before length() so a missing redemption date returns false instead
        // of throwing. A null period still throws.
        return this.periodYYYMMMM.length() == 7
                && !this.specialEightDigitPrizes.isEmpty()
                && !this.firstPrizes.isEmpty()
                && this.redemptionStart != null
                && this.redemptionStart.length() == 10
                && this.redemptionEnd != null
                && this.redemptionEnd.length() == 10
                && this.noCatPrizes.isEmpty();
    }

    /**
     * Returns the period in a compact display format: the formatted period
     * without its first four characters, with each dash replaced by {@code " ~ "}.
     */
    public String periodFormattedShortMMMM() {
        String periodFormatted = this.getPeriodFormatted();
        // Throws StringIndexOutOfBoundsException if the formatted period is shorter than 4
        // characters. Example: "abcd01-02" becomes "01 ~ 02".
        return periodFormatted.substring(4).replace("-", " ~ ");
    }

    /**
     * The prize check. An eight-digit number gets its prize type: 10
     * or 11 for a special prize, 1 for a first prize, 2 to 6 when its last 7 to 3 digits match a
     * first prize, 7 when its last 3 digits match an additional sixth prize, else
     * PrizeRecord.NO_PRIZE. Fewer digits (the last 3) get 7 for an additional sixth prize,
     * PrizeRecord.CHECK_REMAINING when a special or first prize ends with them, else NO_PRIZE.
     */
    public int check(String number) {
        if (number.length() == 8) {
            for (Prize prize : this.specialEightDigitPrizes) {
                if (number.equals(prize.getNumber())) {
                    return prize.getType();
                }
            }
            for (int digits = 8; digits >= 3; digits--) {
                for (Prize prize : this.firstPrizes) {
                    if (number.regionMatches(8 - digits, prize.getNumber(), 8 - digits, digits)) {
                        return 9 - digits;
                    }
                }
            }
        }
        for (Prize prize : this.additionalSixthPrizes) {
            if (number.endsWith(prize.getNumber())) {
                return 7;
            }
        }
        if (number.length() < 8) {
            for (Prize prize : getPrizes()) {
                if (prize.getNumber() != null && prize.getNumber().endsWith(number)) {
                    return PrizeRecord.CHECK_REMAINING;
                }
            }
        }
        return PrizeRecord.NO_PRIZE;
    }

    /** The first prize of the type, or null when the period has none. */
    public Prize getPrize(int type) {
        for (Prize prize : getPrizes()) {
            if (prize.getType() == type) {
                return prize;
            }
        }
        return null;
    }

    public void setRedemptionEnd(String redemptionEnd) {
        this.redemptionEnd = redemptionEnd;
    }

    public void setRedemptionStart(String redemptionStart) {
        this.redemptionStart = redemptionStart;
    }
}
