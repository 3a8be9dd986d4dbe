/*
 * Shows a full-screen loading dialog with a line of text over an Activity, and keeps a static list
 * of the open ones so they can be cancelled together. Each show method creates the list on first
 * use, builds and shows a new dialog, stores it in currentDialog and then adds it to the list
 * through track.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normerex.library.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks the loading dialogs it shows that are still open, so dismissAll can cancel them together. currentDialog
 * holds only the most recent one.
 */
public class LoadingDialogHelper {
    public static Dialog currentDialog;
    /**
     * Null until the first show call; after that it holds the shown dialogs and is pruned of
     * closed ones on each add.
     */
    public static List<Dialog> dialogs;


    /**
     * Does nothing until a dialog has been shown. Cancels only the dialogs still showing, then
     * empties the list.
     */
    public static void dismissAll(){
        if(dialogs==null) return;
        for(Dialog dialog:dialogs){
            if(dialog.isShowing()){
                dialog.cancel();
            }
        }
        dialogs.clear();
    }

    /**
     * Drops dialogs that are no longer showing before adding the new one, so the list does not
     * grow with closed dialogs. It is called after show(), so the new dialog counts as showing.
     */
    private static void track(Dialog dialog){
        Iterator<Dialog> it = dialogs.iterator();
        while(it.hasNext()){
            if(!it.next().isShowing()){
                it.remove();
            }
        }
        dialogs.add(dialog);
    }

    public static Dialog showLoading(Activity context) {
        // The lock covers only creating the list; the list itself is updated outside the lock.
        synchronized (LoadingDialogHelper.class){
            if(dialogs==null){
                dialogs=new ArrayList<Dialog>();
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        final TextView tv = view.findViewById(R.id.id_tv_loading_dialog_text);
        tv.setText("加载中...");
        currentDialog = new Dialog(context, R.style.CustomProgressDialog);
        // The back key can close it, but touching outside cannot.
        currentDialog.setCancelable(true);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        currentDialog.show();
        track(currentDialog);
        return currentDialog;
    }

    public static Dialog showLoadingWithText(Activity context, String text,boolean showCancle) {
        synchronized (LoadingDialogHelper.class){
            if(dialogs==null){
                dialogs=new ArrayList<Dialog>();
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        final TextView tv = view.findViewById(R.id.id_tv_loading_dialog_text);
        tv.setText(text);

        currentDialog = new Dialog(context, R.style.CustomProgressDialog);
        // showCancle decides whether the back key can close it; touching outside never does.
        currentDialog.setCancelable(showCancle);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        currentDialog.show();
        track(currentDialog);
        return currentDialog;
    }


}
