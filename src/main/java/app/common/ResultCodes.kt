/*
 * Derives the status code from a success flag: success yields SUCCESS_CODE (-99) and failure
 * yields FAILURE_CODE (-100).
 */
package app.common

/**
 * 成功(Success)和失败(Failure)状态码接口
 *
 *
 * 实现 ResultCode 接口
 *
 */
interface ResultCodes : ResultCode {
    /*** 是否成功 */
    val isSuccess: Boolean

    /*** 状态码 */
    override val resultCode: Int
        get() = if (isSuccess) {
            SUCCESS_CODE
        } else {
            FAILURE_CODE
        }

    /**
     * Shared constants that callers can compare against resultCode.
     */
    companion object {
        /*** 成功状态码  */
        const val SUCCESS_CODE = -99

        /*** 失败状态码  */
        const val FAILURE_CODE = -100
    }
}
