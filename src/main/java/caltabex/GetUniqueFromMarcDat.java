/*
 * For each file in the folder, prints the first column of its first row with four or more tab
 * fields, the count of such rows, and how many of them have a blank or a non-blank fourth field.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class GetUniqueFromMarcDat {
	
	public static void main(String[] args) throws Exception {
		
		File[] folder=new File("/home/user/Dokumente/URLCoFi/UNPaper/NullLanguages10%+").listFiles();
		
		for (File act:folder){
			System.out.println("Processing "+act.getName());
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(act),"UTF-8"));
			int numOfArts=0;
			int empty=0;
			int done=0;
			String lgs="";
			boolean set=false;
				while ((line = br.readLine()) != null) {
					// The -1 limit keeps trailing empty fields, so a row ending in a tab still has
					// four fields and counts as empty.
					String[] els=line.split("\t",-1);
					if (els.length<4) continue;
					numOfArts++;
					if (!set){
						lgs=els[0];
						set=true;
					}
					if (els[3].trim().length()==0) empty++;
					else done++;
				}
			br.close();
			System.out.println(lgs+"\t"+numOfArts+"\t"+empty+"\t"+done);
		}
	}
	
}
