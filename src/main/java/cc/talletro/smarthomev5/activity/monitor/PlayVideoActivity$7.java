package cc.talletro.smarthomev5.activity.monitor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class PlayVideoActivity$7
    implements SensorEventListener
{

    PlayVideoActivity$7(PlayVideoActivity playvideoactivity)
    {
        activity = playvideoactivity;
    }

    public void onAccuracyChanged(Sensor sensor, int i)
    {
    }

    /**
     * values[0] is the azimuth in degrees.
     */
    public void onSensorChanged(SensorEvent sensorevent)
    {
        // Type 3 is the orientation sensor
        if(sensorevent.sensor != null && sensorevent.sensor.getType() == 3)
        {
            // -1 marks no earlier reading. The baseline moves on every event, so only a turn
            // faster than detlaRotation per event scrolls.
            if(activity.lastRotation != -1F)
                if(sensorevent.values[0] - activity.lastRotation > (float)activity.detlaRotation)
                    activity.scrollViewRight();
                else
                if(sensorevent.values[0] - activity.lastRotation < (float)(-activity.detlaRotation))
                    activity.scrollViewLeft();
            activity.lastRotation = sensorevent.values[0];
        }
    }

    final PlayVideoActivity activity;
}
