/*
 * Writes a capped training file for each subfolder of six language folders, read as
 * base/subfolder/document/file. Tags are stripped and empty lines skipped. Each kept line goes to
 * forLangId/<base name>/<subfolder>/training.txt until the running count passes that base's limit
 * in basedat. The remaining files of that subfolder are then skipped, and the counts restart at
 * zero for the next subfolder.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class ReduceForLangId2 {

	//writes reduced data
	public static void main(String[] args) throws Exception{
		String[] bases = new String[]{
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/basque",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/ingush",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/irish",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/Kinyarwanda",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/maori",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/okinawan"		
		};
		
		
		
		//token and character limits per language
		String[][] basedat = new String[][]{
				{"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/basque/EU","32677445","221506576"},
				{"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/ingush/INH","38195","223068"},
				{"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/irish/GA","4583461","22870991"},
				{"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/Kinyarwanda/RW","90591","541904"},
				{"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/maori/MI","302851","1217411"},
				{"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/okinawan/OKI","104","9313"}		
		};
		
		int index=0;
		
		boolean uchinaa = false;
		
		for (String act : bases){
			System.out.println("Processing "+act);
			//per lang
			if (act.endsWith("okinawan")) uchinaa=true;
			File[] folder = new File(act).listFiles();
			for (File f : folder){
				System.out.println("**Processing "+f.getName());
				// The target directories must already exist, since PrintWriter does not create
				// them.
				PrintWriter pw = new PrintWriter("forLangId/"+act.split("/")[act.split("/").length-1]+"/"+f.getName()+"/training.txt","UTF-8");
				int tok=0;
				int chars=0;
				boolean flow=true;
				//per doc
				File[] docs = f.listFiles();
				for (File doc : docs){
					
					File[] files = doc.listFiles();
					for (File f2:files){
						if (f2.isDirectory()) System.out.println("WARNING! DIRECTORY at document level.");
						String line = "";
						BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f2),"UTF-8"));
						while ((line=br.readLine())!=null){
							line = line.replaceAll("<.+?>","").trim();
							if (line.length()==0) continue;
							String[] els = line.split(" ");
							char[] cs = line.replaceAll(" ","").toCharArray();
							tok+=els.length;
							chars+=cs.length;
							if (flow&&uchinaa) pw.println(line.replaceAll(" ",""));
							if (flow&&!uchinaa) pw.println(line);
							// The line that crosses the limit has already been written: at 38190
							// Ingush tokens, a 10-token line is kept and the count reaches 38200.
							if ((!uchinaa&&tok>Integer.parseInt(basedat[index][1]))||(uchinaa&&chars>Integer.parseInt(basedat[index][2]))){
								flow=false;
								break;
							}
						}
						br.close();
						pw.flush();
						if (!flow) break;
					}
					if (!flow) break;
				}
				pw.close();
				System.gc();
			}
			index++;
		}
		
	}
	
	
	
}
