// Stand-in for ILOG JViews (not served by any registry): the interactor that pans a view.
package ilog.views.interactor;

public class IlvPanInteractor extends ilog.views.IlvManagerViewInteractor {
}
