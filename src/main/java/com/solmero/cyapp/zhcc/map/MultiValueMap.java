package com.solmero.cyapp.zhcc.map;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MultiValueMap<K, V> {

	/**
	 * Add the given single value to the current list of values for the given
	 * key.
	 * 
	 * @param key
	 *            the key
	 * @param value
	 *            the value to be added
	 */
	void add(K key, V value);

	/**
	 * Add all the given values to the current list of values for the given key.
	 * 
	 * @param key
	 *            the key
	 * @param values
	 *            the values to be added
	 */
	void add(K key, List<V> values);

	/**
	 * Clear the map.
	 */
	void clear();

	/**
	 * Return {@code true} if this map contains the given key.
	 * 
	 * @param key
	 *            the key
	 */
	boolean containsKey(K key);

	/**
	 * Return the value at the given index for the given key.
	 * 
	 * @param key
	 *            the key
	 * @param number
	 *            the index of the value
	 */
	V getValue(K key, int number);

	/**
	 * Return the values for the given key.
	 * 
	 * @param key
	 *            the key
	 */
	List<V> getValues(K key);

	/**
	 * Return {@code true} if this map is empty.
	 */
	boolean isEmpty();

	/**
	 * Return a Set view of the keys contained in this map.
	 */
	Set<K> keySet();

	/**
	 * Remove the values under the given key.
	 * 
	 * @param key
	 *            the key
	 */
	List<V> remove(K key);

	/**
	 * Set the given single value under the given key.
	 * 
	 * @param key
	 *            the key
	 * @param value
	 *            the value to be set
	 */
	void set(K key, V value);

	/**
	 * Set the given values under the given key.
	 * 
	 * @param key
	 *            the key
	 * @param values
	 *            the values.
	 */
	void set(K key, List<V> values);

	/**
	 * Set the given values.
	 * 
	 * @param values
	 *            a map with values.
	 */
	void set(Map<K, List<V>> values);

	/**
	 * Return the number of keys in this map.
	 */
	int size();

	/**
	 * Return a list of the values contained in this map.
	 */
	List<V> values();
}
