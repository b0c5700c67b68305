package com.mivomex.colibri.receipt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import C5.ReceiptFilterController;
import model.PrizeRecord;

public class ReceiptFilterTest {

    /** Bits 4 winning, 2 drawn and not winning, 1 the rest; no bit at all lets every receipt through. */
    @Test
    public void eachMaskLetsThroughTheKindsOfItsBits() {
        // won, no prize, check remaining, not drawn, expired
        final int[] types = {1, PrizeRecord.NO_PRIZE, PrizeRecord.CHECK_REMAINING, PrizeRecord.NOT_DRAWN,
                PrizeRecord.EXPIRED};
        final String[] expected = {"11111", "00011", "01100", "01111", "10000", "10011", "11100", "11111"};
        for (int mask = 0; mask <= 7; mask++) {
            final StringBuilder passed = new StringBuilder();
            for (int type : types) {
                passed.append(ReceiptFilterController.passes(mask,
                        new PrizeRecord("12345678", "1130102", PrizeRecord.SCANNER_QR, "", type)) ? 1 : 0);
            }
            assertEquals("mask " + mask, expected[mask], passed.toString());
        }
    }
}
