/*
 * A two-value holder with value equality: two pairs are equal when each slot is null in both or
 * equal by equals, and the hash combines both slots.
 */
package com.fentenix.metadata;

final class Pair {
	final Object first;
	private final Object second;

	Pair(Object obj1, Object obj2) {
		first = obj1;
		second = obj2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		} else {
			Pair paramPair = (Pair) obj;
			if (first == null) {
				if (paramPair.first != null) {
					return false;
				}
			} else if (!first.equals(paramPair.first)) {
				return false;
			}
			if (second == null) {
				if (paramPair.second != null) {
					return false;
				}
			} else if (!second.equals(paramPair.second)) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final int hashCode() {
		int i = 0;
		int j;
		if (first == null) {
			j = 0;
		} else {
			j = first.hashCode();
		}
		// The hash is (h1 + 31) * 31 + h2, with a null slot counted as 0, so a pair of two nulls
		// hashes to 961.
		j = j + 31;
		if (second != null) {
			i = second.hashCode();
		}
		return j * 31 + i;
	}
}
