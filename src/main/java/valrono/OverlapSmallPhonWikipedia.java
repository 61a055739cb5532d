/*
 * Builds a word list for each of five languages from folders of extracted Wikipedia text, ordered
 * by a TreeMap over the word counts. It then counts shared words for every language pair. Words
 * found in the English, Portuguese, Spanish or French lists are excluded, as are tokens that are
 * only digits or carry certain symbols. Static fields carry state from main into getOverlap: the
 * four reference lists must be loaded and pw opened before any overlap is counted. Each counted
 * word is also written to pw, and the counts print as a symmetric tab-separated matrix.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class OverlapSmallPhonWikipedia {

	
	public static String[][] langs = new String[][]{
																				{"guarani",	 "/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/overlapExperiment/gnwiki/text/AA"},
																				{"yoruba", 	"/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/overlapExperiment/yowiki/text/AA"},
																				{"hawaiian", "/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/overlapExperiment/hawwiki/text/AA"},
																				{"maori", "/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/overlapExperiment/miwiki/text/AA"},
																				{"basque", "/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/overlapExperiment/euwiki/text/AA"}
																				};

	/**
	 * Holds one word list per langs row, in the same order, so wls.get(i) belongs to langs[i].
	 */
	public static ArrayList<ArrayList<String>> wls;
	public static PrintWriter pw;
	public static ArrayList<String> en,pt,sp,fr;
	public static void main(String[] args) throws Exception {
		
		pw = new PrintWriter("/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/overlapLangsWithSmallInventory.txt","UTF-8");
		
		// Caps each language's list at the first 50000 keys of the sorted map.
		int limit = 50000;
		
		wls = new ArrayList<ArrayList<String>>();
		
		en = getList (new File ("/home/user/Dokumente/URLCoFi/frequencyListIntersect/FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016/en/en_50k.txt"));
		pt = getList(new File ("/home/user/Dokumente/URLCoFi/frequencyListIntersect/FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016/pt/pt_50k.txt"));
		sp = getList(new File ("/home/user/Dokumente/URLCoFi/frequencyListIntersect/FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016/es/es_50k.txt"));
		fr = getList(new File ("/home/user/Dokumente/URLCoFi/frequencyListIntersect/FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016/fr/fr_50k.txt"));
		
		for (int i=0;i<langs.length;i++)
			{
				System.out.println("collecting freqlist for "+langs[i][0]);
				
				String infile = langs[i][1];
				File[] folder = new File (infile).listFiles();
				
				StringBuffer sb = new StringBuffer();
				Map<String,Integer> wfreqs = new HashMap<String,Integer>(); 
				// Counts lines rather than files, because forDF is rebuilt for every line. A word
				// occurring three times in one line adds 3 to wfreqs but 1 to docfreqs.
				Map<String,Integer> docfreqs = new HashMap<String,Integer>(); 
				
				for (File actF : folder)
					{
						String line = "";
						BufferedReader br = new BufferedReader ( new InputStreamReader (new FileInputStream(actF),"UTF-8"));
						while ((line = br.readLine()) != null)
							{
								// strip markup tags
								line = line.replaceAll("<.+?>", "");
								// Padding separates punctuation from words, so "word," splits into
								// "word" and ",", and the lone comma is then dropped by the
								// punctuation check.
								line = pseudotokenize(line).toLowerCase();
								if (line.trim().length() == 0) continue;
								String[] tokens = line.split(" ");
								
								ArrayList<String> forDF = new ArrayList<String>();
								for (String act : tokens)
									{
										if (act.trim().length()==0) continue;
										
										// tokens containing any punctuation are skipped
										boolean hasPunc = false;
										for (char ch : act.toCharArray())
											{
												String dummy = "";
												dummy += ch;
												
												// Each character is tested as a one-character string
												// against the POSIX punctuation class and the
												// Unicode punctuation category. Any hit drops the
												// whole token, so "l'eau" is skipped. Hyphens were
												// already deleted by pseudotokenize, so "e-mail"
												// survives as "email".
												if (Pattern.matches("\\p{Punct}", dummy) || Pattern.matches("\\p{IsPunctuation}", dummy))
													{
														hasPunc = true;
														break;
													}
											}
										if (hasPunc) continue;
										
										
										addToMap(wfreqs, act);
										if (!forDF.contains(act)) 
											{
												addToMap(docfreqs, act);
												forDF.add(act);
											}
									}
								
							}
						
						
						br.close();
					}
				ValueComparatorov bvc =  new ValueComparatorov(wfreqs);
		        TreeMap sorted_map = new TreeMap(bvc);
		        sorted_map.putAll(wfreqs);
				 
		        ArrayList<String> actFl = new ArrayList<String>();
		        Iterator iter=sorted_map.keySet().iterator();
				int interruptor = 0;
				while (iter.hasNext())
					{
						String actKey=(String) iter.next();
						int freq=wfreqs.get(actKey);
						int docfreq=docfreqs.get(actKey);
						// The check comes before the add, so at most limit keys are taken. A
						// language with fewer distinct words keeps all of them.
						if (interruptor == limit) break;
						actFl.add(actKey);
						
						interruptor++;
					}
				wls.add(actFl);
				
				System.out.println(langs[i][0]+" word list has "+actFl.size());
				
			}
		
		
		int[][] mat = new int[langs.length][langs.length];
		for (int i=0;i<langs.length;i++)
			{
				for (int j=0;j<langs.length;j++)
					{
						mat[i][j] = 0;
					}
			}
		for (int i=0;i<langs.length;i++)
			{
				for (int j=0;j<langs.length;j++)
					{
						// As in the word matrix above, only i < j pairs are counted and mirrored,
						// and the diagonal stays 0.
						if (i < j)
							{
								ArrayList<String> lang1 = wls.get(i);
								ArrayList<String> lang2 = wls.get(j);
								
								int overlap = getOverlap(lang1, lang2, langs[i][0],langs[j][0]);
								mat[i][j] = overlap;
								mat[j][i] = overlap;
							}
					}
			}
		for (int i=0;i<langs.length;i++)
			{
				System.out.print(langs[i][0]+"\t");
			}
		System.out.print("\n");
		for (int i=0;i<langs.length;i++)
			{
				System.out.print(langs[i][0]+"\t");
				for (int j=0;j<langs.length;j++)
					{
						System.out.print(mat[i][j]+"\t");
					}
				System.out.print("\n");

			}
		
		
		pw.close();
		
		
	}

	public static void addToMap (Map<String,Integer> map, String str) throws Exception
		{
			// The first occurrence stores 1 and each later call adds one.
			if (map.containsKey(str))
				{
					int val = map.get(str);
					val ++;
					map.put(str, val);
				}
			else
				{
					map.put(str, 1);
				}
		}
	
	// pads punctuation with spaces, collapses whitespace and removes hyphens
	public static String pseudotokenize(String in) throws Exception
	{
		// "Hi, (there)" becomes "Hi , ( there )": each mark is padded, leading and trailing spaces
		// are removed, and runs of spaces collapse. The closing "”" is replaced by spaces rather
		// than kept. Hyphens are deleted last, so "a - b" becomes "a  b" and yields an empty
		// token, which the caller skips.
		String res = in.replaceAll("\\.", " . ").replaceAll("\\?", " ? ").replaceAll("!"," ! ").replaceAll(";"," ; ").replaceAll(","," , ").replaceAll("\\(", " ( ").replaceAll("\\)", " ) ").replaceAll("\\[", " [ ").replaceAll("\\]", " ] ").replaceAll("\\{"," { ").replaceAll("\\}"," } ")
				.replaceAll("„"," „ ").replaceAll("“"," “ ").replaceAll("\"", " \" ").replaceAll("»"," » ").replaceAll("«", " « ").replaceAll("「"," 「 ").replaceAll("」"," 」 ").replaceAll("『"," 『 ").replaceAll("』", " 』 ")
				.replaceAll("“", " “ ").replaceAll("”","  ").replaceAll("<", " < ").replaceAll(">", " > ").replaceAll("\\\\", " \\ ").replaceAll("/", " / ").replaceAll("\\$", " \\$ ").replaceAll("€", " € ")
				.replaceAll("¥", " ¥ ").replaceAll("^ +", "").replaceAll(" +$", "").replaceAll("  +", " ").replaceAll("  +", " ").replaceAll("  +", " ").replaceAll("-","").trim();
		return res;
	}
	
	
	// counts shared words that are not in the English, Portuguese, Spanish or French lists
	public static int getOverlap (ArrayList<String> l1, ArrayList<String> l2, String lang1, String lang2) throws Exception
		{
			int sum = 0;
			for (int i=0;i<l1.size();i++)
				{
					
					if (l2.contains(l1.get(i))) 
						{
							// A shared word counts only if it is absent from all four reference
							// lists, keeps some character once digits are removed, and has no "&",
							// "%", "$" or "§". So "2016" is dropped while "x2" is kept. Each check
							// scans a full list of up to 50000 entries.
							if ((!en.contains(l1.get(i)))
									&& (!pt.contains(l1.get(i)))
									&& (!sp.contains(l1.get(i)))
									&& (!fr.contains(l1.get(i)))
									&& l1.get(i).replaceAll("[0-9]+", "").trim().length()!= 0
									&& !l1.get(i).contains("&")
									&& !l1.get(i).contains("%")
									&& !l1.get(i).contains("$")
									&& !l1.get(i).contains("§")
									)
								{
									sum++;
									// Writes a tab-separated line with the two language names
									// followed by the shared word.
									pw.println(lang1+" "+lang2+"\t"+l1.get(i));
								}
						}
				}
			
			return sum;
		}

	// reads the word list, dropping the trailing frequency count of each line
	public static ArrayList<String> getList (File f) throws Exception
		{
			
			ArrayList<String> resList = new ArrayList<String>();
			
			String line = "";
			BufferedReader br = new BufferedReader (new InputStreamReader ( new FileInputStream(f),"UTF-8"));
			while ((line = br.readLine()) != null)
				{
					// Removes one space plus trailing digits, so "hello 1234" becomes "hello", and
					// keeps file order and duplicates.
					resList.add(line.replaceAll(" [0-9]+$", "").trim());
				}
			
			br.close();
			return resList;
		}
	
	
}
