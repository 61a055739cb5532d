package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 
 * WEB ACCESS!
 *
 */
public class ExtractInfoFromCategoies extends ExtractIntellegibleTranslation {

	/**
	 * Counts categories over all primer articles, then fetches each category page in comparator
	 * order and writes name, count and a hidden flag.
	 */
	public static void main(String[] args) throws Exception {
		
		File inFile = new File("/home/researcher/workspace/URLCoFi/articleCategoryPrimer.txt");
		String line = "";
		BufferedReader brx = new BufferedReader(new InputStreamReader(
				new FileInputStream(inFile), "UTF-8"));
		int index = 0;
		Map<String, Integer> catMap = new HashMap<String, Integer>();
		

		while ((line = brx.readLine()) != null) {
			if (line.split("\t").length > 2)
				System.out.println(line);
			String word = line.split("\t")[0];
			String catp = line.split("\t")[1];
			// ,"wgCategories":["All articles lacking sources","Articles lacking sources from November 2014","Articles with disputed statements from January 2019","All
			// articles with disputed statements","Articles with disputed statements from May 2020","Blue-Collar Television characters","Military personnel of the United States","Administrative Trucker","Articles
			// with hCards"]
			String catse = catp.split("\"wgCategories\":\\[")[1].split("\\]")[0];
			// E.g.
			// All articles lacking sources",Articles lacking sources from
			// November 2014",Articles with disputed statements from January
			// 2019",All articles with disputed statements",Articles with
			// disputed statements from May 2020",Blue-Collar Television
			// characters",Military personnel of the United States",Administrative
			// Trucker",Articles with hCards
			String[] cats = catse.split("\",\"");

			for (String cat : cats) {
					// Same cleanup as in CatsWeighted: quotes are dropped, then backslashes become
					// quotes.
					addToMap(catMap, cat.replaceAll("\"", "").replaceAll("\\\\", "\""));	
			}

			index++;
		}
		brx.close();

		// order categories

		ValueComparatorx bvc = new ValueComparatorx(catMap);
		TreeMap<String, Integer> sorted_map = new TreeMap<String, Integer>(bvc);
		sorted_map.putAll(catMap);

		index = 0;
		
		System.out.println(catMap.keySet().size());
		
		PrintWriter pw = new PrintWriter("categoryMap.txt", "UTF-8");

		Iterator iter = sorted_map.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			// The count comes from catMap; sorted_map only decides the order.
			int val = catMap.get(key);
			// The "wikipedia" system property can replace the host pattern, and "en" fills its %s.
			// Spaces become underscores, e.g. "Living people" gives Category:Living_people.
			String nurl = String.format(System.getProperty("wikipedia", "https://%s.wikipedia.org"), "en") + "/wiki/Category:"+key.replaceAll(" ", "_");
			
			try {

				URL url = new URL(nurl);
				BufferedReader br = new BufferedReader(new InputStreamReader(
						url.openStream(), "UTF-8"));

				line = "";

				boolean hidden = false;

				while ((line = br.readLine()) != null) {
					

					// Flags the category as hidden only when "Hidden categories" is the first
					// entry of the page's wgCategories list.
					if (line.contains("\"wgCategories\":[\"Hidden categories\"")) {
						hidden = true;
						break;
					}

				}

				br.close();

				pw.println(key+"\t"+val + "\t" + hidden);

			} catch (Exception e) {
				// A failed fetch still writes a line, with EXCEPTION in place of true or false, so
				// every counted category gets exactly one line.
				e.printStackTrace();
				pw.println(key+"\t"+val + "\tEXCEPTION");
				
			}

			// Index 0 also matches, so the pause and flush happen on the first category and then
			// every 1000th. Every other 100th category prints a dot.
			if (index % 1000 == 0){
				System.out.println(index+"|");
				sleep(5000);
				pw.flush();
			} else if (index % 100 == 0){
				System.out.print(".");
			}
			
			
			index++;
		}

		pw.close();

	}

	public static void addToMap(Map<String, Integer> map, String str) throws Exception {
		if (map.containsKey(str)) {
			int val = map.get(str);
			val++;
			map.put(str, val);
			
		} else {
			map.put(str, 1);
		}

	}

	// sleep function
	public static void sleep(int amt) {
		// Busy-waits instead of calling Thread.sleep; returns only after more than amt
		// milliseconds have passed.
		long a = System.currentTimeMillis();
		long b = System.currentTimeMillis();

		while ((b - a) <= amt) {
			b = System.currentTimeMillis();

		}
		return;
	}

}
