/*
 * Wraps each click in an adapter that holds a ClickListener and a fixed id, so Android's
 * one-argument click callback becomes a two-argument call.
 */
package callback;

import android.view.View;

/**
 * The click listener the binding classes attach to their clickable views: a click is handed to the
 * binding with the source id the listener was made with, so one binding method routes every click
 * of its layout.
 */
public final class ViewClickListener implements View.OnClickListener {
    final ClickListener mListener;
    /**
     * Set once at construction; it is how a ClickListener shared by several views tells which one
     * was clicked.
     */
    final int mSourceId;

    public ViewClickListener(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
