/*
 * Builds word counts, word bigram counts and character trigram counts for each corpus listed in
 * corp. Each file is read whole, with non-blank lines joined by spaces. tokenize pads punctuation
 * so words and marks are counted apart, while trigrams are taken over the untokenized text.
 * addToMap does all counting, and each table is written as "key count" lines in the order of a
 * TreeMap built with ValueComparatorx over the same counts.
 */
package lrec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import alvilia.ValueComparatorx;

public class ToCrubadan {

	/**
	 * Each row holds a code, the corpus path and the name used in the output file names.
	 */
	public static String[][] corp = {
				{"mr","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/maori/mriwiki.txt","mriwiki"},
				{"bh","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/bahasa/bahasawikipediastart.txt","id-wikipediastart"},
				{"sm","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/samoan/smwiki.txt","smwiki"},
				{"th","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tahitian/tywiki.txt","tywiki"},
				{"hw","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/hawaiian/hawwiki.txt","hawwiki"},
				{"tg","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tongan/tnwiki.txt","tnwiki"}
				
				
			};
	
	public static void main(String[] args) throws Exception{
		for (String[] act : corp){
			Map<String, Integer> c3 = new HashMap<String, Integer>();//to here you usually add the letters
			Map<String, Integer> w2 = new HashMap<String, Integer>();//to here you usually add the word bigrams
			Map<String, Integer> w = new HashMap<String, Integer>();//to here you usually add the words

				
				File infile = new File(act[1]);
				String line="";
				StringBuffer sb = new StringBuffer();
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(act[1]),"UTF-8"));
				while ((line=br.readLine())!=null){
					if (line.trim().length()>0) sb.append(line+" ");
				}
				br.close();

				//tokenize, create bigram map.
				//this also tolerates white spaces within a line other than one
				String[] els = (tokenize(sb.toString())).split(" ");
				for (int t=0;t<els.length;t++){
					if (t<els.length-1){
						// Bigrams span line breaks and punctuation tokens, because the whole file
						// was joined into one string.
						String actBi = els[t]+" "+els[t+1];
						addToMap(w2, actBi);
					}
					addToMap(w, els[t]);
				}

				//create character trigram map
				char[] cs = sb.toString().toCharArray();
				// A text shorter than three characters yields no trigrams.
				for (int c=0;c<cs.length-2;c++){

					String dummy="";
					dummy+=cs[c];
					dummy+=cs[c+1];
					dummy+=cs[c+2];

					// Literal <, _ and > are escaped first, so they cannot be confused with the
					// markers added next: a leading space becomes <, a trailing one >, any other
					// _. Example: " ab" gives <ab, "a b" gives a_b, and three spaces give <_>.
					addToMap(c3,(dummy.replaceAll("<", "&lt;").replaceAll("_", "&lowbar;").replaceAll(">", "&gt;").replaceAll("^ ","<").replaceAll(" $",">").replaceAll(" ","_")));

				}


				//write char map
				ValueComparatorx  bvc =  new ValueComparatorx(c3);
				TreeMap<String,Integer> sorted_map = new TreeMap<String,Integer>(bvc);

				sorted_map.putAll(c3);
				PrintWriter pw = new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/ancrubadanExport/chartri_"+act[2]+".txt","UTF-8");
				Iterator iter = sorted_map.keySet().iterator();
				while (iter.hasNext()){
					String actKey = (String) iter.next();
					int actVal = c3.get(actKey);
					pw.println(actKey+" "+actVal);
				}
				pw.close();


				//write word bigram map
				bvc =  new ValueComparatorx(w2);
				sorted_map = new TreeMap<String,Integer>(bvc);

				sorted_map.putAll(w2);
				pw = new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/ancrubadanExport/wordbi_"+act[2]+".txt","UTF-8");
				iter = sorted_map.keySet().iterator();
				while (iter.hasNext()){
					String actKey = (String) iter.next();
					int actVal = w2.get(actKey);
					pw.println(actKey+" "+actVal);
				}
				pw.close();


				//write word map
				bvc =  new ValueComparatorx(w);
				sorted_map = new TreeMap<String,Integer>(bvc);

				sorted_map.putAll(w);
				pw = new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/ancrubadanExport/words_"+act[2]+".txt","UTF-8");
				iter = sorted_map.keySet().iterator();
				while (iter.hasNext()){
					String actKey = (String) iter.next();
					int actVal = w.get(actKey);
					pw.println(actKey+" "+actVal);
				}
				pw.close();



		}

	}

	/**
	 * Uses the same padding rules as DetectOtherLang.tokenize, but returns the string; the caller
	 * splits it on single spaces.
	 */
	public static String tokenize(String in) throws Exception{
		in = in.replaceAll("\\.\\.\\."," ... ");
		in = in.replaceAll("(?<!\\.)\\.(?!\\.)"," . ");
		in = in.replaceAll("\\?"," ? ");
		in = in.replaceAll("!"," ! ");
		in = in.replaceAll(";"," ; ");
		in = in.replaceAll(":"," : ");
		in = in.replaceAll(","," , ");
		in = in.replaceAll("\\("," ( ");
		in = in.replaceAll("\\)"," ) ");
		in = in.replaceAll("\\["," [ ");
		in = in.replaceAll("\\]"," ] ");		
		return (in.replaceAll("  +"," ").trim());
	}

	/**
	 * Reverses tokenize's padding by dropping the space before closing marks and after opening
	 * brackets, e.g. "a , b ( c ) ." becomes "a, b (c).".
	 */
	public static String detokenize(String in) throws Exception{
		in = in.replaceAll(" \\.\\.\\.","...");
		in = in.replaceAll(" \\.",".");
		in = in.replaceAll(" \\?","?");
		in = in.replaceAll(" !","!");
		in = in.replaceAll(" ;",";");
		in = in.replaceAll(" :",":");
		in = in.replaceAll(" ,",",");
		in = in.replaceAll("\\( ","(");
		in = in.replaceAll(" \\)",")");
		in = in.replaceAll("\\[ ","[");
		in = in.replaceAll(" \\]","]");		
		return (in.replaceAll("  +"," ").trim());
	}

	/**
	 * Inserts 1 for a new key, or raises the existing count by one.
	 */
	public static void addToMap(Map<String,Integer> map, String str) throws Exception{
		if (map.containsKey(str)){
			int val = map.get(str);
			val++;
			map.put(str,val);
		}
		else{
			map.put(str, 1);
		}

	}


}
