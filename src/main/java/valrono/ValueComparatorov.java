package valrono;

import java.util.Map;

import alvilia.ValueComparatorx;

// Orders the keys of a map of word counts by their values, highest first
public class ValueComparatorov extends ValueComparatorx {

	/**
	 * Integer counts widen to double exactly, so the order matches integer order.
	 */
	public ValueComparatorov(Map<String, Integer> base) {
		super(base);
	}

}
