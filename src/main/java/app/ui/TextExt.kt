package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 绑定EditText数据改变事件
 */
fun EditText.setOnAfterTextChanged(afterTextChanged: (String) -> Unit) {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null" here, not an empty string.
            afterTextChanged.invoke(s.toString())
        }
    }
    // Each call adds another watcher and none is ever removed. Calling this twice on one EditText
    // fires both callbacks on every change.
    this.addTextChangedListener(textWatcher)
}

/**
 * EditText是否为空
 * @receiver EditText
 * @return Boolean
 */
fun EditText.isEditTextEmpty(): Boolean = this.editTextString().isEmpty()

/**
 * TextView是否为空
 * @receiver TextView
 * @return Boolean
 */
fun TextView.isTextViewEmpty(): Boolean = this.textViewString().isEmpty()

/**
 * EditText没有空格是否为空
 * @receiver EditText
 * @return Boolean
 */
fun EditText.isTrimmedEditTextEmpty(): Boolean = this.trimmedEditTextString().isEmpty()

/**
 * TextView没有空格是否为空
 * @receiver TextView
 * @return Boolean
 */
fun TextView.isTrimmedTextViewEmpty(): Boolean = this.trimmedTextViewString().isEmpty()

/**
 * EditText取字符串
 * @receiver EditText
 * @return String
 */
fun EditText.editTextString(): String = this.text.toString()

/**
 * TextView取字符串
 * @receiver TextView
 * @return String
 */
fun TextView.textViewString(): String = this.text.toString()

/**
 * 从输入框获取字符 去掉首尾空格
 * @receiver EditText
 * @return String
 */
fun EditText.trimmedEditTextString(): String = this.editTextString().trim()

/**
 * 从TextView获取字符 去掉首尾空格
 * @receiver TextView
 * @return String
 */
fun TextView.trimmedTextViewString(): String = this.textViewString().trim()
