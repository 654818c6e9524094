// Stand-in for ILOG JViews (not served by any registry): IlvUnaryPredicate.
package ilog.views.util.collections;

public interface IlvUnaryPredicate<T> {
}
