/*
 * Prints, in file order, the first 100 categories of the full category map whose third field
 * matches the enabled flags. With hidden false and overt true, only rows marked "false" are taken.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

public class FreqCats extends ExtractIntellegibleTranslation {

	public static void main(String[] args) throws Exception {

		File inFile = new File("/home/researcher/workspace/URLCoFi/categoryMapFULL.txt");
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(
				new FileInputStream(inFile), "UTF-8"));

		int end = 100;

		int index = 0;

		ArrayList<String> top = new ArrayList<String>();

		boolean hidden = false;
		boolean overt = true;
		
		while ((line = br.readLine()) != null) {
			
			String[] els = line.split("\t");

			// A row's third field cannot be both "true" and "false", so each line adds at most one
			// entry. Rows with any other value are skipped.
			if (els[2].equals("true") &&hidden) {
				top.add(els[0]);
				index++;
			}
			if (els[2].equals("false") &&overt){

				top.add(els[0]);
				index++;
			}

			// Because index grows by at most one per line, the equality test stops at exactly 100.
			if (index == end)
				break;

		}

		br.close();

		for(String act:top){
			System.out.println(act);
		}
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
