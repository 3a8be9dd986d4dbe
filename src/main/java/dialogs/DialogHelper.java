/*
 * Builds and shows the app's modal dialogs from data-binding layouts and reports each button tap
 * to the caller through a ClickCallback as an integer code plus a message. Most dialogs share one
 * reusable Dialog held in permissionDialog. Four show methods create that Dialog lazily, size it
 * against the screen and position it. Web pages use a second Dialog, webDialog, so a page can open
 * on top of a shared dialog without removing it. Each public builder inflates a layout, fills its
 * texts, wires handlers that dismiss the dialog before notifying the caller, and passes the root
 * view to a show method.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wu.zx.R;

import app.adapter.CommonStringAdapter;
import app.binding.BottomLayoutBinding;
import app.binding.CommonWebLayoutBinding;
import app.binding.ConfirmCancelDialogBinding;
import app.binding.ConfirmDialogLayoutBinding;
import app.binding.DialogLayoutBinding;
import app.binding.DialogPermissionsBinding;
import app.binding.GetPermissionsLayoutBinding;
import app.binding.GpsSwitchLayoutBinding;
import app.binding.PermissionsLayoutBinding;
import app.binding.PermissionsTipsDialogBinding;
import app.binding.SetPermissionsDialogLayoutBinding;
import app.binding.SmsPermissionsLayoutBinding;
import app.util.Logger;
import app.util.ToastUtil;
import app.util2.SpStore;

public class DialogHelper {
    /**
     * Used for inflation, string and display-metric lookups, and as the owner of every Dialog
     * created here; dpToPx also reads it, so it must be non-null before any dialog is built.
     */
    public Context context;
    public ClickCallback clickCallback;
    public TextCallback textCallback;
    /**
     * Shared by every dialog except the web one. Showing a new layout swaps the content of this
     * same object, and only dismissDialog nulls it so that the next show creates a fresh Dialog.
     */
    public Dialog permissionDialog = null;
    /**
     * Kept apart from permissionDialog so a page opened from the privacy dialog appears above it
     * and leaves it in place.
     */
    public Dialog webDialog = null;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * No dismissDialog call comes first, and showPermissionsDialog returns early while the shared
     * dialog is showing, so this layout is dropped without notice if another dialog is already up.
     * Confirm reports code 1 with "GetPermiss".
     */
    public void GetPermissionsDialog(ClickCallback clickCallback) {
        GetPermissionsLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.get_permissions_layout, null, false);
        binding.confirm.setOnClickListener(view -> onGetPermissClick(clickCallback, view));
        showPermissionsDialog(context, binding.getRoot());
    }

    private void onGetPermissClick(ClickCallback clickCallback, View view) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(1, "GetPermiss");
    }

    /**
     * Dismisses first so the full-width bottom sheet replaces any current dialog. Whatever code
     * and text the adapter reports for a tapped row are passed on unchanged after the sheet
     * closes.
     */
    public void showBottomList(String title, String[] items, ClickCallback clickCallback) {
        dismissDialog();
        BottomLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.bottom_layout, null, false);
        CommonStringAdapter stringAdapter = new CommonStringAdapter(context);
        binding.footerText.setText(title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(stringAdapter);
        stringAdapter.setItems(items);
        stringAdapter.setOnClickListener((code, text) -> notifyClick(clickCallback, code, text));
        showFullWidthBottomDialog(context, binding.getRoot());
    }

    /**
     * Shown through showCenterDialog, which turns off back and outside-touch cancel, so tapping
     * tipTitleView (code 1, empty message) is the user's only way to close it. Like
     * GetPermissionsDialog, it is skipped if the shared dialog is already showing.
     */
    public void SMSPermissionsDialog(ClickCallback clickCallback) {
        SmsPermissionsLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.sms_permissions_layout, null, false);
        binding.tipTitleView.setOnClickListener(view -> onSmsDenyClick(clickCallback, view));
        showCenterDialog(context, binding.getRoot());
    }

    private void onSmsDenyClick(ClickCallback clickCallback, View view) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(1, "");
    }

    /**
     * content1 fills the title and content2 the body; cancel reports 1 and next reports 2, both
     * with an empty message.
     */
    public void showGetPermissionsDialog(ClickCallback clickCallback, String content1, String content2) {
        DialogPermissionsBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.get_permissions_dialog_layout, null, false);
        binding.title.setText(content1);
        binding.content.setText(content2);
        binding.cancel.setOnClickListener(view -> onNegativeClick(clickCallback, view));
        binding.next.setOnClickListener(view -> onRightClick(clickCallback, view));
        Logger.log("ComDialog...GetPermissionsDialog  1003: ");
        showPermissionsDialog(context, binding.getRoot());
    }

    public void showPermissionsTipsDialog(ClickCallback clickCallback, String content1, String content2) {
        // dismiss() hides the current dialog but leaves permissionDialog set, so showBottomDialog
        // reuses that same Dialog object with new content instead of creating one. Reject reports
        // 1 and confirm reports 2.
        if (permissionDialog != null) permissionDialog.dismiss();
        PermissionsTipsDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.permissions_tips_dialog, null, false);
        binding.titleText.setText(content1);
        binding.contentText.setText(content2);
        binding.rejectButton.setOnClickListener(view -> onTipNegativeClick(clickCallback, view));
        binding.confirmButton.setOnClickListener(view -> onLeftClick(clickCallback, view));
        Logger.log("ComDialog...PermissionsTipsDialog  1003: ");
        showBottomDialog(context, binding.getRoot());
    }

    private void onRightClick(ClickCallback clickCallback, View v) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(2, "");
    }

    private void onTipNegativeClick(ClickCallback clickCallback, View v) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(1, "");
    }

    private void onNegativeClick(ClickCallback clickCallback, View v) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(1, "");
    }

    private void onLeftClick(ClickCallback clickCallback, View v) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(2, "");
    }

    /**
     * Common path for list rows: close the sheet, then forward the adapter's code and text.
     */
    private void notifyClick(ClickCallback clickCallback, int code, String text) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(code, text);
    }

    private void onNoClick(ClickCallback clickCallback, View v) {
        dismissDialog();
        if (clickCallback != null) clickCallback.onClickListener(1, "");
    }

    /**
     * Only a showing dialog is dismissed and released. A hidden one stays in the field and is
     * reused by the next show call, together with any cancel settings it last had.
     */
    public void dismissDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * Top-aligned variant that can be cancelled. It changes nothing if the shared dialog is
     * already showing, so a caller that wants to replace a dialog must dismiss it first.
     */
    public final void showPermissionsDialog(Context context, View view) {
        if (context != null) {
            if (permissionDialog == null) {
                permissionDialog = new Dialog(context, R.style.BottomDialog);
            }
            Logger.log("ComDialog...showPermissionsDialog  1: " + permissionDialog);
            if (permissionDialog.isShowing()) return;
            Logger.log("ComDialog...showPermissionsDialog  2: ");
            permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            permissionDialog.setContentView(view);
            permissionDialog.setCanceledOnTouchOutside(true);
            permissionDialog.setCancelable(true);
            // The view was inflated with no parent, so it only has layout params once
            // setContentView has attached it; this cast must stay after that call.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Takes 30dp off the full width. On a 1080px screen at density 3, 30dp is 90px, so the
            // view is 990px wide.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - dpToPx(30);
            view.setLayoutParams(layoutParams);
            permissionDialog.getWindow().setGravity(Gravity.TOP);
            permissionDialog.show();
        }
    }

    /**
     * Shows a center dialog that cannot be cancelled and has a checkbox gate. Agree proceeds only
     * while agreementCheck is checked. The two links open the policy pages in the web dialog, and
     * its agree or refuse answer sets or clears that checkbox.
     */
    public void showPrivacyDialog(ClickCallback callback, boolean zh) {
        dismissDialog();
        PermissionsLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.permissions_layout, null, false);
        binding.agree.setOnClickListener(view -> onAgreeCheckClick(binding, callback, view));
        binding.unagree.setOnClickListener(view -> onLogoutClick(callback, view));
        showCenterDialog(context, binding.getRoot());
        // Listeners attached after the dialog is shown still work, because the binding holds the
        // same view instances that the dialog displays.
        binding.agree1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {;
                // This local only feeds the log; the call below repeats the same language choice.
                String url = zh ? "http://api.vendor.example/page/html/aid_privacy.html" : "http://api.vendor.example/page/html/aid_privacy_en.html";
                Logger.log(url);
                showWebDialog(context.getString(R.string.privacy_policy), zh ? "http://api.vendor.example/page/html/aid_privacy.html" : "http://api.vendor.example/page/html/aid_privacy_en.html", (code, res) -> updateAgreeCheck(binding, code, res));
            }
        });
        binding.agreement2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {;
                String url = zh ? "http://api.vendor.example/page/html/aid_agreement.html" : "http://api.vendor.example/page/html/aid_agreement_en.html";
                Logger.log(url);
                showWebDialog(context.getString(R.string.user_agreement), zh ? "http://api.vendor.example/page/html/aid_agreement.html" : "http://api.vendor.example/page/html/aid_agreement_en.html", (code, res) -> updateAgreeCheck(binding, code, res));
            }
        });
    }

    /**
     * Web-dialog code 1 (agree) checks the box and 0 (refuse) clears it; the result text is
     * ignored.
     */
    private static void updateAgreeCheck(PermissionsLayoutBinding binding, int code, String result) {
        binding.agreementCheck.setChecked(code != 0);
    }

    /**
     * An unchecked box shows a toast and leaves the dialog open. Otherwise it stores FALSE under
     * the first-open key, closes the dialog and reports 1 with "first".
     */
    private void onAgreeCheckClick(PermissionsLayoutBinding binding, ClickCallback callback, View view) {
        if (!binding.agreementCheck.isChecked()) {
            ToastUtil.showToast(context.getString(R.string.read_and_agree_tip));
            return;
        }
        SpStore.instance.put("SP_USER_FIRST_OPNE", Boolean.FALSE);
        dismissDialog();
        if (callback != null) callback.onClickListener(1, "first");
    }

    /**
     * Stores TRUE under the same key the agree path sets to FALSE, closes the dialog, then reports
     * 0 with "logout".
     */
    private void onLogoutClick(ClickCallback callback, View view) {
        SpStore.instance.put("SP_USER_FIRST_OPNE", Boolean.TRUE);
        dismissDialog();
        if (callback != null) callback.onClickListener(0, "logout");
    }

    /**
     * title must be non-null because isEmpty is called on it, and an empty title hides the title
     * view. isCancelVisi goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE
     * or GONE. Cancel reports 0 and confirm reports 1.
     */
    public void showConfirmDialog(String title, String content, String confirm, String cancel, int isCancelVisi, ClickCallback callback) {
        dismissDialog();
        DialogLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_layout, null, false);
        if(title.isEmpty()) binding.tipTitle.setVisibility(View.GONE);
        binding.tipTitle.setText(title);
        binding.tipContent.setText(content);
        binding.confirm.setText(confirm);
        binding.cancel.setVisibility(isCancelVisi);
        binding.cancel.setText(cancel);
        binding.cancel.setOnClickListener(view -> onCancelClick(callback, view));
        binding.confirm.setOnClickListener(view -> onDismissClick(callback, view));
        showBottomDialog(context, binding.getRoot());
    }

    private void onCancelClick(ClickCallback callback, View view) {
        dismissDialog();
        if (callback != null) callback.onClickListener(0, "");
    }

    private void onDismissClick(ClickCallback callback, View view) {
        dismissDialog();
        if (callback != null) callback.onClickListener(1, "");
    }

    /**
     * Next reports 11 and cancel reports 12, codes that differ from the 0, 1 and 2 used by the
     * other dialogs.
     */
    public void showSetPermissionsDialog(ClickCallback callback, String title, String content) {
        dismissDialog();
        SetPermissionsDialogLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.set_permissions_dialog_layout, null, false);
        binding.tipTitle.setText(title);
        binding.tipContent.setText(content);
        binding.nextButton.setOnClickListener(view -> onSetPermissionClick(callback, view));
        binding.cancelButton.setOnClickListener(view -> onSetCancelClick(callback, view));
        showBottomDialog(context, binding.getRoot());
    }

    private void onSetPermissionClick(ClickCallback callback, View view) {
        dismissDialog();
        if (callback != null) callback.onClickListener(11, "");
    }

    private void onSetCancelClick(ClickCallback callback, View view) {
        dismissDialog();
        if (callback != null) callback.onClickListener(12, "");
    }

    /**
     * Closes any earlier web dialog first. secondText reports 0 with "refuse" and titleText
     * reports 1 with "agree"; each closes only the web dialog, so the shared dialog underneath
     * stays open.
     */
    public void showWebDialog(String name, String link, ClickCallback callback) {
        dismissWebDialog();
        CommonWebLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.common_web_layout, null, false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.firstText.setText(name);
        binding.webView.loadUrl(link);
        binding.secondText.setOnClickListener(view -> onRefuseClick(callback, view));
        binding.titleText.setOnClickListener(view -> onAgreeWebClick(callback, view));
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keep navigation inside this WebView
                view.loadUrl( url );
                // Returning true tells the WebView the load is handled, since the loadUrl call
                // above has already started it.
                return true;
            }
        });
        showBottomWebDialog(context, binding.getRoot());
    }

    private void onRefuseClick(ClickCallback callback, View view) {
        dismissWebDialog();
        if (callback != null) callback.onClickListener(0, "refuse");
    }

    private void onAgreeWebClick(ClickCallback callback, View view) {
        dismissWebDialog();
        if (callback != null) callback.onClickListener(1, "agree");
    }

    /**
     * Follows the same release rule as dismissDialog, but applies only to webDialog.
     */
    public void dismissWebDialog() {
        if (webDialog != null && webDialog.isShowing()) {
            webDialog.dismiss();
            webDialog = null;
        }
    }

    /**
     * Fills the full screen width and the screen height minus 30dp, anchored at the bottom. For
     * example, a 2340px-tall screen at density 3 gives 2340 - 90 = 2250px. There is no isShowing
     * check, so a showing web dialog simply gets new content.
     */
    public final void showBottomWebDialog(Context context, View view) {
        if (context != null) {
            if (webDialog == null) {
                webDialog = new Dialog(context, R.style.BottomDialog);
            }
            webDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            webDialog.setContentView(view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = context.getResources().getDisplayMetrics().heightPixels - dpToPx(30);
            view.setLayoutParams(layoutParams);
            webDialog.getWindow().setGravity(Gravity.BOTTOM);
            webDialog.show();
        }
    }

    /**
     * Has no isShowing check and no cancel settings. It swaps content into a shared dialog that is
     * already showing and keeps whatever cancel behaviour that Dialog last had.
     */
    public final void showFullWidthBottomDialog(Context context, View view) {
        if (context != null) {
            if (permissionDialog == null) {
                permissionDialog = new Dialog(context, R.style.BottomDialog);
            }
            permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            permissionDialog.setContentView(view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);
            permissionDialog.getWindow().setGravity(Gravity.BOTTOM);
            permissionDialog.show();
        }
    }

    /**
     * Centered and 30dp narrower than the screen. Like the full-width variant, it replaces the
     * content of a showing dialog and leaves cancel behaviour as it was last set.
     */
    public final void showBottomDialog(Context context, View view) {
        if (context != null) {
            if (permissionDialog == null) {
                permissionDialog = new Dialog(context, R.style.BottomDialog);
            }
            permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            permissionDialog.setContentView(view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - dpToPx(30);
            view.setLayoutParams(layoutParams);
            permissionDialog.getWindow().setGravity(Gravity.CENTER);
            permissionDialog.show();
        }
    }

    /**
     * Makes the shared dialog immune to back press and outside touch and returns early if it is
     * already showing. A Dialog that stays in the field carries these settings into later show
     * calls that do not set them.
     */
    public final void showCenterDialog(Context context, View view) {
        if (context != null) {
            if (permissionDialog == null) {
                permissionDialog = new Dialog(context, R.style.BottomDialog);
            }
            Logger.log("ComDialog...showCenterDialog  1: " + permissionDialog);
            if (permissionDialog.isShowing()) return;
            Logger.log("ComDialog...showCenterDialog  2: ");
            permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            permissionDialog.setContentView(view);
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setCancelable(false);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - dpToPx(30);
            view.setLayoutParams(layoutParams);
            permissionDialog.getWindow().setGravity(Gravity.CENTER);
            permissionDialog.show();
        }
    }

    /**
     * tipText1, tipText2 and tipText3 get the three strings in that order. cancelButton only
     * dismisses and calls nothing, while confirmButton reports 1 with an empty message.
     */
    public void showConfirmCancelDialog(String tipText1, String confirmText, String cancelText, ClickCallback callback) {
        dismissDialog();
        ConfirmCancelDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.confirm_cancle_dialog_layout, null, false);
        binding.tipText1.setText(tipText1);
        binding.tipText2.setText(confirmText);
        binding.tipText3.setText(cancelText);
        binding.cancelButton.setOnClickListener(view -> onConfirmClick(view));
        binding.confirmButton.setOnClickListener(view -> onNoClick(callback, view));
        showBottomDialog(context, binding.getRoot());
    }

    /**
     * Builds the prompt from eight string resources, alternating the two font colours piece by
     * piece, with a comma before the third and fifth pieces. The result is parsed as HTML so every
     * colour renders in one TextView. Confirm reports 1.
     */
    public void showHtmlConfirmDialog(String btnText, String confirmText, ClickCallback callback) {
        dismissDialog();
        ConfirmDialogLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.confirm_dialog_layout, null, false);
        binding.confirmButton.setText(confirmText);
        String s = "<font color ='#3B3B3B'>" + context.getString(R.string.audiometric_prompts_1) + "</font>";
        String s2 = "<font color =#2565FA>" + context.getString(R.string.audiometric_prompts_2) + "</font>";
        String s3 = "<font color ='#3B3B3B'>，" + context.getString(R.string.audiometric_prompts_3) + "</font>";
        String s4 = "<font color =#2565FA>" + context.getString(R.string.audiometric_prompts_4) + "</font>";
        String s5 = "<font color ='#3B3B3B'>，" + context.getString(R.string.audiometric_prompts_5) + "</font>";
        String s6 = "<font color =#2565FA>" + context.getString(R.string.audiometric_prompts_6) + "</font>";
        String s7 = "<font color ='#3B3B3B'>" + context.getString(R.string.audiometric_prompts_7) + "</font>";
        String s8 = "<font color =#2565FA>" + context.getString(R.string.audiometric_prompts_8) + "</font>";
        String sb = s + s2 + s3 + s4 + s5 + s6 + s7 + s8;
        Spanned s1 = Html.fromHtml(sb, Html.FROM_HTML_MODE_LEGACY);
        binding.tipText.setText(s1);
        binding.confirmButton.setOnClickListener(view -> onGpsCancelClick(callback, view));
        showBottomDialog(context, binding.getRoot());
    }

    private void onGpsCancelClick(ClickCallback callback, View view) {
        dismissDialog();
        if (callback != null) callback.onClickListener(1, "");
    }

    private void onConfirmClick(View view) {
        dismissDialog();
    }

    /**
     * btnText goes into statusText, and tapping titleText reports 1 with "gps".
     */
    public void showGpsSwitchDialog(String btnText, ClickCallback callback) {
        dismissDialog();
        GpsSwitchLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.gps_switch_layout, null, false);
        binding.statusText.setText(btnText);
        binding.titleText.setOnClickListener(view -> onGpsClick(callback, view));
        showBottomDialog(context, binding.getRoot());
    }

    private void onGpsClick(ClickCallback callback, View view) {
        dismissDialog();
        if (callback != null) callback.onClickListener(1, "gps");
    }

    /**
     * applyDimension multiplies by the display density and the cast truncates, so 30dp at density
     * 2.75 is 82.5, which gives 82px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setTextCallback(TextCallback textCallback) {
        this.textCallback = textCallback;
    }

    public void setMOnclickListener(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Receives a numeric outcome and a short message. Each dialog defines its own codes, for
     * example 0 and 1 for cancel and confirm, or 11 and 12 for the set-permissions dialog.
     */
    public interface ClickCallback {
        void onClickListener(int code, String msg);
    }

    public interface TextCallback {
        void onTextResult(int code, String result, TextView textView);
    }

    /**
     * Inner CountDownTimer that writes a fixed label plus the whole seconds left into the given
     * TextView on each tick, then the bare label on finish. It only runs once start() is called.
     */
    public class TimerButton extends CountDownTimer {
        public TextView button;
        public ClickCallback listener;

        public TimerButton(TextView button, long millisInFuture, long countDownInterval, ClickCallback listener) {
            super(millisInFuture, countDownInterval);
            this.button = button;
            this.listener = listener;
        }
        @Override
        public void onFinish() {
            button.setText("知道了");
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 4999ms remaining shows as 4.
            button.setText("知道了(" + millisUntilFinished / 1000 + ")");
        }
    }

    public TimerButton timer;
}
