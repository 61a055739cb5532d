/*
 * Walks the weighted category counts file in its stored order and prints the first 100 categories
 * that pass the hidden/overt flags. Each category's hidden flag comes from getTF, which searches
 * the raw lines of the full category map loaded once by getFromFile.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class FreqCatsWeighted extends  ExtractIntellegibleTranslation {

	public static void main(String[] args)  throws Exception{

		// Lines are kept unsplit, so each getTF call splits them again in a linear scan per
		// weighted line.
		ArrayList<String> mylist = getFromFile("/home/researcher/workspace/URLCoFi/categoryMapFULL.txt");
		
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(
				new FileInputStream("/home/researcher/workspace/URLCoFi/catMapWeighted.txt"), "UTF-8"));

		int end = 100;

		int index = 0;

		ArrayList<String> top = new ArrayList<String>();

		boolean hidden = false;
		boolean overt = true;
		
		while ((line = br.readLine()) != null) {
			
			String[] els = line.split("\t");

			// Categories absent from the full map get false and are treated as overt.
			boolean el = getTF(mylist,els[0]);
			
			if (el &&hidden) {
				top.add(els[0]);
				index++;
			}
			if (el==false &&overt){

				top.add(els[0]);
				index++;
			}

			// el is a single boolean, so at most one entry is added per line and the count stops
			// at exactly 100.
			if (index == end)
				break;

		}

		br.close();

		for(String act:top){
			System.out.println(act);
		}
	}
	
	/**
	 * Uses the first line whose first field equals cat. Boolean.parseBoolean returns true only for
	 * "true" in any letter case, so "false", "EXCEPTION" or a missing category all give false.
	 */
	public static boolean getTF(ArrayList<String> l,String cat) throws Exception{
		
		for (String act: l){
			String[] els = act.split("\t");
			if (els[0].equals(cat)){
				return Boolean.parseBoolean(els[2]);
			}
		}
		return false;
	}
	
	/**
	 * Returns every line whole, in file order, with tabs intact.
	 */
	public static ArrayList<String> getFromFile(String fileprimer)
			throws Exception {
		ArrayList<String> resList = new ArrayList<String>();
		File inFile = new File(fileprimer);
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(
				new FileInputStream(inFile), "UTF-8"));

		while ((line = br.readLine()) != null) {
			resList.add(line);

		}

		br.close();

		return resList;

	}
	
	public static void addToMap(Map<String, Integer> map, String str)
			throws Exception {
		if (map.containsKey(str)) {
			int val = map.get(str);
			val++;
			map.put(str, val);
		} else {
			map.put(str, 1);
		}

	}

}
