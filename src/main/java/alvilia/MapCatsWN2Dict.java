/*
 * Tags each category name in a category map with the WordNet categories of the words it contains.
 * It first loads word and category pairs from a WordNet category listing into two parallel lists.
 * It then writes each lowercased map row to categoryMapWithWNCats.txt, adding a tab and a
 * semicolon-terminated category list to rows whose third field is false.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

public class MapCatsWN2Dict {

	public static void main(String[] args)  throws Exception {
		ArrayList<String> words = new ArrayList<String>();
		ArrayList<String> wcats = new ArrayList<String>();
		File inFile0 = new File("/home/user/Downloads/WordNet2/WordNetWordsPhrasesUSED.CAT");
		String line="";
		BufferedReader br0 = new BufferedReader(new InputStreamReader(new FileInputStream(inFile0), "UTF-8"));
		String actCat = "";
		while ((line = br0.readLine()) != null) {
		if(!(line.contains("\t")))
			continue;
		// The -1 limit keeps trailing empty fields, so a line like Name\t splits into two fields
		// and becomes the current category header; any other line with a tab is a word under that
		// header.
		String[] els = line.split("\t",-1);
		if(els.length==2) {
			actCat = line.trim();
			continue;
		}
		
		// Normalises entries to match the lowercased names: Ice_hockey (1) becomes ice hockey.
		String word = line.trim().replaceAll(" \\(1\\)", "").toLowerCase().replaceAll("_", " ");
		
		words.add(word);
		wcats.add(actCat);
		}
		br0.close();
		
		//RUN THROUGH CATMAP
		
		PrintWriter pw = new PrintWriter("categoryMapWithWNCats.txt", "UTF-8");
		
		File inFile = new File("/home/user/workspace/URLCoFi/categoryMapFULL.txt");
		line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), "UTF-8"));
		int index = 0;
		while ((line = br.readLine()) != null) {
			line = line.toLowerCase();
			// Progress marks: a dash every 100 rows, and every 1000 rows an index line with a
			// flush.
			if(index%1000==0 && !(index==0)) {
				pw.flush();
				System.out.print(index + "|\n");
			}
			else if(index%100==0 && !(index==0)) 
				System.out.print("-");
			
			String[] els = line.split("\t");
			if(els[2].equals("false")){
				String cats = "";
				for(int a=0;a<words.size();a++) {
					// Whole-word match: with the word rome, history of rome matches through the
					// trailing-word test, while romeo does not. A category is added once per
					// matching word, so it can repeat.
					if((els[0].toLowerCase().startsWith(words.get(a)+" ") || els[0].toLowerCase().endsWith(" "+words.get(a)) || els[0].toLowerCase().contains(" "+words.get(a)+" ") || els[0].equals(words.get(a))))
						cats = cats + wcats.get(a) + ";";
				}
				
			pw.println(line + "\t" + cats);
			} else
			pw.println(line);
			
			index++;
		}
		br.close();
		pw.close();
	}

}
