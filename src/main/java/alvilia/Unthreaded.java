/*
 * Collects the interlanguage links of every article and category page of one Wikipedia edition,
 * chosen by the fixed code in domain, in a single thread. It reads the title dump for that code
 * and requests each page with a one-second pause. It keeps the links between the interlanguage
 * list start and its closing marker, and writes one title and its braced link list per line to
 * domain + translations3.txt.
 */
package alvilia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

public class Unthreaded {

	public static void main(String[] args) throws Exception {
		String domain = "chr";
		int exceptions = 0;
		ArrayList<String[]> myRes = new ArrayList<String[]>();

		String dummy = "/home/user/Dokumente/URLCoFi/UNPaper/dataextraction/All Titles/"+domain+"wiki-20190201-all-titles";
		ArrayList<String> words = new ArrayList<String>();
		File inFile = new File(dummy);
		String linex = "";
		BufferedReader brx = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), "UTF-8"));
		while ((linex = brx.readLine()) != null) {
			if (linex.startsWith("page_namespace"))
				continue;
			if (linex.split("\t").length < 2)
				continue;
			
			// Keeps namespaces 0 and 14 (articles and categories); a non-integer first column
			// throws and ends main, since this parse is outside any catch.
			if (!(Integer.parseInt(linex.split("\t")[0])==0 || Integer.parseInt(linex.split("\t")[0])==14))
				continue;
			
			words.add(linex.split("\t")[1]);
		}
		brx.close();

		for (int a = 0; a < words.size(); a++) {

			try {
				sleep(1000);
				String query = String.format(System.getProperty("wikipedia", "https://%s.wikipedia.org"), domain) + "/wiki/" + words.get(a);
				System.out.println(query);
				URL url = new URL(query);

				BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));

				// read from the urlconnection via the bufferedreader

				String line = "";
				boolean noRes = false;

				StringBuffer sb = new StringBuffer();
				boolean activated = false;
				// Both boundary lines are kept: activated is set before appending and cleared
				// after it.
				while ((line = br.readLine()) != null) {
					if (line.contains("<li class=\"interlanguage-link"))
						activated = true;
					if (activated)
						sb.append(line + "\n");
					if (line.contains("<div class=\"after-portlet after-portlet-lang\">"))
						activated = false;
				}
				br.close();

				String[] els = sb.toString().split("<a href=\"");
				String res = "{";

				for (String el : els) {
					String decel = URLDecoder.decode(el.split("\"")[0]);
					if (decel.contains(".wikipedia.org/wiki/")) {
						res = res + decel.split("\\.")[0].replaceAll("https://", "") + "-"
								+ decel.split("/")[decel.split("/").length - 1] + "#+#";
					}
				}
				res = res + "}";
				myRes.add(new String[] { words.get(a), res });
			} catch (Exception e) {
				e.printStackTrace();
				exceptions++;
				// The error row carries the exception message directly after EXCEPTION, keeping
				// one row per title.
				myRes.add(new String[] { words.get(a), "EXCEPTION"+e.getMessage() });
			}
		}
		
		try {
			PrintWriter pw = new PrintWriter(domain + "translations3.txt", "UTF-8");
			for (String[] aw : myRes) {
				pw.println(aw[0] + "\t" + aw[1]);
			}

			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.out.println(" finished with " + exceptions + " exceptions");


	}
	
	/**
	 * Busy-waits and returns once more than amt milliseconds have elapsed.
	 */
	public static void sleep(int amt) {
		long a = System.currentTimeMillis();
		long b = System.currentTimeMillis();
		while (b - a <= amt) {
			b = System.currentTimeMillis();
		}
	}

}
