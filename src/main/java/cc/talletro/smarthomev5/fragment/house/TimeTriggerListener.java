/*
 * Callback for a picked time trigger that receives an object, an expression and an extra string.
 */
package cc.talletro.smarthomev5.fragment.house;

public interface TimeTriggerListener {
    void onTimeTriggerSelected(String object, String exp, String extra);
}
