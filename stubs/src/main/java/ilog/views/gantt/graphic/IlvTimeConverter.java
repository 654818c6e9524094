// Stand-in for ILOG JViews (not served by any registry): IlvTimeConverter.
package ilog.views.gantt.graphic;

public interface IlvTimeConverter {
}
