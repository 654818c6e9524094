// Stand-in for ILOG JViews (not served by any registry): IlvLinearTimeConverter.
package ilog.views.gantt.graphic;

public class IlvLinearTimeConverter implements IlvTimeConverter {
}
