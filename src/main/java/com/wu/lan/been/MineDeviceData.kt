/*
 * Lists the user's devices, each with version strings for the left ear, the right ear and the
 * charging case.
 */
package com.wu.lan.been

/**
 * The devices stored for the signed-in user. connected is not sent by the server: the device list
 * keeps the connection state of each row in it (2 connected, 0 not).
 */
data class MineDeviceData(val code: Int, val msg: String, val data: List<Data>) {
    data class Data(
        val chargingCaseHardwareVer: String,
        val chargingCaseSoftwareVer: String,
        val createTime: String,
        val id: String,
        val leftHardwareVer: String,
        val leftSoftwareVer: String,
        val mac: String,
        val model: String,
        val rightHardwareVer: String,
        val rightSoftwareVer: String,
        val sn: String,
        val uuid: String,
        @get:JvmName("isConnected")
        var connected: Int
    )
}
