package valrono;

import java.util.Map;

import alvilia.ValueComparatorx;

// Orders the keys of a map of relative frequencies by their values, highest first
public class ValueComparatory extends ValueComparatorx {

	/**
	 * A NaN frequency sorts first, because Double.compare ranks NaN above every number.
	 */
	public ValueComparatory(Map<String, Double> base) {
		super(base);
	}

}
