/*
 * Picks one language's word list as the base and loads it and every other list as distinct
 * lowercased lines. For each other language it counts how many base words also appear in that
 * list, and prints the count and that count as a percentage of the base list size. The base
 * language and the verbose switch are fixed strings in main. A base language missing from the
 * table aborts with an exception before any list is read.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ListIntersection {

	
	
	public static void main(String[] args) throws Exception {
		
		String actLang = "basque";
		String verboseP = "verbose";
		
		
		String[][] files = {	
							{"basque",      "/home/user/Dokumente/URLCoFi/frequencyListIntersect/bsq.txt"},
							{"catalan",     "/home/user/Dokumente/URLCoFi/frequencyListIntersect/cat.txt"},
							{"german",      "/home/user/Dokumente/URLCoFi/frequencyListIntersect/de.txt"},
							{"english",     "/home/user/Dokumente/URLCoFi/frequencyListIntersect/en.txt"},
							{"spanish",     "/home/user/Dokumente/URLCoFi/frequencyListIntersect/es.txt"},
							{"french",      "/home/user/Dokumente/URLCoFi/frequencyListIntersect/fr.txt"},
							{"irish",       "/home/user/Dokumente/URLCoFi/frequencyListIntersect/ie6500.txt"},
							{"italian",     "/home/user/Dokumente/URLCoFi/frequencyListIntersect/it1000.txt"},
							{"maori",       "/home/user/Dokumente/URLCoFi/frequencyListIntersect/maori1000.txt"},
							{"turkish",     "/home/user/Dokumente/URLCoFi/frequencyListIntersect/tur.txt"}};
		boolean found = false;
		String actBaseFile = "";
		// Stays 1000, past the ten table rows, only when no row matches, and that case throws
		// before the comparison loop uses it.
		int omitIndex = 1000;
		
		// The loop never breaks, so if a language name appeared twice the last matching row would
		// win.
		for (int i=0; i<files.length;i++)
			{
				if (files[i][0].equals(actLang)) 
					{
						actBaseFile = files[i][1];
						omitIndex = i;
						found= true;
					}
			}
		
		if (!found)
			{
				System.out.println("Sorry, no frequency list found for " + actLang+" ...aborting");
				throw new Exception();
			}
		
		boolean verbose = false;
		if (verboseP.equals("verbose")) verbose = true;
		
		
		
		ArrayList<String> baselist = getFromFile(actBaseFile);
		
		
		
		for (int i=0;i<files.length;i++)
			{
				if (i!=omitIndex)
					{
				System.out.print("******\nOverlap with "+files[i][0].toUpperCase()+"\n");
				ArrayList<String> complist = getFromFile(files[i][1]);
				int matches = 0;
				// Every base word is compared with every comparison word. getFromFile drops
				// duplicates, so each base word matches at most once and matches never exceeds
				// baselist.size().
				for (int j=0;j<baselist.size();j++)
					{
						for (int k=0;k<complist.size();k++)
							{
								if (baselist.get(j).equals(complist.get(k)))
									{
										matches++;
										if (verbose) System.out.println(baselist.get(j)+"\t# present in both langs.");
									}
							}
					}
				
				// The cast avoids integer division: 250 matches over 1000 base words gives 25.0.
				// An empty base list gives NaN.
				double perc = (matches/(double)baselist.size())*100;
				System.out.println(matches+" matches, which equals an overlap of "+perc+"% *#*#*#*");
					}
			}
	}

	
	// reads distinct trimmed, lower-cased lines
	public static ArrayList<String> getFromFile (String fileprimer) throws Exception
		{
			ArrayList<String> resList = new ArrayList<String>();
			
			File inFile = new File(fileprimer);
			String line  = "";
			BufferedReader br = new BufferedReader (new InputStreamReader (new FileInputStream(inFile),"UTF-8"));
			while ((line = br.readLine()) != null)
				{
					// The trimmed, lowercased form is both checked and stored, so "Casa " and
					// "casa" count once, and blank lines collapse into a single empty entry.
					if (!resList.contains(line.trim().toLowerCase())) resList.add(line.trim().toLowerCase());
				}
			br.close();
				
			
			return resList;
		}
}
