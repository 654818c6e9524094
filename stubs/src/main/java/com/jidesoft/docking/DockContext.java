// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

/** Where a frame goes when first shown: its mode, the side it docks to and its place among frames there. */
public class DockContext {
    /**
     * This stub reads only initIndex; JIDE also places a frame by initMode and initSide.
     */
    int initMode, initSide, initIndex;

    public void setInitMode(int m) { initMode = m; }
    public void setInitSide(int s) { initSide = s; }
    public void setInitIndex(int i) { initIndex = i; }
}
