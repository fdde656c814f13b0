package cc.talletro.smarthomev5.fragment.house;

/**
 * Receives what a picker chose: one scene. object and exp are null when nothing was chosen.
 */
public interface ConditionSelectListener {
    void onSelected(String object, String exp, String des);
}
