/*
 * Stand-in for the yuantuo custom-view library's dialog (not served by any registry): a real
 * Android dialog with a title, a message or content view and up to two buttons whose clicks reach
 * the MessageListener with the content view.
 */
package com.yuantuo.customview.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WLDialog extends Dialog {

    public interface MessageListener {
        void onClickPositive(View contentView);

        void onClickNegative(View contentView);
    }

    WLDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private boolean cancelOnTouchOutside;
        private boolean dismissAfterDone = true;
        private MessageListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveButton(int textId) {
            return setPositiveButton(context.getString(textId));
        }

        public Builder setNegativeButton(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNegativeButton(int textId) {
            return setNegativeButton(context.getString(textId));
        }

        public Builder setCancelOnTouchOutSide(boolean cancel) {
            cancelOnTouchOutside = cancel;
            return this;
        }

        public Builder setDismissAfterDone(boolean dismiss) {
            dismissAfterDone = dismiss;
            return this;
        }

        public Builder setListener(MessageListener listener) {
            this.listener = listener;
            return this;
        }

        public WLDialog create() {
            final WLDialog dialog = new WLDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            root.addView(titleView);
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                root.addView(messageView);
            }
            if (contentView != null) {
                root.addView(contentView);
            }
            LinearLayout buttons = new LinearLayout(context);
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, false));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, true));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private Button button(final WLDialog dialog, String text, final boolean positive) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (positive) {
                            listener.onClickPositive(contentView);
                        } else {
                            listener.onClickNegative(contentView);
                        }
                    }
                    if (dismissAfterDone || !positive) {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }
    }
}
