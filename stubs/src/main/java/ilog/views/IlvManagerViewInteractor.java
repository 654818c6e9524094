// Stand-in for ILOG JViews (not served by any registry): the base of interactors set on a manager view.
package ilog.views;

public class IlvManagerViewInteractor {
    private IlvManagerView view;
    protected void attach(IlvManagerView v) { view = v; }
    protected void detach() { view = null; }
    public IlvManagerView getManagerView() { return view; }
    public IlvManager getManager() { return view == null ? null : view.getManager(); }
    /** Handles a mouse event of the view. */
    protected void processEvent(java.awt.event.MouseEvent e) {}
    public IlvTransformer getTransformer() { return view == null ? null : view.getTransformer(); }
}
