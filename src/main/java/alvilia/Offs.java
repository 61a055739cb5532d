/*
 * Counts the word directly before each " of " in the category names of the category map, skipping
 * rows whose third field is true. It prints each word with its count to standard output, in the
 * order given by a ValueComparatorx over the counts.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Offs extends ExtractIntellegibleTranslation {

	public static void main(String[] args)  throws Exception{
		File inFile = new File("/home/user/workspace/URLCoFi/categoryMapFULL.txt");
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), "UTF-8"));
		Map<String,Integer> off = new HashMap<String,Integer>();
		while ((line = br.readLine()) != null) {
			String[] els = line.split("\t");
			if(els[2].equals("true"))
				continue;
			
			// A loose prefilter: names with of only inside a word, such as offshore, pass it but
			// split into a single piece and add nothing.
			if(!els[0].toLowerCase().contains("of"))
				continue;
			
			// For history of the city of rome, the pieces are history, the city and rome; the loop
			// skips the last piece and counts history and city.
			String[] words = els[0].toLowerCase().split(" of ");
			for(int w=0;w<words.length-1;w++) {
				String act = words[w];
				addToMap(off,act.split(" ")[act.split(" ").length-1]);
			}
			
		}
		br.close();
		
		ValueComparatorx bvc = new ValueComparatorx(off);
		TreeMap sorted_map = new TreeMap<String, Integer>(bvc);
		sorted_map.putAll(off);

		Iterator iter = sorted_map.keySet().iterator();
		while (iter.hasNext()) {
			String actKey = (String) iter.next();
			int actVal = off.get(actKey);
			System.out.println(actKey + "\t" + actVal);
		}
	}
	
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
