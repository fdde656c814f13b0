/*
 * Receives a chosen rule condition as a type code, object, expression and description.
 */
package cc.talletro.smarthomev5.fragment.house;

public interface ConditionListener {
    void onConditionSelected(String type, String object, String exp, String des);
}
