/*
 * Collects, across all languages in langs, each English article reached by a cross-language link,
 * along with the languages linking to it. It then fetches each such article from English Wikipedia
 * and records its category line. Titles and translation lists are read as in
 * ExtractIntellegibleTranslation, using the inherited langs. The second phase writes
 * "title<TAB>line containing wgCategories" to articleCategoryPrimer2.txt. The base address comes
 * from the "wikipedia" system property, a format string whose %s receives "en".
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GetCats  extends ExtractIntellegibleTranslation {

	
	public static void main(String[] args) throws Exception {
		
		PrintWriter pw = new PrintWriter("resultsCats2.txt", "UTF-8");

		Arrays.sort(langs);
		
		// Keys are English titles with the "en-" prefix removed; values are the distinct language
		// codes linking to them.
		Map<String,ArrayList<String>> map = new HashMap<String,ArrayList<String>>();
		
		
		for (String lang : langs) {
			
			String dummy = "/home/researcher/Dokumente/URLCoFi/UNPaper/dataextraction/All Titles/"+lang
					+ "wiki-20190201-all-titles";
			ArrayList<String> words = new ArrayList<String>();
			File inFile = new File(dummy);
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(inFile), "UTF-8"));

			while ((line = br.readLine()) != null) {
				if (!line.startsWith("page_namespace") && line.split("\t").length >= 2){
					if (Integer.parseInt(line.split("\t")[0]) == 0)
						words.add(line.split("\t")[1]);
				}
			}
			br.close();
			
			Map<String, String> tmap = getMapFromFile("finished/"+lang+"translations.txt");
			 
			ArrayList<String> already = new ArrayList<String>();


			for (String word : words) {

				if (already.contains(word)) {
					
					continue;
				}

				if (tmap.keySet().contains(word)) {

					String ts = tmap.get(word);

					if (ts.equals("{}")|| ts.equals("EXCEPTION")) {
						
						
						already.add(word);
						continue;
					}


					String[] tr = ts.substring(1, ts.length() - 1).split("#\\+#");

					for (String actT : tr) {

						if (actT.startsWith("en-")) {
							
							// Drops the three-character "en-" prefix, so "en-Cat" becomes "Cat".
							String transl = actT.substring(3);
							
							addToMap(map, transl, lang);
							

						}



					}

					already.add(word);

				} 

				already.add(word);

			}
			
		}
		

		
		
		System.out.println(map.keySet().size());
		
		int sum = 0;
		int mto = 0;
		
		PrintWriter artcat = new PrintWriter("articleCategoryPrimer2.txt", "UTF-8");
		
		ArrayList<Integer> sizes = new ArrayList<Integer>();
		
		Iterator iter = map.keySet().iterator();
		while(iter.hasNext()) {
			String art = (String) iter.next();
			// This local list shadows the inherited static langs inside the loop.
			ArrayList<String> langs = map.get(art);
			sum += langs.size();
			// sum totals the links across all titles, while mto and sizes cover only titles
			// reached from more than one language.
			if(langs.size()>1){
				sizes.add(langs.size());
				mto++;
			}
			try {
				
				String query = String.format(System.getProperty("wikipedia", "https://%s.wikipedia.org"), "en") + "/wiki/"+art;
				
				System.out.println(query);
				
				URL url = new URL(query);
				BufferedReader br = new BufferedReader(new InputStreamReader(
						url.openStream(),"UTF-8"));

				String line = "";

				StringBuffer sb = new StringBuffer();
				
				boolean noRes = true;
				
				sb = new StringBuffer();
				
				// Keeps only the first line mentioning "wgCategories" and stops reading there. If
				// no line matches, noRes stays true and nothing is written.
				while ((line = br.readLine()) != null) {
					
					if(line.contains("\"wgCategories\"")){
						sb.append(line);
						noRes = false;
						break;
					}
			
				}
				

				if(noRes){
					System.out.println("**Warning: no result for: "+art);
				} else {	
					artcat.println(art+"\t"+sb.toString());			
				}
				
				br.close();
				
				
			} catch (Exception e) {
				// A failed fetch, including an HTTP error raised by openStream, prints the stack
				// trace and writes no line for that title.
				e.printStackTrace();
			}	
				
	}
		
		double perc = (double)sum/map.keySet().size();
		
		artcat.close();
		pw.close();
		

	}

	/**
	 * The first tab field is the key and the second is the value; a later duplicate key overwrites
	 * the earlier one.
	 */
	public static Map<String, String> getMapFromFile(String fileprimer)
			throws Exception {
		Map<String, String> resMap = new HashMap<String, String>();
		File inFile = new File(fileprimer);

		String line = "";

		BufferedReader br = new BufferedReader(new InputStreamReader(
				new FileInputStream(inFile), "UTF-8"));

		while ((line = br.readLine()) != null) {

			String key = line.split("\t")[0];
			String val = line.split("\t")[1];
			resMap.put(key, val);

		}

		br.close();

		return resMap;

	}
	
	/**
	 * Adds lang only if absent, so each list holds distinct codes in first-seen order. The list is
	 * changed in place, and the put stores the same list again.
	 */
	public static void addToMap(Map<String, ArrayList<String>> map, String art, String lang)
			throws Exception {
		if (map.containsKey(art)) {
			ArrayList<String> langs = map.get(art);
			
			if(!langs.contains(lang))
				langs.add(lang);
			
			map.put(art, langs);
		} else {
			ArrayList<String> list =  new ArrayList<String>();
			list.add(lang);
			map.put(art, list);
		}

	}
	// sleep function
		public static void sleep(int amt) {
			// Busy-waits until more than amt milliseconds have passed, keeping a CPU core spinning
			// rather than yielding.
			long a = System.currentTimeMillis();
			long b = System.currentTimeMillis();

			while ((b - a) <= amt) {
				b = System.currentTimeMillis();

			}
			return;
		}



}
