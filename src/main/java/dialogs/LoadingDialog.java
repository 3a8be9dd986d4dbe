/*
 * A loading dialog that sets its layout and tip view on creation, plus a holder that lazily
 * creates one instance and reuses it.
 */
package dialogs;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.wu.zx.R;

import app.util.Logger;

public class LoadingDialog extends Dialog {

    public TextView tipView;

    /**
     * Back press cancels it; touches outside do not.
     */
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loaddialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Looks the view up again because tipView is only assigned in onCreate, which runs on the
     * first show. Before that nothing is found and the tip is dropped.
     */
    public void setTip(String tip) {
        if ((tipView = findViewById(R.id.tipText)) != null) {
            Logger.log("LoadingDialog:::   " + tip);
            tipView.setText(tip);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_view);
        tipView = findViewById(R.id.tipText);
    }

    public static class LoadingDialogHolder {
        public Context context;
        public LoadingDialog dialog;
        public LoadingDialogHolder(Context context) {
            this.context = context;
        }

        /**
         * Double-checked creation, so getDialog and showDialog share one dialog per holder.
         */
        public LoadingDialog getDialog() {
            if (dialog == null) {
                synchronized (LoadingDialog.class) {
                    if (dialog == null) {
                        dialog = new LoadingDialog(context);
                    }
                }
            }
            return dialog;
        }

        public LoadingDialog showDialog() {
            LoadingDialog dialog = getDialog();
            dialog.show();
            return dialog;
        }
    }
}
