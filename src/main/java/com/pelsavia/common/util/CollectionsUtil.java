package com.pelsavia.common.util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class CollectionsUtil {
	
	private CollectionsUtil() { }

	/**
	 * Loop through an array and call a closure on each item in it.
	 * 
	 * @param <T>
	 * @param arr
	 * @param iterator
	 */
	public static <T> void forEach(T[] arr, final ItemClosure<T> iterator) {
		// Arrays.asList wraps the array without copying, so a null array throws here rather than
		// being skipped like a null collection.
		forEach(Arrays.asList(arr), iterator);
	}
	
	@SuppressWarnings("unchecked")
	public static int[] toPrimitiveIntArray(final Collection<Integer> array) {
		if (array == null) {
			return null;
		}
		else if (array.size() == 0) {
			return new int[0];
		}

		final int[] result = new int[array.size()];
		int i = 0;
		for (final Integer intObj : array) {
			// Auto-unboxing throws NullPointerException if the collection holds a null element.
			result[i++] = intObj;
		}

		return result;
	}
	
	
	
	/**
	 * Loop through a collection and call a closure on each item in it.
	 * 
	 * @param collection
	 * @param iterator
	 */
	public static <T> void forEach(Collection<T> collection,
			ItemClosure<T> iterator) {
		if (collection != null) {
			for (T t : collection) {
				// A false return from the closure stops the loop early; remaining items are not
				// visited.
				boolean abort = !iterator.onItem(t);
				if (abort) {
					break;
				}
			}

		}
	}
	public interface ItemClosure<T> {
		/**
		 * Called when an item is iterating in a collection or array.  Returns
		 * false to abort the loop or true to continue.
		 * 
		 * @param item
		 * @return
		 */
		public boolean onItem(T item);
	}
	
	public static <T,K> T ensureFromMap(final Map<K, T> map,final K key,final T prototype) {
		 T t= map.get(key);
		 if (t==null) {
			 try {
				 // Looked up through the runtime class, so only a public clone() is found; a
				 // protected Object.clone() falls to the NoSuchMethodException branch and the
				 // prototype itself is shared.
				 Method method=prototype.getClass().getMethod("clone",new Class[0]);
				 if(method!=null) {
					 t=(T)method.invoke(prototype);
				 } else {
					 t=prototype;
				 }
			} catch (NoSuchMethodException e) {
				t=prototype;
			}catch (Exception e) {
				// Any other failure leaves t null, so nothing is stored and null is returned.
				e.printStackTrace();
			}
			 // A null value is never put, so the next call with the same key tries again.
			 if(t!=null) {
				 map.put(key,t);
			 }
		 }
		 
		 return t;
	}
	
	public static class UnmodifiableMapBuilder<T,K> {
		private final Map<T,K> map=new HashMap<T, K>();
		public UnmodifiableMapBuilder<T, K> put(T t,K k) {
			map.put(t, k);
			return this;
		}
		public Map<T,K> build() {
			// The view is backed by the builder's map, so later put calls on the builder show
			// through.
			return Collections.unmodifiableMap(map);
		}
	}
	
	/**
	 * Union of collections.  An ordering of the elements of
	 * the input is maintained to conform with a {@link LinkedHashSet}, which is the result.
	 * 
	 * @param <T>
	 * @param iterables
	 * @return
	 */
	public static <T> Set<T> union(Collection<T>... iterables) {
		// Insertion order follows the order of the arguments and then each collection's iteration
		// order; a duplicate keeps its first position.
		Set<T> res = new LinkedHashSet<T>();
		for (Collection<T> iterable : iterables) {
			for (T t : iterable) {
				res.add(t);
			}
		}
		return res;
	}

	public static <T> Set<T> intersection(final Collection<T> first,
			final Collection<T> second) {
		// Copying first leaves both inputs unchanged; the result has no defined order.
		Set<T> intersection = new HashSet<T>(first);
		intersection.retainAll(second);
		return intersection;
	}

}
