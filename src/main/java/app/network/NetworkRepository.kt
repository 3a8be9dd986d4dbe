package app.network

import app.bus.LiveDataBus
import app.util.Logger

open class NetworkRepository {
    suspend fun <T> executeResp(block: suspend () -> T, stateLiveData: StateLiveData<T>) {
        try {
            stateLiveData.postValue(block())
        } catch (e: Exception) {
            e.fillInStackTrace()
            LiveDataBus.get()
                .getChannel("KEY_CLOSE_DIALOG")
                .postValue(e.localizedMessage)
            Logger.log("BaseRepository  executeResp e:" + e)
        }

    }

    // On success the block runs again to log and re-post its result; on failure it runs once more.
    suspend fun <T> request(
        block: suspend () -> T,
        stateLiveData: StateLiveData<T>,
        isShowLoading: Boolean = false
    ) {
        runCatching {
            stateLiveData.postValue(block())
        }.onSuccess {
            try {
                Logger.log("BaseRepository  onSuccess :" + block())
                stateLiveData.postValue(block())
            } catch (e: Exception) {
                e.fillInStackTrace()
                LiveDataBus.get()
                    .getChannel("KEY_CLOSE_DIALOG")
                    .postValue("")
                Logger.log("BaseRepository  request e:" + e)
            }
        }.onFailure {
            stateLiveData.postValue(block())
        }
    }


}
