// Stand-in for ILOG JViews (not served by any registry): a test on one value.
package ilog.views.util.collections;

public interface IlvUnaryPredicate<T> {
    boolean evaluate(T value);
}
