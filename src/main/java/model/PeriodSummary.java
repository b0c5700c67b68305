package model;

import android.content.Context;

import com.mivomex.colibri.prize.Prize;
import com.mivomex.colibri.prize.PrizeList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The stored winning numbers: their periods, newest first, kept as the winning-numbers server's
 * JSON in the app's files. After an update it also carries the two values of its hint.
 */
public class PeriodSummary {

    private static final String FILE_NAME = "winning_numbers.json";

    private final List<PrizeList> periods;
    private final Object firstHintValue;
    private final Object secondHintValue;

    public PeriodSummary(final List<PrizeList> periods, final Object firstHintValue,
                         final Object secondHintValue) {
        this.periods = periods;
        this.firstHintValue = firstHintValue;
        this.secondHintValue = secondHintValue;
    }

    /** The stored periods; none when nothing was downloaded yet or the file is unreadable. */
    public static PeriodSummary load(final Context context) {
        List<PrizeList> periods = new ArrayList<>();
        try {
            final File file = new File(context.getFilesDir(), FILE_NAME);
            if (file.exists()) {
                periods = parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException | RuntimeException ignored) {
            // an unreadable file counts as none
        }
        return new PeriodSummary(periods, null, null);
    }

    /** Stores the server's JSON once it has been read without fault. */
    public static List<PrizeList> store(final Context context, final String json)
            throws JSONException, IOException {
        final List<PrizeList> periods = parse(json);
        Files.write(new File(context.getFilesDir(), FILE_NAME).toPath(),
                json.getBytes(StandardCharsets.UTF_8));
        return periods;
    }

    /**
     * {"periods": [{"period": "1130102", "redemptionStart": "2024/04/06", "redemptionEnd":
     * "2024/07/05", "prizes": [{"type": 10, "number": "12345678", "money": "10,000,000"}, ...]}]}.
     * A period that is not valid (PrizeList.isValid) fails the whole file.
     */
    public static List<PrizeList> parse(final String json) throws JSONException {
        final JSONArray array = new JSONObject(json).getJSONArray("periods");
        final List<PrizeList> periods = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject period = array.getJSONObject(i);
            final PrizeList prizeList = new PrizeList(period.getString("period"));
            prizeList.setRedemptionStart(period.getString("redemptionStart"));
            prizeList.setRedemptionEnd(period.getString("redemptionEnd"));
            final JSONArray prizes = period.getJSONArray("prizes");
            for (int j = 0; j < prizes.length(); j++) {
                final JSONObject prize = prizes.getJSONObject(j);
                prizeList.addPrize(new Prize(prize.isNull("number") ? null : prize.optString("number", null),
                        prize.getInt("type"), prize.getString("money")));
            }
            if (!prizeList.isValid()) {
                throw new JSONException("invalid period " + prizeList.getPeriodYYYMMMM());
            }
            periods.add(prizeList);
        }
        Collections.sort(periods, Collections.reverseOrder());
        return periods;
    }

    public List<PrizeList> getPeriods() {
        return periods;
    }

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    /** The stored prizes of the period, or null. */
    public PrizeList find(final String periodYYYMMMM) {
        for (PrizeList prizeList : periods) {
            if (prizeList.getPeriodYYYMMMM().equals(periodYYYMMMM)) {
                return prizeList;
            }
        }
        return null;
    }

    /** The latest period. */
    public PrizeList getPeriod() {
        return periods.isEmpty() ? null : periods.get(0);
    }

    public PrizeList getPrizeList() {
        return getPeriod();
    }

    public PrizeList getNewPeriod() {
        return getPeriod();
    }

    /** The period before the latest. */
    public PrizeList getOldPeriod() {
        return periods.size() < 2 ? null : periods.get(1);
    }

    public String getAllPeriodsLabel() {
        return getNewPeriod().periodFormattedShortMMMM() + " / " + getOldPeriod().periodFormattedShortMMMM();
    }

    /** The period after the latest one: the one whose receipts are issued now. */
    public String getUpcomingPeriod() {
        return nextPeriod(getPeriod().getPeriodYYYMMMM());
    }

    /** The day the upcoming period is drawn. */
    public Date getUpcomingDate() {
        return drawDate(getUpcomingPeriod()).getTime();
    }

    /** False once the period after the latest stored one is drawn, so an update may find it. */
    public boolean isLatest() {
        return isEmpty() || Calendar.getInstance().before(drawDate(getUpcomingPeriod()));
    }

    public Object getFirstHintValue() {
        return firstHintValue;
    }

    public Object getSecondHintValue() {
        return secondHintValue;
    }

    /** 1130102 -> 1130304, 1131112 -> 1140102. */
    public static String nextPeriod(final String periodYYYMMMM) {
        int year = Integer.parseInt(periodYYYMMMM.substring(0, 3));
        int month = Integer.parseInt(periodYYYMMMM.substring(3, 5)) + 2;
        if (month > 12) {
            month = 1;
            year++;
        }
        return String.format(java.util.Locale.ROOT, "%03d%02d%02d", year, month, month + 1);
    }

    /** A period is drawn on the 25th of the month after its last month. */
    public static Calendar drawDate(final String periodYYYMMMM) {
        final Calendar date = Calendar.getInstance();
        date.clear();
        date.set(Integer.parseInt(periodYYYMMMM.substring(0, 3)) + 1911,
                Integer.parseInt(periodYYYMMMM.substring(5, 7)), 25);
        return date;
    }
}
