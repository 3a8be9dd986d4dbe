package app.network

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData a repository call posts its parsed response into.
 */
class StateLiveData<T> : MutableLiveData<T>()
