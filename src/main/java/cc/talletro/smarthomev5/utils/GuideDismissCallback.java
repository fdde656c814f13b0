package cc.talletro.smarthomev5.utils;

/**
 * Told when a first-use guide is closed.
 */
public interface GuideDismissCallback {
    void onDismiss();
}
