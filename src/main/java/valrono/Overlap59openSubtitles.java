/*
 * Loads the "_50k" word list from each language subfolder of a fixed directory, stripping the
 * frequency count from each line. It then fills a symmetric 59 by 59 matrix with the number of
 * words each pair of lists shares. The matrix prints as a tab-separated table headed by the folder
 * names. lnames and flists grow in step, so index i in both refers to the same language, and the
 * matrix loops need at least 59 lists loaded.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Overlap59openSubtitles {

	
	
	public static void main(String[] args) throws Exception {

			File[] folder = new File ("/home/user/Dokumente/URLCoFi/frequencyListIntersect/FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016").listFiles();
			ArrayList<String> lnames = new ArrayList<String>();
			ArrayList<ArrayList<String>> flists = new ArrayList<ArrayList<String>>();
			for (File f : folder)
				{
					try
					{
						// listFiles returns null for an entry that is not a directory. Iterating
						// it then throws, and the catch below reports and skips that entry.
						File[] lang = f.listFiles();
						for (File f2 : lang)
							{
								
								ArrayList<String> flist = new ArrayList<String>();
								boolean processed = false;
								// Only names containing "_50k" and no "~" are read. A folder
								// holding two such files adds its name and a list twice.
								if (f2.getName().contains("_50k") && (!f2.getName().contains("~")))
									{
										flist = getList(f2);
										processed = true;
									}
								
								
								if (processed)
									{
										lnames.add(f.getName());
										flists.add(flist);
									}
							}
					}
					catch (Exception ex)
					{
						System.out.println("Error with "+f.getName());
					}
					
					
					
					
				}
			int[][] mat = new int[59][59];
			for (int i=0;i<59;i++)
				{
					for (int j=0;j<59;j++)
						{
							mat[i][j] = 0;
						}
				}
			for (int i=0;i<59;i++)
				{
					for (int j=0;j<59;j++)
						{
							// Only pairs with i < j are computed and then mirrored, so each pair
							// is compared once and the diagonal stays 0.
							if (i < j)
								{
									ArrayList<String> lang1 = flists.get(i);
									ArrayList<String> lang2 = flists.get(j);
									
									int overlap = getOverlap(lang1, lang2);
									mat[i][j] = overlap;
									mat[j][i] = overlap;
								}
						}
				}
			for (int i=0;i<59;i++)
				{
					System.out.print(lnames.get(i)+"\t");
				}
			System.out.print("\n");
			for (int i=0;i<59;i++)
				{
					System.out.print(lnames.get(i)+"\t");
					for (int j=0;j<59;j++)
						{
							System.out.print(mat[i][j]+"\t");
						}
					System.out.print("\n");

				}
			
			
			
		}


	
	
	
	// reads the word list, dropping the trailing frequency count of each line
	public static ArrayList<String> getList (File f) throws Exception
		{
			
			ArrayList<String> resList = new ArrayList<String>();
			
			String line = "";
			BufferedReader br = new BufferedReader (new InputStreamReader ( new FileInputStream(f),"UTF-8"));
			while ((line = br.readLine()) != null)
				{
					// Removes one space plus trailing digits, so "hello 1234" becomes "hello".
					// File order and duplicates are kept.
					resList.add(line.replaceAll(" [0-9]+$", "").trim());
				}
			
			br.close();
			return resList;
		}
	
	public static int getOverlap (ArrayList<String> l1, ArrayList<String> l2) throws Exception
		{
			int sum = 0;
			for (int i=0;i<l1.size();i++)
				{
					
					// Each entry of l1 found anywhere in l2 adds one, so duplicates in l1 count
					// separately and the result can differ with argument order.
					if (l2.contains(l1.get(i))) 
						{
							sum++;
						}
				}
			
			return sum;
		}
	
	
	
	
	
	
}
