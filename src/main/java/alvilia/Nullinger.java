/*
 * Ranks mapped category labels found in per-language annotation files. setLabMap fills the
 * parallel lists label and mapped from a tab-separated annotation file. main then reads each file
 * in a directory, splits the fourth field of every row on commas, translates each known label
 * through mapped, and counts it per file and overall. It prints the top five per file and the top
 * twenty overall, in the order given by a ValueComparatorx over the counts.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Nullinger extends ExtractIntellegibleTranslation {

	/**
	 * Parallel lists: mapped.get(i) is the mapped name for label.get(i). setLabMap adds to both
	 * under the same test, so their indexes stay aligned.
	 */
	public static ArrayList<String> label;
	public static ArrayList<String> mapped;
	
	public static void main(String[] args) throws Exception {
		File in = new File("/home/user/workspace/URLCoFi/marcCatAnno.txt");
		// Both lists must exist before setLabMap runs, since it appends to them.
		label = new ArrayList<String>();
		mapped = new ArrayList<String>();
		setLabMap(in);
		Map<String, Integer> allCatsNullinger = new HashMap<String, Integer>();
		for(File act:new File("/home/user/Dokumente/URLCoFi/UNPaper/NullLanguages10%+").listFiles()) {
			System.out.println("Processing " + act.getName());
			Map<String, Integer> actCats = new HashMap<String, Integer>();
			String line="";
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(act), "UTF-8"));
			while ((line = br.readLine()) != null) {
				// The -1 limit keeps empty trailing fields, so a row with an empty fourth field
				// still passes the length check.
				String[] els = line.split("\t",-1);
				if(els.length<4)
					continue;
				String catprim = els[3];
				
				// excep[a] pairs with excepsub[a]; each substitution is done before the comma
				// split below.
				for(int a=0;a<excep.length;a++) {
					String tes = excep[a];
					if(catprim.contains(tes))
						catprim = catprim.replace(tes, excepsub[a]);
				}
				
				
				String[] cats = catprim.split(",");
				for(int b=0;b<cats.length;b++) {
					String cat = cats[b].trim();
					// Only labels present in label are counted. Labels are stored trimmed, so
					// getIndex finds this same entry and its not-found value never arises here.
					if(label.contains(cat.trim())) {
						int catind = getIndex(cat);
						addToMap(actCats, mapped.get(catind));
						addToMap(allCatsNullinger, mapped.get(catind));
						}
				}
			}
			
			br.close();
			
			ValueComparatorx bvc = new ValueComparatorx(actCats);
			TreeMap sorted_map = new TreeMap<String, Integer>(bvc);
			sorted_map.putAll(actCats);
			
			Iterator iter = sorted_map.keySet().iterator();
			int ind = 0;
			while (iter.hasNext()) {
				String actKey = (String) iter.next();
				int actVal = actCats.get(actKey);
				// Stops after five entries; a file with fewer counted labels prints all of them.
				if(ind>=5)
					break;
				System.out.println((ind+1) + ". " + actKey + " " + actVal);
				ind++;
			}
		}
		
		System.out.println("****************************");
		
		
		ValueComparatorx bvc = new ValueComparatorx(allCatsNullinger);
		TreeMap sorted_map = new TreeMap<String, Integer>(bvc);
		sorted_map.putAll(allCatsNullinger);

		Iterator iter = sorted_map.keySet().iterator();
		int ind = 0;
		while (iter.hasNext()) {
			String actKey = (String) iter.next();
			int actVal = allCatsNullinger.get(actKey);
			if(ind>=20)
				break;
			System.out.println((ind+1) + ". " + actKey + " " + actVal);
			ind++;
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
	
	/**
	 * Returns the first position whose trimmed label equals the trimmed cat, or 1000000 when none
	 * does.
	 */
	public static int getIndex(String cat) throws Exception {
		for(int a=0;a<label.size();a++) {
			if(label.get(a).trim().equals(cat.trim()))
				return a;
		}
		return 1000000;
	}
	
	/**
	 * Reads trimmed lines that contain a tab as label, tab, mapped name; rows whose second field
	 * contains n/a are skipped entirely.
	 */
	public static void setLabMap(File in) throws Exception {
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(in), "UTF-8"));
		while ((line = br.readLine()) != null) {
			line = line.trim();
			if(!(line.contains("\t")))
				continue;
			String[] els = line.split("\t");
			if(!(els[1].trim().contains("n/a")))
				label.add(els[0].trim());
			if(!(els[1].trim().contains("n/a")))
				mapped.add(els[1].trim());
		}
		br.close();
	}
	
	// Category texts containing commas, with comma-free substitutes so that splitting on "," keeps them whole
	public static String[] excep = {"Thema Bauen, evtl. 'Bauen'","Thiumpu, Hauptstadt von Bhutan","Rinpung Dzong, Kloster in Bhutan","Thema:Homosexualität, Rechte von Homosexuellen","Thema:Volksgruppe, identisch zu ks.wikipedia.org/wiki/\u06a9\u0654\u0634\u0650\u06cc\u0631\u06cc\u0633_\u067e\u0646\u0688\u062a","Uetersen, Stadt in Deutschland","Buch oder Geschichte. Übersetzter Titel: (Anansem, heaven and death)"};
	public static String[] excepsub = {"Thema Bauen - evtl. 'Bauen'","Thiumpu - Hauptstadt von Bhutan","Rinpung Dzong - Kloster in Bhutan","Thema:Homosexualität - Rechte von Homosexuellen","Thema:Volksgruppe - identisch zu ks.wikipedia.org/wiki/\u06a9\u0654\u0634\u0650\u06cc\u0631\u06cc\u0633_\u067e\u0646\u0688\u062a","Uetersen - Stadt in Deutschland","Buch oder Geschichte. Übersetzter Titel: (Anansem - heaven and death)"};


}
