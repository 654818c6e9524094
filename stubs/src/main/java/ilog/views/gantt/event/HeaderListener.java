// Stand-in for ILOG JViews (not served by any registry): HeaderListener.
package ilog.views.gantt.event;

public interface HeaderListener extends java.util.EventListener {
}
