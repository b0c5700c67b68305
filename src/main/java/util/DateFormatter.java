package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

    private DateFormatter() {}

    /** A period YYYMMMM as the year of the Republic of China and its months: 113年01-02月. */
    public static String formatPeriod(final String periodYYYMMMM) {
        return periodYYYMMMM.substring(0, 3) + "年" + periodYYYMMMM.substring(3, 5) + "-"
                + periodYYYMMMM.substring(5, 7) + "月";
    }

    /** A day as yyyy/MM/dd, the form of the redemption dates. */
    public static String format(final Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(date);
    }
}
