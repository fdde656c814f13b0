package cc.talletro.smarthomev5.activity.monitor;

import android.view.ScaleGestureDetector;

import com.talletro.icam.utils.CommonUtils;

/**
 * Pinch zoom on cameraPreview, portrait only.
 */
class PlayVideoActivity$6 implements android.view.ScaleGestureDetector.OnScaleGestureListener
{

    PlayVideoActivity$6(PlayVideoActivity playvideoactivity)
    {
        activity = playvideoactivity;
    }

    public boolean onScale(ScaleGestureDetector scalegesturedetector)
    {
        CommonUtils.log((new StringBuilder()).append("onScale").append(scalegesturedetector.getScaleFactor()).toString());
        if(activity.isPortrait())
        {
            // onScale always returns false, so the detector keeps accumulating and the factor
            // stays relative to the start of the pinch. That is why it multiplies beginWidth and
            // not the current width.
            float f = activity.beginWidth * scalegesturedetector.getScaleFactor();
            // Sizes outside the open range (minWidth, maxWidth) are ignored, not clamped.
            if((float)activity.minWidth < f && f < (float)activity.maxWidth)
            {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)activity.cameraPreview.getLayoutParams();
                layoutparams.width = (int)f;
                // Keeps the aspect ratio. For example, width 800 with ratio 9:16 gives height 450.
                layoutparams.height = (int)((f * activity.heightRatio) / activity.widthRatio);
                activity.cameraPreview.setLayoutParams(layoutparams);
            }
        }
        return false;
    }

    public boolean onScaleBegin(ScaleGestureDetector scalegesturedetector)
    {
        CommonUtils.log("onScaleBegin");
        android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)activity.cameraPreview.getLayoutParams();
        activity.beginWidth = layoutparams.width;
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector scalegesturedetector)
    {
        CommonUtils.log("onScaleEnd");
        activity.updateAngleMeter(activity.horizontal_sv);
    }

    final PlayVideoActivity activity;
}
