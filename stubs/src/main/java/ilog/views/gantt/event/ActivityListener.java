// Stand-in for ILOG JViews (not served by any registry): ActivityListener.
package ilog.views.gantt.event;

public interface ActivityListener extends java.util.EventListener {
}
