// Stand-in for ILOG JViews (not served by any registry): the frame drawn around a sub-manager.
package ilog.views;

public interface IlvManagerFrame {
}
