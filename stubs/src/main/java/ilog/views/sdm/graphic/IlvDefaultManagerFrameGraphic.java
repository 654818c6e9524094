// Stand-in for ILOG JViews (not served by any registry): IlvDefaultManagerFrameGraphic.
package ilog.views.sdm.graphic;

public class IlvDefaultManagerFrameGraphic {
}
