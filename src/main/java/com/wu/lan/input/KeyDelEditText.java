/*
 * Extends EditText to report soft-keyboard backspaces to its key listener. It keeps its own
 * reference to the listener and wraps each input connection, so that a one-character backward
 * delete is first offered to that listener as a DEL key press.
 */
package com.wu.lan.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyDelEditText extends AppCompatEditText {

    public OnKeyListener keyListener;

    /**
     * The stored copy lets the connection wrapper reach the listener, which View does not expose.
     */
    @Override
    public void setOnKeyListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
        super.setOnKeyListener(keyListener);
    }

    public KeyDelEditText(Context context) {
        super(context);
    }

    public KeyDelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyDelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing true for mutable allows the wrapper's target to be replaced later through
        // setTarget.
        return new DelKeyConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public static OnKeyListener getKeyListener(KeyDelEditText et) {
        return et.keyListener;
    }

    public class DelKeyConnection extends InputConnectionWrapper {

        public DelKeyConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single backspace from the soft keyboard is passed to the key listener as a DEL key press
            boolean down = false;
            // Only a delete of one character before the cursor, with none after, counts; longer or
            // forward deletes skip the listener. The listener sees only ACTION_DOWN, never a
            // matching ACTION_UP.
            if (beforeLength == 1 && afterLength == 0) {
                if (getKeyListener(KeyDelEditText.this) != null) {
                    down = getKeyListener(KeyDelEditText.this).onKey(KeyDelEditText.this, KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
            // If the listener returns true, the delete is consumed and the text stays unchanged;
            // otherwise the normal delete runs.
            return down || super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
