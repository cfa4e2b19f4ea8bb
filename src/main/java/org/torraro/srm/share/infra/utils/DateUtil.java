/*
 * Static date helpers: day arithmetic, ordering checks between two dates or against the current
 * time, regular-expression format checks and string parsing. beforeStartDate and beforeNow form
 * the comparison core that isTargetDateBetweenNowAndSourceDate combines, and both hand a non-empty
 * message to dateErrorOutPut, which always throws, when their check fails.
 */
package org.torraro.srm.share.infra.utils;

import io.choerodon.core.exception.CommonException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * <p>
 * 日期时间工具类
 * </p>
 *
 */
public class DateUtil {
    /**
     * 日期时间格式正则（yyyy-MM-dd HH:mm:ss）
     */
    public static final String REG_DATETIME = "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}";
    /**
     * 12位数字日期格式正则
     */
    public static final String REG_NUMBER_DATE = "[0-9]{12}";

    private static final Logger LOGGER = LoggerFactory.getLogger(DateUtil.class);

    private DateUtil() {
    }


    /**
     * 增加日期中某类型的某数值。如增加日期
     *
     * @param initialTime 输入的时间
     * @param days        增加的值
     * @return 增加后的时间
     */
    public static Date addDay(Date initialTime, int days) {
        // Calendar uses the default time zone and rolls month and year over as needed, so adding 1
        // to a month's last day gives the next month's first; negative days move back, and a null
        // initialTime fails inside setTime.
        Calendar cd = Calendar.getInstance();
        cd.setTime(initialTime);
        cd.add(Calendar.DATE, days);
        return cd.getTime();
    }

    /**
     * 验证参数1 是否晚于或等于 参数2，两者都不能为空 如果参数1晚于或等于参数2则返回TRUE 否则返回FALSE
     *
     * @param startDate    开始时间
     * @param endDate      结束时间
     * @param errorMessage 抛出的解释信息 不为空则抛出异常 为空则直接返回比较结果
     * @return 返回的状态
     */
    public static boolean beforeStartDate(Date startDate, Date endDate, String errorMessage) {
        if (startDate == null || endDate == null) {
            throw new CommonException("the start or end time cannot be null");
        }
        // Converting to a zone does not move the instant, so the result is a plain instant
        // comparison: start one hour after end gives true, equal instants give true, start before
        // end gives false.
        ZonedDateTime startDateTime = ZonedDateTime.ofInstant(startDate.toInstant(), ZoneId.systemDefault());
        ZonedDateTime endDateTime = ZonedDateTime.ofInstant(endDate.toInstant(), ZoneId.systemDefault());
        // A non-empty errorMessage makes dateErrorOutPut throw CommonException with that message
        // when the comparison fails; otherwise the comparison result is returned.
        boolean startNotBeforeEnd = startDateTime.isAfter(endDateTime) || startDateTime.isEqual(endDateTime);
        if (StringUtils.isNotEmpty(errorMessage) && !startNotBeforeEnd) {
            dateErrorOutPut(errorMessage);
        }
        return startNotBeforeEnd;
    }

    /**
     * 验证输入的时间是否晚于或等于现在时间 如果是则返回TRUE 否则返回FALSE
     *
     * @param paramDate    验证的时间
     * @param errorMessage 抛出的解释信息 不为空则抛出异常
     * @return 返回的状态
     */
    public static boolean beforeNow(Date paramDate, String errorMessage) {
        if (paramDate == null) {
            throw new CommonException("the start or end time cannot be null");
        }
        ZonedDateTime nowDate = ZonedDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault());
        ZonedDateTime endDateTime = ZonedDateTime.ofInstant(paramDate.toInstant(), ZoneId.systemDefault());
        // As in beforeStartDate, a non-empty message throws here when the check fails; the result
        // is true when paramDate is at or after the moment new Date() captured.
        boolean notBeforeNow = endDateTime.isAfter(nowDate) || nowDate.isEqual(endDateTime);
        if (StringUtils.isNotEmpty(errorMessage) && !notBeforeNow) {
            dateErrorOutPut(errorMessage);
        }
        return notBeforeNow;
    }

    /**
     * 输出日期错误异常
     *
     * @param errorMessage 错误消息
     */
    public static void dateErrorOutPut(String errorMessage) {
        throw new CommonException(errorMessage);
    }

    /**
     * 判断时间格式是否符合要求
     *
     * @param date 要验证时间字符串
     * @param reg  格式表达式
     * @return 返回是或否
     */
    public static boolean isDateCorrect(String date, String reg) {
        // matches() requires the whole string to fit reg, and the patterns only count digits, so a
        // month of 13 still passes REG_DATETIME; a null date throws.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(date);
        return matcher.matches();
    }

    /**
     * 字符串转时间类型
     *
     * @param str 字符串
     * @param sdf 格式
     * @return 日期
     */
    public static Date str2Date(String str, SimpleDateFormat sdf) {
        // A null result means either empty input or a parse failure; the failure is only logged at
        // info level, not raised.
        if (null == str || "".equals(str)) {
            return null;
        }
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            LOGGER.info(e.getMessage());
        }
        return date;
    }

    /**
     * 判断时间是否在一个时间周期
     *
     * @param targetDate 目标时间
     * @param sourceDate 原始时间
     * @return 是/否 在这个周期内
     */
    public static boolean isTargetDateBetweenNowAndSourceDate(Date targetDate, Date sourceDate) {
        // Empty messages stop both checks from throwing, so this is true when now ≤ targetDate ≤
        // sourceDate, e.g. now 10:00, target 12:00, source 15:00. When targetDate is already past,
        // && skips the second check, so a null sourceDate throws only otherwise.
        return DateUtil.beforeNow(targetDate, "") && DateUtil.beforeStartDate(sourceDate, targetDate, "");
    }
    /**
     * 判断时间格式是否符合要求
     *
     * @param reg  格式表达式
     * @param dates 要验证时间字符串,可传多个
     * @return 返回,true,false
     */
    public static boolean isDateFormatCorrect(String reg,  String... dates) {
        // Every string must match for true; no strings at all gives true, and the first mismatch
        // ends the loop.
        for (String date : dates) {
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(date);
            if (!matcher.matches()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 比较两个时间的大小
     *
     * @param date1 比较的date1
     * @param date2 比较的date2
     * @param dateFormat date的格式
     * @return 比较结果，小于、等于、大于分别返回负数、0、正数
     */
    public static Integer compareDate(String date1, String date2, String dateFormat){
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        Assert.notNull(date1 , "date can not be null");
        Assert.notNull(date2 , "date can not be null");
        Assert.notNull(dateFormat , "dateFormat can not be null");
        //用来接收转化的时间
        Date dt1 = null;
        Date dt2 = null;
        // A parse failure is swallowed and leaves the date null, so requireNonNull below throws
        // NullPointerException instead; if date1 fails, date2 is never parsed.
        try {
            dt1 = df.parse(date1);
            dt2 = df.parse(date2);
        } catch (ParseException e) {
        }
        //比较
        return Long.compare(Objects.requireNonNull(dt1).getTime(), Objects.requireNonNull(dt2).getTime());
    }

    /**
     * 比较两个时间的大小
     * @param date1 比较的date1
     * @param date2 比较的date2
     * @return 比较结果，小于、等于、大于分别返回负数、0、正数
     */
    public static Integer compareDate(Date date1, Date date2){
        Assert.notNull(date1 , "date1 can not be null");
        Assert.notNull(date2 , "date2 can not be null");
        return Long.compare(date1.getTime(),date2.getTime());
    }

}
