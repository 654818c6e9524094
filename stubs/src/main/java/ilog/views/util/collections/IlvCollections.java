// Stand-in for ILOG JViews (not served by any registry): IlvCollections.
package ilog.views.util.collections;

public class IlvCollections {
}
