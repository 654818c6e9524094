// Stand-in for ILOG JViews (not served by any registry): IlvActivityNameProperty.
package ilog.views.gantt.property;

public class IlvActivityNameProperty extends IlvAbstractStringProperty {
}
