/*
 * Static helpers for file lists and time values: a recursive directory walk that can be sorted by
 * modification time, parsing of "yyyy-MM-dd HH:mm:ss" text, splitting spans into days, hours,
 * minutes and seconds, and formatting timestamps. The parsing and difference methods build a fresh
 * SimpleDateFormat on each call. The format helpers and parseDefaultDate share two formatter
 * instances held in the companion. Parse failures print a stack trace and return a 0, null or
 * zero-array fallback instead of throwing.
 */
package app.util2

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class DateUtils {

    /**
     * Throwing here makes every construction fail, so callers must use the companion members.
     */
    init {
        throw AssertionError()
    }

    companion object {
        /**
         * Walks depth-first, appending each non-directory entry to the caller's list and returning
         * that same list. Directories are never added, and a path that is not a directory leaves
         * the list unchanged.
         */
        fun collectFiles(realpath: String?, files: MutableList<File>): MutableList<File> {
            val rootFile = File(realpath)
            if (rootFile.isDirectory) {
                val subfiles = rootFile.listFiles()
                // listFiles can yield null for an unreadable directory, and orEmpty turns that
                // into an empty loop.
                for (file in subfiles.orEmpty()) {
                    if (file.isDirectory) collectFiles(file.absolutePath, files) else
                    {
                        files.add(file)
                    }
                }
            }
            return files
        }



        /**
         * 对文件列表按照文件修改时间排序
         * @param path 文件夹路径
         * @return 按修改时间升序排列的文件列表
         */

        fun listFilesSorted(path: String?): MutableList<File>? {
            var files: MutableList<File> = ArrayList()
            files = collectFiles(path, files)

            // Collections.sort is stable, so files with equal modification times keep the order in
            // which the walk found them.
            if (files.size > 0) {
                // 当需要对数组或 List<File> 进行排序时，可以使用 Collections.sort() 方法，这意味着原列表将被修改。
                // 自定义比较器按修改时间排序
                Collections.sort(files) { o1, o2 ->
                    if (o1.lastModified() < o2.lastModified()) {
                        -1
                    } else if (o1.lastModified() == o2.lastModified()) {
                        0
                    } else {
                        1
                    }
                }
            }
            return files
        }


        /**
         * parseDateTimeMillis
         * @param timeStr
         * @return 以毫秒为单位的时间戳，解析失败时返回 0
         */
        fun parseDateTimeMillis(timeStr: String?): Long {
            // Parsing uses the default time zone and is lenient, so out-of-range fields roll over.
            // Any exception ends in 0, the same value the epoch itself gives.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date = sdf.parse(timeStr)
                return date.time
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }


        /**
         * Divides and takes remainders from the largest unit down, dropping leftover milliseconds.
         * For example, 90061000 gives 1 day, and the remainder 3661000 gives 1 hour, 61000 gives 1
         * minute and 1000 gives 1 second, so the result is [1, 1, 1, 1]. Negative input gives
         * non-positive parts because % keeps the dividend's sign.
         */
        fun splitDuration(different: Long): LongArray {
            val MILLIS_PER_MINUTE: Long = 60 * 1000L
            val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE
            val MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR

                //根据时间差（毫秒），计算出相差多少天、多少时、多少分钟、多少秒
                val elapsedDays = different / MILLIS_PER_DAY
                val differenceForHours = different % MILLIS_PER_DAY
                val elapsedHours = differenceForHours / MILLIS_PER_HOUR
                val differenceForMinutes = differenceForHours % MILLIS_PER_HOUR
                val elapsedMinutes = differenceForMinutes / MILLIS_PER_MINUTE
                val elapsedSeconds =
                    differenceForMinutes % MILLIS_PER_MINUTE / 1000L
                return longArrayOf(elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds)
        }



        /**
         * The input is in seconds. For example, 90061 gives 1天1小时1分钟 with the leftover second
         * dropped, 3600 gives 1小时0分钟, 45 gives 45秒 and 0 gives null.
         */
        fun formatDurationText(mss: Long): String? {
            if (mss < 0) {
                return "00-00-00 00:00:00"
            }
            var readableStr: String? = null

            // 定义时间单位（秒）
            val minute: Long = 60
            val hour: Long = 3600
            val day: Long = 86400

            // 计算天、小时、分钟和秒
            val days = mss / day
            val hours:Long = (mss % day) / hour
            // mss % hour gives the same value as taking it from the day remainder, because a day
            // is a whole number of hours.
            val minutes = (mss % hour) / minute
            val seconds = mss % minute
            readableStr = if (days > 0) {
                "$days" + "天" + hours + "小时" + minutes + "分钟"
            } else if (hours > 0) {
                "" + hours + "小时" + minutes + "分钟"
            } else if (minutes > 0) {
                "" + minutes + "分钟"
            } else {
                null
            }
            // 不足一分钟时只显示秒数
            return if (mss < minute && seconds > 0) "$seconds" + "秒" else readableStr
        }

        /**
         * Renders seconds as zero-padded HH:mm:ss of the time within one day, with whole days
         * dropped. For example, 90061 gives 01:01:01 and 86400 gives 00:00:00.
         */
        fun formatClock(mss: Long, type: String?): String {
            if (mss < 0) {
                return "00-00-00 00:00:00"
            }
            // 定义时间单位（秒）
            val minute: Long = 60
            val hour: Long = 3600
            val day: Long = 86400

            // 计算天、小时、分钟和秒
            val days = mss / day
            val hours:Long = (mss % day) / hour
            val minutes = (mss % hour) / minute
            val seconds = mss % minute

            // 构建可读字符串
            return (if (hours < 10) "0$hours" else "" + hours) + ":" +
                    (if (minutes < 10) "0$minutes" else "" + minutes) + ":" +
                    if (seconds < 10) "0$seconds" else "" + seconds
        }


        /**
         * 两个时间相减
         * @param startTime
         * @param endTime
         * @return 返回一个包含相减后的天、时、分、秒的数组
         */
         fun elapsedPartsText(startTime: String?, endTime: String?): Array<String> {
            // Takes the absolute difference in milliseconds, then finds each unit by subtracting
            // the larger units already counted. Only ParseException is caught, so other exceptions
            // reach the caller.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val start = sdf.parse(startTime)
                val end = sdf.parse(endTime)

                var diffInMillis = end.time - start.time
                if (diffInMillis < 0) {
                    diffInMillis = start.time - end.time // 处理结束时间早于开始时间的情况
                }

                // 将时间差转换为天、时、分、秒
                val days = diffInMillis / (24 * 60 * 60 * 1000)
                // For example, 90061000 ms gives 1 day, 25 − 24 = 1 hour, 1501 − 1440 − 60 = 1
                // minute and 90061 − 86400 − 3600 − 60 = 1 second.
                val hours = diffInMillis / (60 * 60 * 1000) - days * 24
                val minutes = diffInMillis / (60 * 1000) - days * 24 * 60 - hours * 60
                val seconds = diffInMillis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

                return arrayOf(
                    days.toString(),
                    hours.toString(),
                    minutes.toString(),
                    seconds.toString()
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return arrayOf("0", "0", "0", "0") // 发生错误时返回零
        }



        /**
         * 两个时间相减
         * @param startTime
         * @param endTime
         * @return 返回一个包含相减后的天、时、分、秒的数组
         */
        fun elapsedParts(startTime: String?, endTime: String?): LongArray {
            // Uses the same parsing and subtraction as elapsedPartsText but returns numbers. The
            // zero array returned on failure looks the same as the result for two equal times.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val start = sdf.parse(startTime)
                val end = sdf.parse(endTime)

                var diffInMillis = end.time - start.time
                if (diffInMillis < 0) {
                    diffInMillis = start.time - end.time // 处理结束时间早于开始时间的情况
                }

                // 将时间差转换为天、时、分、秒
                val days = diffInMillis / (24 * 60 * 60 * 1000)
                val hours = diffInMillis / (60 * 60 * 1000) - days * 24
                val minutes = diffInMillis / (60 * 1000) - days * 24 * 60 - hours * 60
                val seconds = diffInMillis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
                return longArrayOf(days, hours, minutes, seconds)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return longArrayOf(0, 0, 0,0)
        }
        /**
         * This instance is shared by the getters, the format helpers and parseDefaultDate.
         * SimpleDateFormat holds mutable state and is not synchronized, so calls from several
         * threads need outside locking.
         */
        private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        // ---------- 工具方法（按需使用） ----------
        // 格式化到秒级别：如 2025-08-11 10:30:45
        fun getDateTimeFormat(): SimpleDateFormat = dateTimeFormat

        // 仅日期：如 2025-08-11
        fun getDateFormat(): SimpleDateFormat = dateFormat

        fun now(): Long = System.currentTimeMillis()

        fun formatNow(): String = formatDateTime(now())

        fun formatNowWith(formatter: SimpleDateFormat): String =
            formatWith(now(), formatter)

        fun formatDateTime(timeMillis: Long): String =
            formatWith(timeMillis, getDateTimeFormat())

        fun formatDate(timeMillis: Long): String =
            formatWith(timeMillis, getDateFormat())

        /**
         * Gives the same result as formatDateTime, but formats directly instead of going through
         * formatWith.
         */
        fun formatDefault(timeMillis: Long): String =
            getDateTimeFormat().format(Date(timeMillis))

        fun formatWith(timeMillis: Long, formatter: SimpleDateFormat): String =
            formatter.format(Date(timeMillis))

        // ---------- 便捷：直接返回 Date ----------
        fun parseDefaultDate(text: String?): Date? {
            // Returns null instead of throwing when the text does not match the shared date-time
            // pattern.
            return try {
                getDateTimeFormat().parse(text)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * The caller picks the formatter. A ParseException gives null, and other exceptions
         * propagate.
         */
        fun parseDate(text: String?, formatter: SimpleDateFormat): Date? {
            return try {
                formatter.parse(text)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }


    }
}
