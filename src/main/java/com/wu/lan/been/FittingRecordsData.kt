/*
 * Wraps a Data page in the usual code and msg reply. Each Record carries its left-ear and
 * right-ear curves as lists of frequency and volume pairs.
 */
package com.wu.lan.been

/**
 * The server's page of fitting records (also built from the local database when logged out).
 */
data class FittingRecordsData(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val total: Int,
        val records: MutableList<Record>
    ) {
        data class Record(
            val createBy: String,
            val createTime: String,
            val fittingObject: Int,
            val fittingTime: String,
            val id: String,
            val leftData: List<LeftData>,
            val rightData: List<RightData>,
            val sn: String,
            val status: Int,
            val userId: String
        ) {
            /**
             * LeftData and RightData have identical fields but are separate types, so one ear's
             * list cannot be passed where the other's is expected.
             */
            data class LeftData(val frequency: Int, val volume: Int)

            data class RightData(val frequency: Int, val volume: Int)
        }
    }
}
