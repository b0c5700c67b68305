/*
 * Holds one receipt as a uniqueId string, the scanner constant that produced it, and a prize tag
 * whose value decides the drawn, expired and winning checks. Period and number are fixed slices of
 * uniqueId, so the id must be at least 15 characters or the getters throw.
 */
package com.mivomex.colibri.core.receipt;

import androidx.annotation.Keep;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.X5_2;

@Keep
public class Receipt {

    public static final int OCR = 40;
    public static final int QR = 41;
    public static final int MANUAL = 42;

    @Keep private String uniqueId;
    @Keep private int scanner;
    @Keep private int prizeTag;

    public Receipt(String uniqueId, int scanner) {
        this.uniqueId = uniqueId;
        this.scanner = scanner;
        // -3 is the starting tag; being below 0, it makes isCurrentlyDrawn and isWinner false
        // until a tag is set.
        this.prizeTag = -3;
    }

    public String getNumber() {
        return uniqueId.substring(7, 15);
    }

    public String getPeriod() {
        return uniqueId.substring(0, 7);
    }

    public String getPeriodString() {
        // Example: a period of 1120910 gives 112年09-10月.
        return uniqueId.substring(0, 3) + "年" +
                uniqueId.substring(3, 5) + "-" +
                uniqueId.substring(5, 7) + "月";
    }

    public int getPrizeTag() {
        return prizeTag;
    }

    public int getScanner() {
        return scanner;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isCurrentlyDrawn() {
        return getPrizeTag() >= 0;
    }

    public  boolean isDrawn() {
        return prizeTag != -2 && prizeTag != -1;
    }

    public boolean isExpired() {
        return prizeTag == -2;
    }

    public boolean isWinner() {
        final int prizeTag = getPrizeTag();
        // Tags 0, 8, 9 and any above 11 pass isCurrentlyDrawn but fail this check; negative tags
        // never win.
        return prizeTag == 1 ||  prizeTag == 2 || prizeTag == 3 || prizeTag == 4 ||
                prizeTag == 5 || prizeTag == 6 || prizeTag == 7 || prizeTag == 11 ||
                prizeTag == 10;
    }

    public void setPrizeTag(int tag) {
        prizeTag = tag;
    }

    @Override
    public boolean equals(Object other) {
        // Defers to Object, so two Receipt objects with the same uniqueId are not equal unless
        // they are the same instance.
        return super.equals(other);
    }

    //
    // Doesn't do validation.
    //
    public static Receipt createManual(String period, String number) {
        // Builds the id from number and period, in that order, and marks the receipt MANUAL.
        return new Receipt(X5_2.e(number, period), MANUAL);

    }
}
