/*
 * Prints sentences of a target text whose count of common words is near what a reference corpus
 * shows for sentences of the same length. getList fills wl with the top 10000 entries of a
 * frequency list. getAvs reads reference documents, getDistrib records in tmap how many tokens of
 * each sentence are in wl, grouped by sentence length, and getAvs reduces each length to its mean.
 * Because wl and tmap are static, shared state, getList must run and tmap must exist before
 * getAvs.
 */
package lrec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class DetectOtherLang {

	public static int listlim;
	public static int sdlim;
	public static boolean verbose;
	public static ArrayList<String> wl;
	public static File listin;
	public static TreeMap<Integer, ArrayList<Integer>> tmap;

	public static void main(String[] args) throws Exception{
		
		//Algorithm: Write Distributions and get expected value for each sentence length. get SD to see if expectation is valid
		
		verbose=false;
		sdlim=3;
		tmap = new TreeMap<Integer, ArrayList<Integer>>();
		
		//read in frequency list
		listlim=10000;
		listin = new File("/home/user/Dokumente/URLCoFi/frequencyListIntersect/FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016/ru/ru_50k.txt");
		wl = getList(listlim); //elements in wl are tokens in top-n-list


		//get distribution and expectation for each sentence length
		File[] folder = new File("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/Incubator/text/AA").listFiles();
		Map<Integer, Double> avsPerSlength = getAvs(folder); //returns list of expected nr of list tokens per sentence length
		
		
		//use expectation to detect other langugage in new text
		File infile = new File("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/Korpus Distraktoren/NOGAI KORPUS (MAIN) .txt");
				
		String line="";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(infile),"UTF-8"));
		StringBuffer sb = new StringBuffer();
		while ((line=br.readLine())!=null){
			// Lines are joined with spaces, so a sentence may run across line breaks before
			// sentTokenize splits it.
			if (line.trim().length()>0)sb.append(line.trim()+" ");
		}
		br.close();
		
		
		String[] sents = (sentTokenize(sb.toString())).split("\n");
		for (String sent : sents){
		
			String[] toks = tokenize(sent);
			
			//count words in top-n-list
			double inlist=0.0;
			for (String tok : toks) if (wl.contains(tok)) inlist++;
			
			double expected=0.0;
			if (avsPerSlength.containsKey(toks.length)){
				expected = avsPerSlength.get(toks.length);
			}

			// Sentences of five tokens or fewer, and lengths never seen in the reference, are
			// skipped. Example: an 8-token sentence with expected 3.4 is printed when at least 3
			// of its tokens are in wl, since 3 >= 2.4.
			if (expected > 0 && toks.length > 5){
				if (inlist>=expected-1){
					boolean print=true;
					if (print)System.out.println("+++"+sent+"+++");
				}
			}
		}
		
		
	}
	
	
	
	
	public static Map<Integer, Double> getAvs(File[] folder) throws Exception{

		ArrayList<String> retalist =new ArrayList<String>();
		for (File f : folder){
			
			System.out.println("***Processing "+f.getName()); 
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f),"UTF-8"));
			StringBuffer sb = new StringBuffer();
			while ((line=br.readLine())!=null){
				// A line containing </doc> ends a document: the buffered text is split into
				// sentences and counted, and the buffer is reset; the closing line itself is not
				// added.
				if (line.contains("</doc>")){
					String content = sb.toString();
					content = sentTokenize(content);
					
					//calculate distribution
					getDistrib(content);
					
					sb = new StringBuffer();
					continue;
				}
				if (line.replaceAll("<.+?>","").trim().length()>0){
					String[] ele = line.trim().split(" ");
					if (ele.length>0){
						sb.append(line+" ");
					}
				}
			}
			br.close();
		}
		

		Map<Integer, Double> avs = new HashMap<Integer, Double>();
		Iterator iter = tmap.keySet().iterator();
		while (iter.hasNext()){
			int key = (int) iter.next();
			ArrayList<Integer> d = tmap.get(key);
			
			//avg
			double av=0.0;
			for (int act : d){
				av+=act;
			}
			av=av/d.size();
			
			//sd
			double sd=0.0;
			double sum=0.0;
			for (int act: d){
				double diff=act-av;
				diff=diff*diff;
				sum+=diff;
			}
			// Sample standard deviation: for a length seen only once this is 0/0, giving NaN,
			// which never exceeds sdlim. It is only reported in verbose mode and does not change
			// the returned means.
			sd=Math.sqrt(sum/(d.size()-1));
			
			if (sd>sdlim && verbose) System.out.println("Distribution of sentences with length "+key+" had sd > 3: "+sd);
			
			avs.put(key, av);
			if (verbose) System.out.println("L: "+key +"\t"+av);
			
		}
		
		return avs;
	}


	public static void getDistrib(String text) throws Exception{
		
		String[] sents = text.split("\n");
		for (String sent : sents){
			
			String[] toks = tokenize(sent);
			//count words in top-n-list
			int listtok=0;
			for (String tok : toks) if (wl.contains(tok)) listtok++;
			
			if (tmap.containsKey(toks.length)){
				ArrayList<Integer> former = tmap.get(toks.length);
				former.add(listtok);
				tmap.put(toks.length, former);
			}
			else{
				ArrayList<Integer> init = new ArrayList<Integer>();
				init.add(listtok);
				tmap.put(toks.length, init);
			}
			
		}	
	}
	
	/**
	 * Padding punctuation with spaces and collapsing runs of spaces lets a plain split return
	 * marks as separate tokens, e.g. "so, (no)." gives so , ( no ) . with six tokens. The
	 * lookarounds stop the dots of an ellipsis, already padded, from being split again.
	 */
	public static String[] tokenize(String in) throws Exception{
		String[] fin=null;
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
		fin = (in.replaceAll("  +"," ").trim()).split(" ");
		return fin;
	}
	
	/**
	 * Like tokenize, but the marks ... . ? ! ; : are followed by a newline, so splitting on \n
	 * gives one sentence per line, ending in its mark. A space may remain at the start of a line,
	 * which tokenize trims.
	 */
	public static String sentTokenize(String in) throws Exception{
		
		in = in.replaceAll("\\.\\.\\."," ...\n");
		in = in.replaceAll("(?<!\\.)\\.(?!\\.)"," .\n");
		in = in.replaceAll("\\?"," ?\n");
		in = in.replaceAll("!"," !\n");
		in = in.replaceAll(";"," ;\n");
		in = in.replaceAll(":"," :\n");
		in = in.replaceAll(","," , ");
		in = in.replaceAll("\\("," ( ");
		in = in.replaceAll("\\)"," ) ");
		in = in.replaceAll("\\["," [ ");
		in = in.replaceAll("\\]"," ] ");
		return (in.replaceAll("  +"," ").trim());
	}
	
	
	
	/**
	 * Takes the first space-separated field of each line, stopping after lim lines or at end of
	 * file.
	 */
	public static ArrayList<String> getList(int lim) throws Exception{
		String line="";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(listin),"UTF-8"));
		ArrayList<String> res = new ArrayList<String>();
		int ind=0;
		while ((line=br.readLine())!=null){
			ind++;
			res.add(line.split(" ")[0].trim());
			if (ind==lim) break;
		}
		br.close();
		return res;
	}
	
	
	
}
