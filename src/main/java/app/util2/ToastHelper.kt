/*
 * Shows short toasts through one Toast that is created lazily and reused for every message. A new
 * message shows at once, while a repeat of the same message shows only after more than 2000 ms
 * since the last shown toast.
 */
package app.util2

import android.widget.Toast
import com.normerex.library.base.BaseApp

object ToastHelper {
    var lastToastTime: Long = 0
    var lastMessage: String? = null


    private var toast:Toast? = null

    private fun showToast(s: String){
        val context = BaseApp.instance.applicationContext
        if (null == toast) {
            toast =Toast.makeText(context,s,Toast.LENGTH_SHORT);
        }
        toast?.setText(s)
        toast?.duration = Toast.LENGTH_SHORT
        toast?.show()
    }


    fun showThrottled(msg: String) {

        if(msg != lastMessage){
            showToast(msg);
            lastToastTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastToastTime > 2000) {
                showToast(msg);
                lastToastTime = System.currentTimeMillis()
            }
        }
        // This is updated even when a repeat is suppressed, so each check compares against the
        // last requested text.
        lastMessage = msg;
    }
}
