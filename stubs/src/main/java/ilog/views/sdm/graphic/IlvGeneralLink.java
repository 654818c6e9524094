// Stand-in for ILOG JViews (not served by any registry): IlvGeneralLink.
package ilog.views.sdm.graphic;

public class IlvGeneralLink extends ilog.views.IlvGraphic {
}
