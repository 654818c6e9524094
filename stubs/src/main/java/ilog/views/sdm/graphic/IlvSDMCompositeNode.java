// Stand-in for ILOG JViews (not served by any registry): IlvSDMCompositeNode.
package ilog.views.sdm.graphic;

public class IlvSDMCompositeNode extends ilog.views.graphic.composite.IlvCompositeGraphic {
}
