// Stand-in for ILOG JViews (not served by any registry): what an object interactor is told about its view.
package ilog.views;

public interface IlvObjectInteractorContext {
    IlvTransformer getTransformer();
}
