/*
 * Static helpers that shift a Date by whole days, hours and minutes and format the result with
 * SimpleDateFormat patterns, parse and reformat timestamp strings, and express the gap between two
 * dates as text with 天, 小时, 分钟 and 秒 (day, hour, minute, second) units. No state is shared: every
 * method builds its own formatter or Calendar on each call, so calls can come in any order.
 * getDatePoor, getDatePoor2 and getDatePoor2_1 first move their second argument 8 hours forward,
 * getDatePoorNoT and getDatePoorMin do not, and getDatePoorAllT moves both arguments.
 */
package com.bradadex.httplib.http.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * 将date加上一些天数
     *
     * @param date
     * @return
     */
    public static String DateToString(Date date, int day, int hour, int mint) {
        String returnDate = "";
        // The L literals make the day, hour and minute terms long, so large offsets do not wrap
        // at int range. Example: day=1, hour=2, mint=30 adds 86,400,000 + 7,200,000 + 1,800,000
        // = 95,400,000 ms. Negative values shift backwards. A null date throws
        // NullPointerException.
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        // Formats in the JVM default time zone with a 24-hour clock (HH), so the text depends on
        // the device zone; a new formatter per call means no SimpleDateFormat, which is not
        // thread-safe, is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    /**
     * 将date加上一些天数
     *
     * @param date
     * @return
     */
    public static String DateToString3(Date date, int day, int hour, int mint) {
        String returnDate = "";
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        // Only the date is printed, but the hour and minute offsets are applied first, so they can
        // still roll the day: a time of 23:00 with hour=2 prints the following day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    /**
     * 将date加上一些天数
     *
     * @param date
     * @return
     */
    public static String DateToString4(Date date, int day, int hour, int mint) {
        String returnDate = "";
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        // Same shift, printed to the minute; seconds are dropped, not rounded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    /**
     * 将date加上一些天数
     *
     * @param date
     * @return
     */
    public static String DateToString5(Date date, int day, int hour, int mint) {
        String returnDate = "";
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        // Same pattern and shift as DateToString, so both return identical text for the same
        // arguments.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    /**
     * 将date加上一些天数
     *
     * @param date
     * @return
     */
    public static String DateToString6(Date date, int day, int hour, int mint) {
        String returnDate = "";
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        // Month and day with the literal 月 and 日 characters and no year; every field is
        // zero-padded to two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    /**
     * 将date加上一些天数
     *
     * @param date
     * @return
     */
    public static String DateToString7(Date date, int day, int hour, int mint) {
        String returnDate = "";
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    /**
     * 将date加上一些天数
     *
     * @param date
     * @return
     */
    public static String DateToString8(Date date, int day, int hour, int mint) {
        String returnDate = "";
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        // Only hour and minute are printed, so a whole-day offset leaves the text unchanged unless
        // a daylight-saving change falls inside it.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    /**
     * The pattern quotes T and Z as literals, so the trailing Z is matched as a plain character
     * and the time is read in the default zone, not as UTC. The .SSS part is required; text
     * without milliseconds, null, or any other parse failure prints a stack trace and yields the
     * current time, so callers cannot tell a failure from a real "now".
     */
    public static Date StringToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    /**
     * Same shift as the formatting methods but returns the Date itself, leaving formatting to the
     * caller.
     */
    public static Date DateToDate(Date date, int day, int hour, int mint) {
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        return newDate2;
    }

    public static String DateToString2(Date date, int day, int hour, int mint) {
        String returnDate = "";
        Date newDate2 = new Date(date.getTime() + (day * 24L * 60L * 60L * 1000L) + hour * 60L * 60L * 1000L + mint * 60L * 1000L);
        // Uses the pattern StringToDate parses, so its output reads back through StringToDate; as
        // there, Z is a literal and the time is in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        returnDate = sdf.format(newDate2);
        return returnDate;
    }

    public static String StringToString(String dateString, int day, int hour, int mint) {
        // Starting from the input means a failed parse returns the text unchanged rather than
        // null.
        String returnDate = dateString;
        try {
            // This pattern has no milliseconds, unlike StringToDate, so input carrying .SSS fails
            // here and comes back unchanged; on success the result is reformatted by DateToString
            // as yyyy-MM-dd HH:mm:ss.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date ret = sdf.parse(dateString);
            returnDate = DateToString(ret, day, hour, mint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnDate;
    }

    /**
     * 由date得到年月日时间
     */
    public static String getTimeStringByDate(Date currentTime) {
        // Same output as DateToString with all offsets zero.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 两个时间的差值
     */
    public static String getDatePoor(Date endDate, Date nowDateOld) {
        // nowDateOld is moved 8 hours forward before subtracting, so the result measures endDate
        // against that shifted time; endDate itself is not shifted.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(nowDateOld);
        mCalendar.add(Calendar.HOUR, 8);
        Date nowDate = mCalendar.getTime();
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSimpleDateFormat.format(endDate);
        mSimpleDateFormat.format(nowDate);
        // Milliseconds per day, hour, minute and second, used to split diff into units.
        long nd = 1000L * 24L * 60L * 60L;
        long nh = 1000L * 60L * 60L;
        long nm = 1000L * 60L;
        long ns = 1000L;
        // Positive when endDate lies after the shifted now.
        long diff = endDate.getTime() - nowDate.getTime();

        // Each unit takes the remainder left by the larger ones. Example: diff = 90,061,000 ms
        // gives day=1, hour=1, min=1, sec=1, and the result is just "1天" because any whole day
        // hides the smaller units. Java's % keeps the sign, so a negative diff yields negative
        // parts in the minute branch: diff = -90,000 gives "-1分钟-30秒".
        long day = diff / nd;
        long hour = diff % nd / nh;
        long min = diff % nd % nh / nm;
        long sec = diff % nd % nh % nm / ns;

        if (day > 0)
            return day + "天";
        else {
            if (hour > 0) {
                return hour + "小时" + min + "分钟" + sec + "秒";
            } else {
                return min + "分钟" + sec + "秒";
            }
        }
    }

    /**
     * 两个时间的差值
     */
    public static String getDatePoor2(Date endDate, Date nowDateOld) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(nowDateOld);
        mCalendar.add(Calendar.HOUR, 8);
        Date nowDate = mCalendar.getTime();
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSimpleDateFormat.format(endDate);
        mSimpleDateFormat.format(nowDate);
        long nd = 1000L * 24L * 60L * 60L;
        long nh = 1000L * 60L * 60L;
        long nm = 1000L * 60L;
        long ns = 1000L;
        long diff = endDate.getTime() - nowDate.getTime();

        long day = diff / nd;
        long hour = diff % nd / nh;
        long min = diff % nd % nh / nm;
        long sec = diff % nd % nh % nm / ns;

        if (day > 0)
            return day + "天";
        else {
            if (hour > 0) {
                // Unlike getDatePoor, the hour branch drops seconds: 3,725,000 ms gives "1小时2分钟".
                return hour + "小时" + min + "分钟";
            } else {
                return min + "分钟" + sec + "秒";
            }
        }
    }

    /**
     * 两个时间的差值
     */
    public static String getDatePoor2_1(Date endDate, Date nowDateOld) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(nowDateOld);
        mCalendar.add(Calendar.HOUR, 8);
        Date nowDate = mCalendar.getTime();
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSimpleDateFormat.format(endDate);
        mSimpleDateFormat.format(nowDate);
        long nd = 1000L * 24L * 60L * 60L;
        long nh = 1000L * 60L * 60L;
        long nm = 1000L * 60L;
        long ns = 1000L;
        long diff = endDate.getTime() - nowDate.getTime();

        long day = diff / nd;
        long hour = diff % nd / nh;
        long min = diff % nd % nh / nm;
        long sec = diff % nd % nh % nm / ns;

        if (day > 0)
            return day + "天";
        else {
            // Above 10 whole hours only hours are shown, so 11.5 hours gives "11小时" while 5.5
            // hours gives "5小时30分钟"; exactly 10 hours still takes the hours-and-minutes branch.
            if (hour > 10) {
                return hour + "小时";
            } else if (hour > 0) {
                return hour + "小时" + min + "分钟";
            } else {
                return min + "分钟" + sec + "秒";
            }
        }
    }

    /**
     * 两个时间的差值（分钟）
     */
    public static double getDatePoorMin(Date endDate, Date nowDate) {
        // Returns fractional minutes with no 8-hour shift: 90,000 ms gives 1.5, and an endDate
        // before nowDate gives a negative value.
        double nm = 1000.0D * 60.0D;
        long diff = endDate.getTime() - nowDate.getTime();
        double AllMin = (double) diff / nm;

        return AllMin;
    }

    /**
     * 两个时间的差值，不做8小时偏移
     */
    public static String getDatePoorNoT(Date endDate, Date nowDate) {
        long nd = 1000L * 24L * 60L * 60L;
        long nh = 1000L * 60L * 60L;
        long nm = 1000L * 60L;
        long ns = 1000L;
        // No shift is applied, so this is the plain gap between the two arguments, split and
        // labeled as in getDatePoor.
        long diff = endDate.getTime() - nowDate.getTime();

        long day = diff / nd;
        long hour = diff % nd / nh;
        long min = diff % nd % nh / nm;
        long sec = diff % nd % nh % nm / ns;

        if (day > 0)
            return day + "天";
        else {
            if (hour > 0) {
                return hour + "小时" + min + "分钟" + sec + "秒";
            } else {
                return min + "分钟" + sec + "秒";
            }
        }
    }

    /**
     * 两个时间的差值，两个时间都加8小时
     */
    public static String getDatePoorAllT(Date endDateOld, Date nowDateOld) {
        // One Calendar is reused: nowDate is captured with getTime before setTime loads
        // endDateOld, so reordering these steps would lose the first value.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(nowDateOld);
        mCalendar.add(Calendar.HOUR, 8);
        Date nowDate = mCalendar.getTime();


        // Both dates move by the same 8 hours, so diff, and therefore the text, comes out as in
        // getDatePoorNoT for the same inputs.
        mCalendar.setTime(endDateOld);
        mCalendar.add(Calendar.HOUR, 8);
        Date endDate = mCalendar.getTime();

        long nd = 1000L * 24L * 60L * 60L;
        long nh = 1000L * 60L * 60L;
        long nm = 1000L * 60L;
        long ns = 1000L;
        long diff = endDate.getTime() - nowDate.getTime();

        long day = diff / nd;
        long hour = diff % nd / nh;
        long min = diff % nd % nh / nm;
        long sec = diff % nd % nh % nm / ns;

        if (day > 0)
            return day + "天";
        else {
            if (hour > 0) {
                return hour + "小时" + min + "分钟" + sec + "秒";
            } else {
                return min + "分钟" + sec + "秒";
            }
        }
    }

}
