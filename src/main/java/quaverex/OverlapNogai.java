/*
 * Compares the vocabularies of the six corpora listed in `corp`. `getList` counts token
 * frequencies in one corpus, orders the tokens with a `ValueComparatorx` built over those counts,
 * and keeps at most the first 10000. `main` counts matching token pairs for each pair of corpora
 * and prints a tab-separated symmetric matrix labelled with the corpus codes.
 */
package quaverex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import alvilia.ValueComparatorx;

public class OverlapNogai{

public static void main(String[] args) throws Exception{  

	ArrayList<ArrayList<String>> places = new ArrayList<ArrayList<String>>();

	// The order of `places` must follow the row order of `corp`, because index a in the matrix is
	// labelled with `corp[a][0]`.
	ArrayList<String> nog = getList(corp[0][1]); places.add(nog);
	ArrayList<String> kum = getList(corp[1][1]); places.add(kum);
	ArrayList<String> kaz = getList(corp[2][1]); places.add(kaz);
	ArrayList<String> krc = getList(corp[3][1]); places.add(krc);
	ArrayList<String> bas = getList(corp[4][1]); places.add(bas);
	ArrayList<String> rus = getList(corp[5][1]); places.add(rus);

	// <overlaps>
	int csize = corp.length;
	int[][] mat = new int[csize][csize];
	for ( int a = 0; a < csize; a++ ){
		for ( int b = 0; b < csize; b++ ){
			// Diagonal cells are not computed and are set to 10000. Only cells with a < b are
			// counted, then mirrored into [b][a].
			if ( a == b ){ mat[a][b] = 10000; }
			else if ( a < b ){
				ArrayList<String> al = places.get(a);
				ArrayList<String> bl = places.get(b);
				int sum = 0;
				for ( String p : al ){
					for ( String p2 : bl ){
						// Every equal pair is counted, so a token that appears twice in one list
						// adds 2 for each match in the other.
						if ( p.equals(p2) ){ sum++; }
					}
				}
				mat[a][b] = sum;
				mat[b][a] = mat[a][b];
			}
		}
	}

	// <print out>
	for ( int a = 0; a < csize; a++ ){
		System.out.print(corp[a][0] + "\t");
	}
	System.out.print("\n");
	for ( int a = 0; a < csize; a++ ){
		System.out.print(corp[a][0] + "\t");
		for ( int b = 0; b < csize; b++ ){
			System.out.print(mat[a][b] + "\t");
		}
		System.out.print("\n");
	}
	// </print out>

	// </overlaps>
}

public static ArrayList<String> getList(String fileprimer) throws Exception{
	Map<String, Integer> fmap = new HashMap<String, Integer>();
	File inFile = new File(fileprimer);
	String line = "";
	BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile),"UTF-8"));
	while ((line=br.readLine())!=null){
		// Blank lines are skipped, but a line made only of punctuation becomes an empty string
		// after `tokenize`, and that empty token is counted.
		if ( line.trim().length() > 0 ){
			String[] els = tokenize(line);
			for ( String el : els ){
				addToMap(fmap, el.trim());
			}
		}
	}
	br.close();
	// Prints the number of distinct tokens in this corpus.
	System.out.println(fmap.size());
	ValueComparatorx bvc = new ValueComparatorx(fmap);
	// The iteration order, and which keys the TreeMap treats as duplicates, both come from
	// `ValueComparatorx`.
	TreeMap sorted_map = new TreeMap(bvc);
	sorted_map.putAll(fmap);
	int lim = 10000;
	ArrayList<String> resList = new ArrayList<String>();
	int ind = 0;
	Iterator iter = sorted_map.keySet().iterator();
	while ( iter.hasNext() ){
		String actKey = (String) iter.next();
		int actVal = fmap.get(actKey);
		resList.add(actKey);
		ind++;
		// Stops after `lim` keys; a corpus with fewer distinct keys returns them all.
		if ( ind == lim ){ break; }
	}
	return resList;
}

/**
 * Counts occurrences: the first sighting stores 1 and each later one adds 1.
 */
public static void addToMap(Map<String, Integer> map, String key) throws Exception{
	if ( map.containsKey(key) ){
		int val = map.get(key);
		val++;
		map.put(key, val);
	} else {
		map.put(key, 1);
	}
}

public static String[] tokenize(String in) throws Exception{
	// Each listed punctuation mark becomes a space, runs of spaces collapse to one, and the result
	// is trimmed and split on single spaces, so "Hi, you (two)." gives "Hi", "you" and "two". Tabs
	// and other whitespace are not split on.
	return in.replaceAll("\\.\\.\\."," ").replaceAll("\\."," ").replaceAll("\\?"," ").replaceAll("!"," ").replaceAll(";"," ").replaceAll(":"," ").replaceAll(","," ").replaceAll("\\("," ").replaceAll("\\)"," ").replaceAll("\\["," ").replaceAll("\\]"," ").replaceAll("  +"," ").trim().split(" ");
}

/**
 * Each row is {label, corpus file}; the label heads the matrix rows and columns.
 */
public static String[][] corp = {
		{"nog", "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/NOGAI KORPUS (MAIN) .txt"}
		,{"kum", "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Kumyk Korpus Noise Free.txt"}
		,{"kaz", "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Kazakh Korpus  kkwiki-20190901.txt"}
		,{"krc", "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Karachai Korpus  krcwiki-20190901.txt"}
		,{"bas", "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Bashikir Korpus bawiki-20190901.txt"}
		,{"rus", "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/rucorp.txt"}
};

}
