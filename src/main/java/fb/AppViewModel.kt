/*
 * Holds one observable Int colour: observers get each value that is set or posted, and get nothing
 * before the first.
 */
package fb

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Application-wide state: the theme colour that screens tint their views with (unset until the app
 * chooses one).
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {
    val appColor = MutableLiveData<Int>()
}
