// Stand-in for ILOG JViews (not served by any registry): TimeScrollListener.
package ilog.views.gantt.event;

public interface TimeScrollListener extends java.util.EventListener {
}
