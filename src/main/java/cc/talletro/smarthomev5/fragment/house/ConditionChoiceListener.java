package cc.talletro.smarthomev5.fragment.house;

/**
 * Receives what a picker chose: several scenes. object and exp are null when nothing was chosen.
 */
public interface ConditionChoiceListener {
    void onSelected(String object, String exp, String des);
}
