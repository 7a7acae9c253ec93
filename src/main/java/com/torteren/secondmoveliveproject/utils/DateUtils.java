/*
 * Static helpers that convert between date strings, timestamps and Date objects using Calendar and
 * SimpleDateFormat. Each format or parse call builds its own formatter. Errors during formatting
 * or parsing are printed and turned into an empty string or null instead of being thrown.
 */
package com.torteren.secondmoveliveproject.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description: 日期转换工具类
 */
public final class DateUtils {
    // 当天日期字符串，格式：年-月-日
    public static String getToday() {
        String dayStr = "";
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;// 月份是从0开始的，所以要加1；
        int day = c.get(Calendar.DAY_OF_MONTH);
        String dayMStr = null;
        if (month > 9){
            dayMStr = String.valueOf(month);
        } else {
            // Months below 10 get a leading zero, so month 3 is written as "03".
            dayMStr = "0"+ month;
        }
        dayStr = year + "-" + dayMStr + "-" + day;
        return dayStr;
    }

    // 把字符串日期截成元素集合
    public static List<Integer> splitDate(String dateStr) {
        // Expects at least three dash-separated integer parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, non-numeric parts throw NumberFormatException, and parts
        // after the third are ignored.
        String[] splitArr = dateStr.split("-");
        List<Integer> mList = new ArrayList<>();
        mList.add(Integer.parseInt(splitArr[0]));
        mList.add(Integer.parseInt(splitArr[1]));
        mList.add(Integer.parseInt(splitArr[2]));
        return mList;
    }

    // 按指定格式格式化时间戳
    public static String formatDate(long timeStamp, String format) {
        // The pattern is checked here, outside the try, so an invalid pattern throws
        // IllegalArgumentException instead of returning "".
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        try {
            String resuStr = mSimpleDateFormat.format(new Date(timeStamp));
            return resuStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 解析时间字符串，返回解析出来的时间
    public static Date parseDate(String dateStr, String format) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        try {
            Date mDate = mSimpleDateFormat.parse(dateStr);
            return mDate;
        } catch (Exception e) {
            e.printStackTrace();
            // Text the pattern cannot parse ends up here, so callers must handle a null result.
            return null;
        }
    }

}
