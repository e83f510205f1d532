/*
 * Builds file names from the current time in a given pattern, followed by an underscore and a
 * random five-digit number from 10000 to 99999.
 */
package tai.mengzhu.circle.tools;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileNameUtils {
    public static String defaultFileName() {
        return formatFileName("yyyyMMdd_HHmmss");
    }

    /**
     * 格式化文件名称
     *
     * @param format 格式 yyyy yyyyMMdd_HHmmss
     * @return 返回格式化后文件名称
     */
    public static String formatFileName(String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyyMMdd";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        Date curDate = Calendar.getInstance().getTime();
        String t = formatter.format(curDate);
        // nextDouble is in [0,1), so the cast yields 0..89999; for example 0.5 gives 45000, and
        // adding 10000 gives 55000.
        return t + "_" + ((int) (new Random().nextDouble() * 90000.0) + 10000);
    }
}
