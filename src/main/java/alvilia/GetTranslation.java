/*
 * Fetches the interlanguage links of Wikipedia articles for several language editions and writes
 * them as tab-separated title lists. main sets the shared actDom, starts one Runnable per language
 * code and then waits for all of them. Each run copies actDom, reads the title dump for that code,
 * requests every article page with a one-second pause, and keeps the links found between the
 * interlanguage list start and its closing marker. Each thread writes its results to domain +
 * translations2.txt. countDomains and getFromFile stand apart from this flow.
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

public class GetTranslation implements Runnable {
	
	/**
	 * Language code handed from main to the next thread started; each run copies it into a local
	 * at its start, so main must not reassign it before that copy is taken.
	 */
	public static String actDom;

	@Override
	public void run() {
		try {

			Thread thread = Thread.currentThread();
			String domain = actDom;
			System.out.print(thread.getName() + " processes " + domain + ".\n");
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
				
				// Only namespace 0 (article) rows are kept; a first column that isn't an integer
				// throws NumberFormatException, which ends the whole run through the outer catch.
				if (!(Integer.parseInt(linex.split("\t")[0])==0))
					continue;
				
				words.add(linex.split("\t")[1]);
			}
			brx.close();

			for (int a = 0; a < words.size(); a++) {

				try {
					// Spins for just over a second before every request, which limits each thread
					// to at most one request per second.
					sleep(1000);
					String query = String.format(System.getProperty("wikipedia", "https://%s.wikipedia.org"), domain) + "/wiki/" + words.get(a);
					URL url = new URL(query);

					BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));

					// read from the urlconnection via the bufferedreader

					String line = "";
					boolean noRes = false;

					StringBuffer sb = new StringBuffer();
					boolean activated = false;
					// Collects only the lines from the first interlanguage-link item up to the
					// line holding the after-portlet marker. activated is set before appending and
					// cleared after it, so both boundary lines are kept.
					while ((line = br.readLine()) != null) {
						if (line.contains("<li class=\"interlanguage-link"))
							activated = true;
						if (activated)
							sb.append(line + "\n");
						if (line.contains("<div class=\"after-portlet after-portlet-lang\">"))
							activated = false;
					}
					br.close();

					// Each piece after the split on <a href=" starts with a link target, and
					// el.split on the quote below cuts it down to that target.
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
					// A failed page still gets a row marked EXCEPTION, so the output keeps one
					// line per title, in title order.
					myRes.add(new String[] { words.get(a), "EXCEPTION" });
				}
			}

			try {
				// Written to the working directory, one line per title: the title, a tab, then the
				// braced link list.
				PrintWriter pw = new PrintWriter(domain + "translations2.txt", "UTF-8");
				for (String[] aw : myRes) {
					pw.println(aw[0] + "\t" + aw[1]);
				}

				pw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			System.out.println(thread.getName() + " finished with " + exceptions + " exceptions");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		// allocate number of cases to some threads

		actDom = "tn";
		Thread t1 = new Thread(new GetTranslation());
		t1.start();
		
		// The pause before the next assignment gives the thread just started time to copy actDom.
		sleep(1000);
		
		actDom = "ts";
		Thread t2 = new Thread(new GetTranslation());
		t2.start();
		
		sleep(1000);
		
		actDom = "tum";
		Thread t3 = new Thread(new GetTranslation());
		t3.start();
		
		sleep(1000);
		
		actDom = "tw";
		Thread t4 = new Thread(new GetTranslation());
		t4.start();
		
		sleep(1000);
		
		actDom = "xh";
		Thread t5 = new Thread(new GetTranslation());
		t5.start();

		// make waiting for all to be finished
		boolean allterminated = false;
		long start = System.currentTimeMillis();

		// Loops with no pause between checks until all five threads report TERMINATED; main
		// returns only then.
		while (!allterminated) {
			long actual = System.currentTimeMillis();
			long diff = actual - start;
			// Check every minute
			if (diff >= 60000) {
				if (t1.getState().equals(Thread.State.TERMINATED) && t2.getState().equals(Thread.State.TERMINATED)
						&& t3.getState().equals(Thread.State.TERMINATED) && t4.getState().equals(Thread.State.TERMINATED) && t5.getState().equals(Thread.State.TERMINATED)) {
					allterminated = true;

					if (!allterminated) {
						System.out.println("Some thread(s) still running.");
					}
				}
				start = actual;
			}
		}
	}
	
	/**
	 * Busy-waits instead of sleeping and returns once more than amt milliseconds have passed, so
	 * sleep(1000) takes at least 1001 ms.
	 */
	public static void sleep(int amt) {
		long a = System.currentTimeMillis();
		long b = System.currentTimeMillis();
		while (b - a <= amt) {
			b = System.currentTimeMillis();
		}
	}
	
	public static int countDomains(ArrayList<String> urls) throws Exception {
		
		
		ArrayList<String> doms = new ArrayList<String>();
		
		for(String act:urls) {
			String domain = act.split("://")[1].split("/")[0];
			if(!doms.contains(domain))
				doms.add(domain);
		}
		
		return doms.size();
	}
	
	/**
	 * Returns the second tab field of each line in file order, skipping the header and lines with
	 * fewer than two fields; unlike run, it keeps every namespace.
	 */
	public static ArrayList<String> getFromFile(String fileprimer) throws Exception {
		ArrayList<String> resList = new ArrayList<String>();
		File inFile = new File(fileprimer);
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), "UTF-8"));
		while ((line = br.readLine()) != null) {
			if(line.startsWith("page_namespace"))
				continue;
			
			if(line.split("\t").length<2)
				continue;
			
			resList.add(line.split("\t")[1]);
		}
		br.close();
		
		return resList;
		
		
	}
	
	

}
