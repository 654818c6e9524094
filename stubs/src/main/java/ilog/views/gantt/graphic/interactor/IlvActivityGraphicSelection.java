// Stand-in for ILOG JViews (not served by any registry): the selection of an activity graphic, with a handle at each end.
package ilog.views.gantt.graphic.interactor;

import ilog.views.*;
import ilog.views.gantt.graphic.IlvActivityGraphic;

public class IlvActivityGraphicSelection extends IlvSelection {
    public IlvActivityGraphicSelection(IlvActivityGraphic g) { super(g); }
    public IlvActivityGraphic getActivityGraphic() { return (IlvActivityGraphic) getObject(); }
    public int getHandleCardinal() { return 2; }
    public IlvPoint getHandle(int i, IlvTransformer t) { IlvRect r = getObject().boundingBox(t); return new IlvPoint(i == 0 ? r.x : r.x + r.width, r.y + r.height / 2); }
    public String getDefaultInteractor() { return null; }
}
