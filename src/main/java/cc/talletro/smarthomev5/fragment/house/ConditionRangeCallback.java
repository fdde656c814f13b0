package cc.talletro.smarthomev5.fragment.house;

/**
 * Receives what a picker chose: a device and how its value compares. object and exp are null when nothing was chosen.
 */
public interface ConditionRangeCallback {
    void onSelected(String object, String exp, String des);
}
