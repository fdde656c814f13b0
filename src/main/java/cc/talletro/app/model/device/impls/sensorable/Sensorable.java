package cc.talletro.app.model.device.impls.sensorable;

/**
 * A device that measures a value.
 */
public interface Sensorable {

    /** The unit of the value of that function and data. */
    String unit(String key, String epData);
}
