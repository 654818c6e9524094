// Stand-in for ILOG JViews (not served by any registry): runs a node layout and then a link layout.
package ilog.views.graphlayout.multiple;

import ilog.views.IlvGrapher;
import ilog.views.graphlayout.*;

public class IlvMultipleLayout extends IlvGraphLayout {
    private final IlvGraphLayout first, second;
    public IlvMultipleLayout(IlvGraphLayout first, IlvGraphLayout second) { this.first = first; this.second = second; }
    @Override public void attach(IlvGrapher g) { super.attach(g); if (first != null) first.attach(g); if (second != null) second.attach(g); }
    @Override public void performLayout() throws IlvGraphLayoutException { if (first != null) first.performLayout(); if (second != null) second.performLayout(); }
}
