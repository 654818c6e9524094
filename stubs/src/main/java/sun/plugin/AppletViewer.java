// Stands in for the browser plug-in's applet host panel (sun.plugin), gone from the JDK.
package sun.plugin;

import java.awt.Panel;

/** The container the plug-in puts an applet in; nothing here creates one. */
public class AppletViewer extends Panel {
}
