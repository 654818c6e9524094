// Stand-in for ILOG JViews (not served by any registry): SelectionListener.
package ilog.views.gantt.event;

public interface SelectionListener extends java.util.EventListener {
}
