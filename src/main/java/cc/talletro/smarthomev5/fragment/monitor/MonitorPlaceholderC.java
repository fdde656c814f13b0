/*
 * Declares an empty package-private class with no fields or methods.
 */
package cc.talletro.smarthomev5.fragment.monitor;

class MonitorPlaceholderC {
}
