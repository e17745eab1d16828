/*
 * Formats Dates and re-formats date strings with SimpleDateFormat patterns, defaulting to a
 * 14-digit layout of year, month, day, 24-hour hour, minute and second.
 */
package org.cysadex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String getDateTimeString(Date date) {
        return getDateTimeString(date, "yyyyMMddHHmmss");
    }

    public static String getDateTimeString(Date date, String strFormat) {
        // A new formatter is built per call because SimpleDateFormat keeps mutable state and must
        // not be shared across threads without locking.
        SimpleDateFormat clsDate = new SimpleDateFormat(strFormat);

        return clsDate.format(date);
    }


    public static String convertDateTimeString(String strDateTime,
            String strPattern) {
        return convertDateTimeString(strDateTime, "yyyyMMddHHmmss", strPattern);
    }

    public static String convertDateTimeString(String strDateTime,
            String strParsePattern, String strPattern) {
        String strTime;
        try {
            SimpleDateFormat clsDate = new SimpleDateFormat(strParsePattern);
            Date datTranslate = clsDate.parse(strDateTime);

            SimpleDateFormat clsTranslate = new SimpleDateFormat(strPattern);
            strTime = clsTranslate.format(datTranslate);
        } catch (Exception e) {
            // Any parse or pattern failure returns the input string unchanged rather than null.
            strTime = strDateTime;
        }
        return strTime;

    }

}
