package cc.talletro.app.model.device.impls.alarmable;

/**
 * A device that raises an alarm: the data it reports in alarm and back to normal, and their texts.
 */
public interface Alarmable {

    String getAlarmProtocol();

    String getNormalProtocol();

    String getAlarmString();

    String getNormalString();
}
