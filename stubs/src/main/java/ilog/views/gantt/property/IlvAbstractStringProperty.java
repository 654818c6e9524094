// Stand-in for ILOG JViews (not served by any registry): IlvAbstractStringProperty.
package ilog.views.gantt.property;

public abstract class IlvAbstractStringProperty {
}
