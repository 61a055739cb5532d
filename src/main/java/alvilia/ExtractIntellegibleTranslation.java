/*
 * Measures, for each language code in langs, how many namespace-0 titles of that language's title
 * dump have cross-language links. Each title is looked up in a per-language translations file
 * loaded by getMapFromFile. The code tallies titles without links, English and German link
 * entries, and link entries per target language. It writes one report block per language to
 * resultsTranslationsLangs.txt and prints the English ratios as an R vector. Subclasses in the
 * package reuse langs, getMapFromFile and addToMap.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ExtractIntellegibleTranslation {

	public static String[] langs = { "ady", "chy", "ff", "iu", "pih", "sg",
			"xh", "tn", "ak", "cr", "fj", "ks", "pnt", "sm", "ts", "bm",
			"din", "got", "ltg", "rmy", "ss", "tum",
			"chr", "dz", "ik", "ny", "rn", "st", "tw", "ch",
			"ee", "inh", "om", "sat", "ti", "ve" };

	public static void main(String[] args) throws Exception {

		PrintWriter pw = new PrintWriter("resultsTranslationsLangs.txt", "UTF-8");

		// Sorts the shared static array in place, so reports come out in alphabetical code order
		// and any later reader sees it sorted.
		Arrays.sort(langs);
		
		ArrayList<Double> nomirrRatio =  new ArrayList<Double>(); 
		ArrayList<Integer> sizes =  new ArrayList<Integer>(); 
		// One English ratio per language, in langs order, printed after all languages are
		// processed.
		ArrayList<Double> enPS =  new ArrayList<Double>(); 
		
		
		for (String lang : langs) {
			
			String dummy = "/home/researcher/Dokumente/URLCoFi/UNPaper/dataextraction/All Titles/"+lang
					+ "wiki-20190201-all-titles";
			ArrayList<String> words = new ArrayList<String>();
			File inFile = new File(dummy);
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(inFile), "UTF-8"));

			while ((line = br.readLine()) != null) {
				// Skips the header row and rows with fewer than two tab fields, then keeps only
				// titles whose namespace field parses to 0.
				if (!line.startsWith("page_namespace") && line.split("\t").length >= 2){
					if (Integer.parseInt(line.split("\t")[0]) == 0)
						words.add(line.split("\t")[1]);
				}
			}
			br.close();

			Map<String, String> tmap = getMapFromFile("finished/"+lang+"translations.txt");

			int any = 0;
			int en = 0;
			int de = 0;
			int nonf = 0;
			int noT = 0;
			int notcrawled = 0;
			int doubles = 0;
			 
			// A list, so contains is a linear scan. Each title is processed once, and each later
			// repeat adds to doubles.
			ArrayList<String> already = new ArrayList<String>();

			Map<String, Integer> lw = new HashMap<String, Integer>();


			for (String word : words) {
				if (already.contains(word)) {
					doubles++;
					continue;
				}

				if (tmap.keySet().contains(word)) {

					String ts = tmap.get(word);

					// These values count as having no links: they raise noT and never reach any.
					if (ts.equals("{}")|| ts.equals("EXCEPTION")) {
						
						noT++;
						already.add(word);
						continue;
					}

					any++;

					// Strips the outer braces and splits on "#+#", so "{en-Cat#+#de-Katze}" yields
					// "en-Cat" and "de-Katze".
					String[] tr = ts.substring(1, ts.length() - 1).split("#\\+#");

					for (String actT : tr) {
						boolean e = false;
						boolean d = false;

						if (actT.startsWith("en-")) {
							en++;
							e = true;

						}

						if (actT.startsWith("de-")) {
							d = true;
							de++;
						}

						// Codes that contain a hyphen are matched whole first; any other entry
						// uses the text before its first "-", e.g. "fr-Chat" gives "fr".
						String actLang = "";
						if (actT.startsWith("zh-min-nan"))
							actLang = "zh-min-nan";
						else if (actT.startsWith("zh-yue"))
							actLang = "zh-yue";
						else if (actT.startsWith("be-tarask"))
							actLang = "be-tarask";
						else if (actT.startsWith("bat-smg"))
							actLang = "bat-smg";
						else if (actT.startsWith("map-bms"))
							actLang = "map-bms";
						else if (actT.startsWith("roa-tara"))
							actLang = "roa-tara";
						else if (actT.startsWith("zh-classical"))
							actLang = "zh-classical";
						else if (actT.startsWith("nds-nl"))
							actLang = "nds-nl";
						else if (actT.startsWith("fiu-vro"))
							actLang = "fiu-vro";
						else if (actT.startsWith("cbk-zam"))
							actLang = "cbk-zam";
						else if (actT.startsWith("roa-rup"))
							actLang = "roa-rup";
						else if (actT.startsWith("be-x-old"))
							actLang = "be-x-old";
						else
							actLang = actT.split("-")[0];

						
						
						addToMap(lw, actLang);

						// nonf counts link entries, not titles, that are neither English nor
						// German.
						if (!e && !d)
							nonf++;

					}

				} else {
					// Titles missing from the translations file are printed and counted as not
					// crawled.
					System.out.println(word);
					notcrawled++;
				}

				already.add(word);

			}
			
			pw.println("*********"+lang+"************");
			System.out.println("*********"+lang+"************");
			pw.println(words.size() + " words in ns 0");
			sizes.add(words.size());
			pw.println(tmap.keySet().size()-doubles+" words processed.");
			// Titles without any usable link entry, whether missing or empty, over all titles: 200
			// titles with 150 linked give 0.25. With no titles this is NaN.
			double excl = (double)(words.size()-any)/words.size();
			nomirrRatio.add(excl);
			pw.println(words.size()-any + " words had no mirror wikipedia, that is "+excl);
			// Counts English entries per linked title, e.g. 120 of 150 gives 0.8. If no title is
			// linked, 0.0/0 gives NaN.
			double enp = (double)en/any;
			enPS.add(enp);
			pw.println("*" + en + " words had English translations, that is "+enp);
			System.out.println("*" + en + " words had English translations, that is "+enp);
			pw.println("*" + de + " words had German translations");
			
			// Order comes from ValueComparatorx; counts are read back from lw.
			ValueComparatorx bvc = new ValueComparatorx(lw);
			TreeMap<String, Integer> sorted_map = new TreeMap<String, Integer>(bvc);
			sorted_map.putAll(lw);
			
			Iterator iter = sorted_map.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				int val = lw.get(key);
				pw.println("     "+key + " : " + val);
			}

			
		}
		pw.close();
		
		System.out.print("s<-c(");
		for(double size:enPS)
			System.out.print(size+",");
		}

	/**
	 * The first tab field is the key and the second is the value. A later line with the same key
	 * overwrites the earlier one.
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
	
	public static void addToMap(Map<String, Integer> map, String str) throws Exception {
		if (map.containsKey(str)) {
			int val = map.get(str);
			val++;
			map.put(str, val);
			
		} else {
			map.put(str, 1);
		}

	}
	
}
