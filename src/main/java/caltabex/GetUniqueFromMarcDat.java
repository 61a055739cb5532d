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
					
				}
			br.close();
		}
	}
	
}
