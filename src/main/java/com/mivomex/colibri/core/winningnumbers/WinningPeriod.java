/*
 * One drawn period with its prizes and redemption window, plus static formatters for period and
 * date strings. A period string must be seven digits with a nonzero first digit; other digit
 * strings throw IllegalArgumentException, and non-digits throw NumberFormatException from the
 * parse.
 */
package com.mivomex.colibri.core.winningnumbers;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

@Keep
public class WinningPeriod {
    private WinningPeriod() { }

    @Keep
    private String m_periodYYYMMMM = "";
    @Keep
    private Prize[] m_prize = {};
    @Keep
    private String m_redemptionStart = "";
    @Keep
    private String m_redemptionEnd = "";

    public String periodYYYMMMM() { return m_periodYYYMMMM; }

    public static String yyyMMMMtoDisplay(String yyyMMMM) {
        // Example: "1234567" becomes "123年45-67月"; "0123456" parses to 123456 and is rejected.
        if (yyyMMMM.length() == 7 && Integer.parseInt(yyyMMMM) >= 1000000) {
            return yyyMMMM.substring(0, 3) + "年" +
                    yyyMMMM.substring(3, 5) + "-" + yyyMMMM.substring(5, 7) + "月";
        } else {
            throw new IllegalArgumentException("Invalid period");
        }
    }

    public static String yyyMMMMtoDisplayShort(String yyyMMMM) {
        if (yyyMMMM.length() == 7 && Integer.parseInt(yyyMMMM) >= 1000000) {
            return yyyMMMM.substring(3, 5) + "-" + yyyMMMM.substring(5, 7) + "月";
        } else {
            throw new IllegalArgumentException("Invalid period");
        }
    }

    public static String yyyyMMDDtoDisplay(String yyyyMMDD) {
        // Example: "12345678" becomes "1234/56/78"; any other length gives an empty string.
        return yyyyMMDD.length() == 8 ? yyyyMMDD.substring(0, 4) + "/" + yyyyMMDD.substring(4, 6) + "/" + yyyyMMDD.substring(6, 8) : "";
    }

    public String displayString() { return yyyMMMMtoDisplay(m_periodYYYMMMM); }
    public String displayStringShortMMMM() {
        // Drops the first four characters, e.g. "123年45-67月" becomes "45 ~ 67月".
        return displayString().substring(4).replace("-", " ~ ");
    }
    public List<Prize> prizeList() { return Arrays.asList(m_prize); }
    public String redemptionStart() { return yyyyMMDDtoDisplay(m_redemptionStart); }
    public String redemptionEnd() { return yyyyMMDDtoDisplay(m_redemptionEnd); }

}
