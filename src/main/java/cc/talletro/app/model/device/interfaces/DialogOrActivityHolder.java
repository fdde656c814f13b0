package cc.talletro.app.model.device.interfaces;

import android.view.View;

/**
 * A view that a device hands to a screen, and how to show it: in a dialog with a title, or as a
 * page with a title of its own.
 */
public class DialogOrActivityHolder {
    private boolean showDialog;
    private View contentView;
    private String dialogTitle;
    private String fragementTitle;

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setFragementTitle(String fragementTitle) {
        this.fragementTitle = fragementTitle;
    }

    public View getContentView() {
        return contentView;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getFragementTitle() {
        return fragementTitle;
    }
}
