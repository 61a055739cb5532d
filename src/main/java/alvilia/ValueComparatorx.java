package alvilia;

import java.util.Comparator;
import java.util.Map;

// Orders the keys of a map by their values, highest first; equal values in key order, so that no key is lost
public class ValueComparatorx implements Comparator<String> {

	/**
	 * The map is kept by reference, so later changes to it change the ordering.
	 */
	Map<String, ? extends Number> base;

	public ValueComparatorx(Map<String, ? extends Number> base) {
		this.base = base;
	}

	public int compare(String a, String b) {
		// b comes before a, so higher values sort first; a key missing from base throws
		// NullPointerException.
		int byValue = Double.compare(base.get(b).doubleValue(), base.get(a).doubleValue());
		if (byValue != 0)
			return byValue;
		return a.compareTo(b);
	}

}
