// Stands in for the Windows look-and-feel tree UI, which Java 17 does not export (and Linux JDKs lack).
package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;

/** The basic tree UI under the Windows look-and-feel's name. */
public class WindowsTreeUI extends BasicTreeUI {
    public static ComponentUI createUI(JComponent c) { return new WindowsTreeUI(); }
}
