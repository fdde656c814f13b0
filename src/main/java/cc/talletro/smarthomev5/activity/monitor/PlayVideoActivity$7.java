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
            // faster than detlaRotation per event scrolls. The turn is taken the short way round,
            // so crossing north (359 to 1) is +2.
            float turn = (sensorevent.values[0] - activity.lastRotation + 540F) % 360F - 180F;
            if(activity.lastRotation != -1F)
                if(turn > (float)activity.detlaRotation)
                    activity.scrollViewRight();
                else
                if(turn < (float)(-activity.detlaRotation))
                    activity.scrollViewLeft();
            activity.lastRotation = sensorevent.values[0];
        }
    }

    final PlayVideoActivity activity;
}
