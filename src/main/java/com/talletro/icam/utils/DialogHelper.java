/*
 * Builds the app's alert-style dialogs from layouts: a dismissable tip, a help page in a WebView,
 * a two-button confirm box and a two-button text input box. Each inflates its layout, applies the
 * alertDialog style, fills only the texts given as non-empty strings and sets the width through
 * applyDialogWidth. Button clicks go to the caller's listener. The confirm and edit dialogs never
 * dismiss themselves, so the listener must. All but showEditDialog show the dialog before
 * returning.
 */
package com.talletro.icam.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talletro.icam.R;
import com.talletro.icam.widget.PBWebView;

import java.util.Locale;

public class DialogHelper {

  /** 显示提示dialog */
  public static Dialog showTipDialog(Context context) {
    View dialogView = LayoutInflater.from(context).inflate(
        R.layout.custom_barcode_config_tip_alertdialog, null);
    final Dialog dialog = new Dialog(context, R.style.alertDialog);
    dialog.setContentView(dialogView);
    dialog.setCancelable(true);
    // The tip dialog closes on Back, on an outside touch, or through the close button.
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    applyDialogWidth(dialog, context);

    // The close button is optional in the layout; without it the dialog still closes by Back or an
    // outside touch.
    Button btnClose = (Button) dialogView.findViewById(R.id.bt_dialog_close);
    if (btnClose != null) {
      btnClose.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dialog.dismiss();
        }
      });
    }

    return dialog;
  }

  /**
   * 显示帮助Dialog
   */
  public static Dialog showHelpDialog(Context context, String title, String sourceName) {
    View dialogView = LayoutInflater.from(context).inflate(
        R.layout.custom_common_instructions_webview_tip_alertdialog, null);
    final Dialog dialog = new Dialog(context, R.style.alertDialog);
    // The WebView is looked up before the listeners are set, so the close button and the cancel
    // listener tear down the same instance.
    final PBWebView webView = (PBWebView) dialogView.findViewById(R.id.wv_info);
    dialog.setContentView(dialogView);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    applyDialogWidth(dialog, context);

    //设置关闭按钮
    Button btnClose = (Button) dialogView.findViewById(R.id.bt_dialog_close);
    if (btnClose != null) {
      // This button, and a cancel below, tear down the WebView; views are removed before destroy()
      // and then the dialog closes.
      btnClose.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
          }
          dialog.dismiss();
        }
      });
    }
    // Back or an outside touch cancels the dialog without the button, so the WebView goes here too.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface d) {
        if (webView != null) {
          webView.removeAllViews();
          webView.destroy();
        }
      }
    });
    //设置标题
    if (!TextUtils.isEmpty(title)) {
      TextView textView = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
      textView.setText(title);
    }
    //设置帮助HTML页面
    if (!TextUtils.isEmpty(sourceName)) {
      // The English page is picked unless the WebView user agent contains zh-cn or the default
      // locale is zh_CN in any case; e.g. sourceName setup under en_US loads help/setup_en.html,
      // and under zh_CN help/setup.html.
      if (!webView.getSettings()
          .getUserAgentString()
          .contains("zh-cn")
          && !Locale.getDefault().toString().equalsIgnoreCase("zh_cn")) {
        webView.loadUrl("file:///android_asset/help/" + sourceName + "_en" + ".html");
      } else {
        webView.loadUrl("file:///android_asset/help/" + sourceName + ".html");
      }
    }
    return dialog;
  }

  /**
   * 显示通用的确认提示框
   */
  public static Dialog showConfirmDialog(Context context, boolean cancelable, String title,
      String message, String btnTextPositive, String btnTextNegative,
      final View.OnClickListener callback) {
    View dialogView =
        LayoutInflater.from(context).inflate(R.layout.custom_common_alertdialog, null);
    final Dialog dialog = new Dialog(context, R.style.alertDialog);
    dialog.setContentView(dialogView);
    // cancelable governs Back only; outside touches never cancel this dialog.
    dialog.setCancelable(cancelable);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    applyDialogWidth(dialog, context);

    //设置标题文本
    if (!TextUtils.isEmpty(title)) {
      TextView textView = (TextView) dialogView.findViewById(R.id.tv_title);
      textView.setText(title);
    }
    //设置消息文本
    if (!TextUtils.isEmpty(message)) {
      TextView textView = (TextView) dialogView.findViewById(R.id.tv_info);
      textView.setText(message);
    }
    //设置按钮的文本
    Button btnPositive = (Button) dialogView.findViewById(R.id.btn_positive);
    if (!TextUtils.isEmpty(btnTextPositive)) {
      btnPositive.setText(btnTextPositive);
    }
    Button btnNegative = (Button) dialogView.findViewById(R.id.btn_negative);
    if (!TextUtils.isEmpty(btnTextNegative)) {
      btnNegative.setText(btnTextNegative);
    }

    //设置按钮的回调
    btnPositive.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (callback != null) {
          callback.onClick(v);
        }
      }
    });
    btnNegative.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (callback != null) {
          callback.onClick(v);
        }
      }
    });

    return dialog;
  }

  /**
   * 显示通用的设置框
   */
  public static Dialog showEditDialog(Context context, boolean cancelable, String title,
      String btnTextPositive, String btnTextNegative, String hint, String text,
      final View.OnClickListener callback) {
    View dialogView =
        LayoutInflater.from(context).inflate(R.layout.custom_common_edit_alertdialog, null);
    final Dialog dialog = new Dialog(context, R.style.alertDialog);
    dialog.setContentView(dialogView);
    dialog.setCancelable(cancelable);
    dialog.setCanceledOnTouchOutside(false);
    // Width is applied before any show; this method leaves showing the dialog to the caller.
    applyDialogWidth(dialog, context);

    //设置标题文本
    if (!TextUtils.isEmpty(title)) {
      TextView textView = (TextView) dialogView.findViewById(R.id.tv_title);
      textView.setText(title);
    }
    // Hint and text are set separately: a non-empty text prefills the field, while the hint shows
    // only when the field is empty.
    final EditText editText = (EditText) dialogView.findViewById(R.id.et_input);
    if (!TextUtils.isEmpty(hint)) {
      editText.setHint(hint);
    }
    if (!TextUtils.isEmpty(text)) {
      editText.setText(text);
    }
    //设置按钮的文本
    Button btnPositive = (Button) dialogView.findViewById(R.id.btn_positive);
    if (!TextUtils.isEmpty(btnTextPositive)) {
      btnPositive.setText(btnTextPositive);
    }
    Button btnNegative = (Button) dialogView.findViewById(R.id.btn_negative);
    if (!TextUtils.isEmpty(btnTextNegative)) {
      btnNegative.setText(btnTextNegative);
    }

    //设置按钮的回调
    btnPositive.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (callback != null) {
          callback.onClick(editText);
        }
      }
    });
    btnNegative.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (callback != null) {
          callback.onClick(v);
        }
      }
    });

    return dialog;
  }

  /**
   * Sets the dialog width to the screen width less margin_normal on each side, e.g. 1080 px minus
   * 2 x 32 px gives 1016 px; height is left as it is. A null dialog is ignored.
   */
  public static void applyDialogWidth(Dialog dialog, Context context) {
    if (dialog != null) {
      WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      // getWidth gives the display width in pixels, which matches the pixel size from
      // getDimensionPixelSize.
      int screenWidth = manager.getDefaultDisplay().getWidth();
      WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
      params.width = screenWidth - context.getResources()
          .getDimensionPixelSize(R.dimen.margin_normal) * 2;
      dialog.getWindow().setAttributes(params);
    }
  }
}
