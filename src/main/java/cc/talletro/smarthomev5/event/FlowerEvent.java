package cc.talletro.smarthomev5.event;

import com.alibaba.fastjson.JSONObject;

/**
 * A gateway setting's reply: its action ("SETTING_TIMEZONE_GET", "SETTING_TIMEZONE_SET",
 * "SETTING_TIMER_SCENE") and the values it carries.
 */
public class FlowerEvent {
    private final String action;
    private final JSONObject data;

    public FlowerEvent(String action, JSONObject data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getData() {
        return data;
    }
}
