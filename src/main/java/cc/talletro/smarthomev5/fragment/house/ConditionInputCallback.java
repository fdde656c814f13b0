package cc.talletro.smarthomev5.fragment.house;

/**
 * Receives what a picker chose: a time span and its weekdays. object and exp are null when nothing was chosen.
 */
public interface ConditionInputCallback {
    void onSelected(String object, String exp, String des);
}
