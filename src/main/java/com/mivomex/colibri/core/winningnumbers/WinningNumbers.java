/*
 * Holds the drawn winning periods and the update status, with index 0 as the newest period and
 * index 1 as the older one. oldPeriod(), likelyPeriodsNotDrawn() and getCombinedShortText() need
 * at least two periods. The last one also needs valid seven-digit period strings, as
 * WinningPeriod's formatter throws otherwise.
 */
package com.mivomex.colibri.core.winningnumbers;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class WinningNumbers {
    private WinningNumbers() { }

    @Keep
    private WinningPeriod[] m_periods = {};
    @Keep
    private boolean m_isUpToDate = false;
    @Keep
    private String m_upcomingPeriodYYYmmmm = "";
    @Keep
    private String m_nextUpdateYYYYMMDD = "";
    @Keep
    private String[] m_likelyPeriodsYYYmmmm = {};

    public List<WinningPeriod> periods() { return Arrays.asList(m_periods); }
    public WinningPeriod oldPeriod() { return periods().get(1); }
    public WinningPeriod newPeriod() { return periods().get(0); }

    public boolean isEmpty() { return m_periods.length == 0; }
    /**
     * False when the flag is set but there are no periods.
     */
    public boolean isUpToDate() { return m_isUpToDate && !periods().isEmpty(); }

    public String upComingPeriodDisplayString() { return WinningPeriod.yyyMMMMtoDisplay(m_upcomingPeriodYYYmmmm); }
    public String upComingPeriodYYYMMMM() { return m_upcomingPeriodYYYmmmm; }
    public String updateDayDisplay() { return WinningPeriod.yyyyMMDDtoDisplay(m_nextUpdateYYYYMMDD); }
    public String updateDayYYYYMMDD() { return m_nextUpdateYYYYMMDD; }

    public List<String> likelyPeriods() { return Arrays.asList(m_likelyPeriodsYYYmmmm); }
    /**
     * Keeps, in order, the likely periods that match neither the new nor the old drawn period.
     */
    public List<String> likelyPeriodsNotDrawn() {
        final ArrayList<String> likelyPeriods = new ArrayList<>();
        for(String p : likelyPeriods()) {
            if (! p.equals(newPeriod().periodYYYMMMM()) && ! p.equals(oldPeriod().periodYYYMMMM())) likelyPeriods.add(p);
        }
        return likelyPeriods;
    }

    public String getCombinedShortText() {
        final String first = oldPeriod().displayString();
        final String last = newPeriod().displayString();
        // Example: old "1111213" shows as "111年12-13月" and new "1111415" as "111年14-15月"; the
        // result is "12" + " " + "~ 15月", which gives "12 ~ 15月".
        return first.substring(4).replace("-", " ~ ").substring(0, 2) + " " + last.substring(4).replace("-", " ~ ").substring(3);
    }

}
