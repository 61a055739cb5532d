/*
 * Summarises a category map annotated with WordNet categories. Among rows not flagged true, it
 * reports the share that carry a category list and the mean length of those lists. It then writes
 * every WordNet category with its count to wncatsCounts.txt, in the order given by a
 * ValueComparatorx over the counts.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class GetWNCatsStats extends ExtractIntellegibleTranslation {

	public static void main(String[] args) throws Exception {
		String line="";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("/home/user/workspace/URLCoFi/categoryMapWithWNCats.txt"), "UTF-8"));
		double catsPerCat = 0.0;
		int hits = 0;
		int entries = 0;
		Map<String,Integer> wncats = new HashMap<String,Integer>();
	
		while ((line = br.readLine()) != null) {
			String[] els = line.split("\t");
			// Rows flagged true are left out before entries is counted, so both ratios cover only
			// the other rows.
			if(els[2].equals("true"))
				continue;
			entries++;
			// A row counts as a hit only with exactly four fields; split drops a trailing empty
			// field, so an empty category list adds no field.
			if(!(els.length==4))
				continue;
			hits++;
			// Lists end in ; and split drops the trailing empty piece, so a;b; counts as 2.
			String[] cats = els[3].split(";");
			catsPerCat += cats.length;
			for(String cat:cats)
				addToMap(wncats,cat);
			
			
		}
		br.close();
		
		System.out.println(entries + " overt relevant categories");
		
		double hitsPerc = (double) hits/ (double) entries;
		System.out.println(hitsPerc + " had wordnet matches.");
		
		// With no hits or no entries, these double divisions give NaN instead of throwing.
		catsPerCat = catsPerCat/hits;
		System.out.println(catsPerCat + " wordnet matches per wikipedia category.");
		
		ValueComparatorx bvc = new ValueComparatorx(wncats);
		TreeMap sorted_map = new TreeMap<String, Integer>(bvc);
		sorted_map.putAll(wncats);

		PrintWriter pw = new PrintWriter("wncatsCounts.txt", "UTF-8");

		Iterator iter = sorted_map.keySet().iterator();
		while (iter.hasNext()) {
			String actKey = (String) iter.next();
			int actVal = wncats.get(actKey);
			pw.println(actKey + "\t" + actVal);
		}
		pw.close();
	}
	
	/**
	 * Increments the count for str, starting at 1 for a new key.
	 */
	public static void addToMap(Map<String,Integer> map, String str) throws Exception {
		if(map.containsKey(str)) {
			int val = map.get(str);
			val++;
			map.put(str, val);
		} else {
			map.put(str, 1);
		}
	}
}
