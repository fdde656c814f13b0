package cc.talletro.smarthomev5.activity.monitor;

/**
 * Five directions, one of which is none.
 */
public enum PlayVideoActivity$Direction
{
    up,
    down,
    left,
    right,
    none
}
