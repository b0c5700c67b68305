package com.mivomex.colibri.prize;

import model.PrizeRecord;

public class Prize {
    private String number;
    private final String prizeMoney;
    private int type;

    /**
     * Returns true if the record's prize type is one of the winning prize types
     * (1 to 7, 10 or 11).
     *
     * @param prizeRecord the record to check
     * @return true if it is a winner type, false otherwise
     */
    public static boolean isWinnerType(PrizeRecord prizeRecord) {
        int type = prizeRecord.getType();
        // Types 8 and 9, zero, negatives and anything above 11 return false. A null record throws
        // NullPointerException on getType().
        return type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 5
                || type == 6
                || type == 7
                || type == 11
                || type == 10;
    }
    /**
     * Number may be null. PrizeList.addPrize treats types 2 to 6 as valid only with a null number,
     * and types 1, 7, 10 and 11 only with a non-null one.
     */
    public Prize(String number, int type, String prizeMoney) {
        this.number = number;
        this.type = type;
        this.prizeMoney = prizeMoney;
    }

    public String getNumber() {
        return this.number;
    }

    public int getType() {
        return this.type;
    }

    public String getPrizeMoney() {
        return this.prizeMoney;
    }
}
