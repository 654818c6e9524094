// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

/** Where a frame goes when first shown: its mode, the side it docks to and its place among frames there. */
public class DockContext {
    int initMode, initSide, initIndex;

    public int getInitMode() { return initMode; }
    public void setInitMode(int m) { initMode = m; }
    public int getInitSide() { return initSide; }
    public void setInitSide(int s) { initSide = s; }
    public int getInitIndex() { return initIndex; }
    public void setInitIndex(int i) { initIndex = i; }
}
