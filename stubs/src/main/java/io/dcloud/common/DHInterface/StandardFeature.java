/*
 * Stand-in for the HTML5+ runtime's feature base class (outside code that no registry serves).
 * The runtime creates the feature named in its properties and calls its public
 * (IWebview, JSONArray) methods by name; here the host (the README example or a test) does that.
 */
package io.dcloud.common.DHInterface;

public abstract class StandardFeature {
}
