// Stand-in for ILOG JViews (not served by any registry): handles input events on one graphic.
package ilog.views;

import java.awt.AWTEvent;

public class IlvObjectInteractor {
    public boolean processEvent(IlvGraphic obj, AWTEvent event, IlvObjectInteractorContext context) { return false; }
}
