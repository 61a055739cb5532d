package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Weighted categories from categoryprimer
 *
 */
public class CatsWeighted {

	/**
	 * Parallel lists: entry a of catW is the weight of the article at entry a of catFF.
	 */
	public static ArrayList<String> catFF;
	public static ArrayList<String> catW; 

	public static void main(String[] args) throws Exception {

		catFF = new ArrayList<String>();
		catW = new  ArrayList<String>(); 
		
		File inFile = new File("/home/researcher/workspace/URLCoFi/articleCategoryPrimer.txt");
		String line = "";
		BufferedReader brx = new BufferedReader(new InputStreamReader(
				new FileInputStream(inFile), "UTF-8"));
		int index = 0;
		Map<String, Integer> catMap = new HashMap<String, Integer>();
		
		// Both lists come from the same file, columns 0 and 2, so their indices line up line for
		// line.
		catFF = getFromFile("/home/researcher/workspace/URLCoFi/articlesReferencedFromMoreThanOneLanguage.txt",0);
		catW = getFromFile("/home/researcher/workspace/URLCoFi/articlesReferencedFromMoreThanOneLanguage.txt",2);

		while ((line = brx.readLine()) != null) {
			if (line.split("\t").length > 2)
				System.out.println(line);
			String word = line.split("\t")[0];
			// Articles not in the list weigh 1. A listed article with weight 3 adds 3 to each of
			// its categories. A non-integer weight makes parseInt throw.
			int actFact = 1;
			// Linear scan; the first matching article wins.
			for (int a = 0; a< catFF.size(); a++){
				if(catFF.get(a).equals(word)){
					
					actFact = Integer.parseInt(catW.get(a));
				
					break;
				}
			}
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
					// Strips the remaining quotes first, then turns each backslash into a quote,
					// so an escaped \" ends up as a plain ". Swapping the two steps would delete
					// those quotes again.
					addToMap(catMap, cat.replaceAll("\"", "").replaceAll("\\\\", "\""),actFact);	
			}

			index++;
		}
		brx.close();
		// Written to the working directory in HashMap order, so the line order is unspecified.
		PrintWriter pw = new PrintWriter("catMapWeighted.txt", "UTF-8");

		Iterator iter = catMap.keySet().iterator();
		while (iter.hasNext()) {
			String actKey = (String) iter.next();
			int actVal = catMap.get(actKey);
			pw.println(actKey+"\t"+actVal);
		}

		pw.close();

	}

	/**
	 * Adds actFact to the category's total, starting the total at actFact.
	 */
	public static void addToMap(Map<String, Integer> map, String str, int actFact) throws Exception {
		if (map.containsKey(str)) {
			int val = map.get(str);
			val+=actFact;
			map.put(str, val);
			
		} else {
			map.put(str, actFact);
		}

	}
	
	/**
	 * Returns column ind of every line, trimmed; a line with fewer columns throws.
	 */
	public static ArrayList<String> getFromFile(String fileprimer, int ind)
			throws Exception {
		ArrayList<String> resList = new ArrayList<String>();
		File inFile = new File(fileprimer);
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(
				new FileInputStream(inFile), "UTF-8"));

		while ((line = br.readLine()) != null) {
			resList.add(line.split("\t")[ind].trim());

		}

		br.close();

		return resList;

	}

}
