// Stand-in for ILOG JViews (not served by any registry): a diagram node drawn as a composite graphic.
package ilog.views.sdm.graphic;

public class IlvSDMCompositeNode extends ilog.views.graphic.composite.IlvCompositeGraphic {
}
