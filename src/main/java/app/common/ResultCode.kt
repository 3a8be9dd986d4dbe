/*
 * Declares the integer status code that an implementing type exposes.
 */
package app.common

interface ResultCode {
    /*** 状态码 */
    val resultCode: Int
}
