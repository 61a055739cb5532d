/*
 * Finds what sets two languages apart, from a character alphabet and a tab-separated frequency
 * list per language. It first writes the characters found in only one alphabet, then the terms in
 * the top `limit` entries of one list but not the other, then the letter combinations of length 2
 * to 5 found in only one language. Each result goes to its own UTF-8 file, one item per line.
 * `alphconf` filters terms by alphabet, `getLc` builds letter combinations, and `getToks`,
 * `getVals` and `getAlph` read the input files.
 */
package quaverex;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetTermsLettersNLettercombos{

/**
 * `limit` caps how many leading entries of each token list are scanned, both here and in `getLc`,
 * so it must be set before `getLc` is called.
 */
public static int limit, limnum;

public static void main(String[] args) throws Exception{

	// <open alphabets and search for exclusives>
	limit = 5000;
	limnum = 100;
	char[] alphA = getAlph("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/alphLangA.txt");
	char[] alphB = getAlph("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/alphLangB.txt");
	PrintWriter palet = new PrintWriter("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/langAchars.txt", "UTF-8");
	PrintWriter pblet = new PrintWriter("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/langBchars.txt", "UTF-8");
	// Comparison here is exact and case-sensitive; each character of A that is absent from B is
	// written twice, once as read and once upper-cased, so a lower-case 'q' gives the lines "q"
	// and "Q".
	for ( int a = 0; a < alphA.length; a++ ){
		boolean in = false;
		for ( int b = 0; b < alphB.length; b++ ){
			if ( alphA[a] == alphB[b] ){
				in = true;
				break;
			}
		}
		if ( ! in ){
			palet.println(alphA[a]);
			palet.println(Character.toUpperCase(alphA[a]));
		}
	}
	palet.close(); 
	for ( int a = 0; a < alphB.length; a++ ){
		boolean in = false;
		for ( int b = 0; b < alphA.length; b++ ){
			if ( alphB[a] == alphA[b] ){
				in = true;
				break;
			}
		}
		if ( ! in ){
			pblet.println(alphB[a]);
			pblet.println(Character.toUpperCase(alphB[a]));
		}
	}
	pblet.close(); 
	// </open alphabets and search for exclusives>

	// <open token lists>
	ArrayList<String> langat = getToks("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/FrequencyListLangA-Maori.txt");
	// Tokens and values are read in two separate passes over the same file and are paired only by
	// index, which is why the sizes are compared next.
	ArrayList<Double> langav = getVals("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/FrequencyListLangA-Maori.txt");
	if ( langat.size() != langav.size() ){ System.out.println("Warning:_size of tokens and vals for lang A differs."); }
	ArrayList<String> langbt = getToks("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/FrequencyListLangB-Tahiti.txt");
	ArrayList<Double> langbv = getVals("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/FrequencyListLangB-Tahiti.txt");
	if ( langbt.size() != langbv.size() ){ System.out.println("Warning:_size of tokens and vals for lang B differs."); }
	// </open token lists>

	// <check individual overlap>
	Map<String, Double> maxtoks = new HashMap<String, Double>();
	ArrayList<String> exclusives_a = new ArrayList<String>();
	ArrayList<String> exclusives_b = new ArrayList<String>();
	System.out.println("Processing terms... exclusive a");
	// Only terms whose characters all belong to alphabet A count, and they are matched only
	// against B-terms whose characters all belong to alphabet B; a term missing from B's filtered
	// top `limit` entries counts as exclusive.
	for ( int a = 0; a < limit && a < langat.size(); a++ ){
		if ( a % 100 == 0 ){ System.out.print("."); }
		if ( a % 1000 == 0 ){ System.out.print(a + "\n"); }
		String actat = langat.get(a);
		double actav = langav.get(a);
		if ( ! alphconf(actat, "a", alphA, alphB) ){ continue; }
		boolean both = false; 
		for ( int b = 0; b < limit && b < langbt.size(); b++ ){
			String actbt = langbt.get(b);
			double actbv = langbv.get(b);
			if ( ! alphconf(actbt, "b", alphA, alphB) ){ continue; }

			if ( actat.equals(actbt) ){
				both = true;
				// The frequency difference is A's value minus B's, so 0.5 and 0.2 give 0.3; a
				// repeated match overwrites the earlier entry.
				double diff = actav-actbv;
				maxtoks.put(actat, diff);
			}
		}
		if ( ! both ){
			// `contains` on the list keeps each term once, at the cost of a linear scan per
			// insert.
			if ( ! exclusives_a.contains(actat) ){
				exclusives_a.add(actat);
			}
		}
	}
	System.out.println("Processing terms... exclusive b");
	for ( int b = 0; b < limit && b < langbt.size(); b++ ){
		String actbt = langbt.get(b);
		if ( b % 100 == 0 ){ System.out.print("."); }
		if ( b % 1000 == 0 ){ System.out.print(b + "\n"); }
		if ( ! alphconf(actbt, "b", alphA, alphB) ){ continue; }
		boolean both = false; 
		for ( int a = 0; a < limit && a < langat.size(); a++ ){
			String actat = langat.get(a);
			if ( ! alphconf(actat, "a", alphA, alphB) ){ continue; }

			if ( actat.equals(actbt) ){
				both = true;
			}
		}
		if ( ! both ){
			if ( ! exclusives_b.contains(actbt) ){
				exclusives_b.add(actbt);
			}
		}
	}
	PrintWriter pat = new PrintWriter("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/langAterms.txt", "UTF-8");
	PrintWriter pbt = new PrintWriter("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/langBterms.txt", "UTF-8");
	for ( String exa : exclusives_a ){
		pat.println(exa);
	}
	for ( String exb : exclusives_b ){
		pbt.println(exb);
	}
	pat.close(); 
	pbt.close(); 
	// </check individual overlap>

	// <getexlc and overlaps>
	PrintWriter palc = new PrintWriter("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/langALetterCombinations.txt", "UTF-8");
	PrintWriter pblc = new PrintWriter("/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/langBLetterCombinations.txt", "UTF-8");
	ArrayList<String> exclusiveslc_a = new ArrayList<String>();
	ArrayList<String> exclusiveslc_b = new ArrayList<String>();
	// n runs from 2 to 5; combinations of different lengths can never be equal, so comparing lists
	// of the same n is enough. The full token lists are used here, without the alphabet filter.
	for ( int n = 2; n < 6; n++ ){
		ArrayList<String> lca = getLc(n, langat);
		ArrayList<String> lcb = getLc(n, langbt);
		for ( String x : lca ){
			boolean in = false;
			for ( String y : lcb ){
				if ( x.equals(y) ){ in = true; break; }
			}
			if ( ! in ){
				if ( ! exclusiveslc_a.contains(x) ){
					exclusiveslc_a.add(x);
				}
			}
		}
		for ( String x : lcb ){
			boolean in = false;
			for ( String y : lca ){
				if ( x.equals(y) ){ in = true; break; }
			}
			if ( ! in ){
				if ( ! exclusiveslc_b.contains(x) ){
					exclusiveslc_b.add(x);
				}
			}
		}
	}
	for ( String exa : exclusiveslc_a ){
		palc.println(exa);
	}
	for ( String exb : exclusiveslc_b ){
		pblc.println(exb);
	}
	palc.close(); 
	pblc.close(); 
	// </getexlc and overlaps>

}

/**
 * Collects every distinct substring of length n from the first `limit` tokens, in first-seen
 * order; "kia" with n = 2 gives "ki" and "ia". A token shorter than n makes the bound
 * `cs.length-n+1` zero or negative, so it adds nothing.
 */
public static ArrayList<String> getLc(int n, ArrayList<String> toks) throws Exception{
	ArrayList<String> res = new ArrayList<String>();
	for ( int a = 0; a < limit && a < toks.size(); a++ ){
		String act = toks.get(a);
		char[] cs = act.toCharArray();
		for ( int b = 0; b < cs.length-n+1; b++ ){
			String dummy = "";
			for ( int k = 0; k < n; k++ ){
				dummy += cs[b+k];
			}
			if ( ! res.contains(dummy) ){
				res.add(dummy);
			}
		}
	}
	return res;
}

/**
 * Returns true only if every character of `in` matches some character of the chosen alphabet,
 * ignoring case; an empty string returns true. Any `type` other than "a" selects alphabet B.
 */
public static boolean alphconf(String in, String type, char[] alphA, char[] alphB) throws Exception{
	char[] cs = in.toCharArray();
	for ( char c : cs ){
		// every character must occur (case-insensitively) in the alphabet of the given type
		boolean locin = false;
		char[] compal = alphB;
		if ( type.equals("a") ){ compal = alphA; }
		for ( char cc : compal ){
			if ( Character.toLowerCase(c) == Character.toLowerCase(cc) ){ locin = true; }
		}
		if ( ! locin ){ return false; }
	}
	return true;
}

/**
 * Keeps the text before the first tab on each line, or the whole line if it has no tab.
 */
public static ArrayList<String> getToks(String filep) throws Exception{
	ArrayList<String> res = new ArrayList<String>();
	String line = "";
	BufferedReader br = new BufferedReader( new InputStreamReader(new FileInputStream(filep), "UTF-8") );
	while ( ( line = br.readLine() ) != null ){
		String[] els = line.split("\t");
		res.add(els[0]);
	}
	br.close();
	return res;
}

/**
 * Parses the second tab-separated column of each line as a double; a line without a tab throws
 * ArrayIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
 */
public static ArrayList<Double> getVals(String filep) throws Exception{
	ArrayList<Double> res = new ArrayList<Double>();
	String line = "";
	BufferedReader br = new BufferedReader( new InputStreamReader(new FileInputStream(filep), "UTF-8") );
	while ( ( line = br.readLine() ) != null ){
		String[] els = line.split("\t");
		res.add(Double.parseDouble(els[1]));
	}
	br.close();
	return res;
}

/**
 * Takes only the first character of each line, keeping duplicates; an empty line makes `charAt(0)`
 * throw.
 */
public static char[] getAlph(String in) throws Exception{
	ArrayList<Character> ca = new ArrayList<Character>();
	String line = "";
	BufferedReader br = new BufferedReader( new InputStreamReader(new FileInputStream(in), "UTF-8") );
	while ( ( line = br.readLine() ) != null ){
		ca.add(line.charAt(0));
	}
	br.close();
	char[] resa = new char[ca.size()];
	for ( int d = 0; d < ca.size(); d++ ){
		resa[d] = ca.get(d);
	}
	return resa;
}

}
