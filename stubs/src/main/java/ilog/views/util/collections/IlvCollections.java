// Stand-in for ILOG JViews (not served by any registry): collection helpers.
package ilog.views.util.collections;

public final class IlvCollections {
    private IlvCollections() {}
    public static <T> IlvUnaryPredicate<T> falseUnaryPredicate() { return v -> false; }
}
