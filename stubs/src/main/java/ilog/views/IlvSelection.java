// Stand-in for ILOG JViews (not served by any registry): the selection mark of a graphic.
package ilog.views;

public class IlvSelection extends IlvGraphic {
    private final IlvGraphic object;
    public IlvSelection(IlvGraphic object) { this.object = object; }
    public IlvGraphic getObject() { return object; }
    @Override public IlvRect boundingBox(IlvTransformer t) { return object.boundingBox(t); }
}
