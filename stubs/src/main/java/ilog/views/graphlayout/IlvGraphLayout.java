// Stand-in for ILOG JViews (not served by any registry): the base of graph layouts: attached to a grapher, moves its nodes.
package ilog.views.graphlayout;

import ilog.views.IlvGrapher;

public abstract class IlvGraphLayout {
    private IlvGraphModel model;
    private boolean autoLayout;
    public void attach(IlvGrapher grapher) { model = grapher == null ? null : new IlvGraphModel(grapher); }
    public void detach() { model = null; }
    public IlvGraphModel getGraphModel() { return model; }
    /**
     * Only stored here; in JViews auto layout lays the graph out again after it changes.
     */
    public void setAutoLayout(boolean b) { autoLayout = b; }
    public void performLayout() throws IlvGraphLayoutException { if (model != null) layout(model); }
    protected void layout(IlvGraphModel model) throws IlvGraphLayoutException {}
}
