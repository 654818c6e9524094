// Stand-in for ILOG JViews (not served by any registry): IlvMakeConstraintInteractor.
package ilog.views.gantt.graphic.interactor;

public class IlvMakeConstraintInteractor {
}
