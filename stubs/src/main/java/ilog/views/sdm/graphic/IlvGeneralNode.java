// Stand-in for ILOG JViews (not served by any registry): IlvGeneralNode.
package ilog.views.sdm.graphic;

public class IlvGeneralNode extends ilog.views.IlvGraphic {
}
