/*
 * Checks the quaverex classifiers and evaluation tools. The classifier tests share term, character
 * and letter-combination lists for two languages, A and B, written once to the working folder.
 * They also share small texts with evidence for A, for B, for both or for neither. classify
 * removes earlier log files, runs a classifier and appends the log it leaves, so a test can
 * compare both screen output and log. The other tests write term lists and corpora at fixed paths
 * and check the counts derived from them.
 */
package quaverex;

import static harness.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import harness.Harness.Main;

class QuaverexToolsTest {

	static final String L = "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/";
	static final String MAORI = "/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/";
	/**
	 * Messages as the tools are expected to print them, spelling included.
	 */
	static final String LANG_A = "The system thinks with a probablitiy of 1 that the text is: Lang A.\n";
	static final String LANG_B = "The system thinks with a probablitiy of 1 that the text is: Lang B.\n";
	static final String TIE = "Sorry, the system can't decide...\n";

	@BeforeAll
	static void lists() throws Exception {
		write("langAterms.txt", "whare", "kia ora");
		write("langBterms.txt", "fare");
		write("langAchars.txt", "ā");
		write("langBchars.txt", "ʻ");
		write("langALetterCombinations.txt", "wh");
		write("langBLetterCombinations.txt", "fa");
		// textA holds A evidence of all three kinds (whare and kia ora, ā, wh) and textB the same
		// for B (fare, ʻ, fa); tie.txt holds one term of each, and none.txt holds no evidence.
		write("textA.txt", "He whare tō kia ora ā.");
		write("textB.txt", "Te fare ʻoe.");
		write("tie.txt", "whare fare");
		write("none.txt", "Te reo");
	}

	static File[] logs() {
		// Log files are those in the working folder whose names begin with the prefix.
		return new File(".").listFiles((dir, name) -> name.startsWith("QuaveRexClassifierLOG"));
	}

	// runs a classifier with no log file beforehand; returns what it printed, then the log it left, if any
	static String classify(Main tool) throws Exception {
		for (File f : logs())
			f.delete();
		String out = run(tool);
		for (File f : logs())
			out += "LOG " + f.getName().replaceFirst("QuaveRexClassifierLOG\\d\\d-\\d\\d-\\d\\d-", "") + "\n" + read(f.getPath());
		return out;
	}

	@Test
	void classifierWeighsTermsCharactersAndLetterCombinations() throws Exception {
		assertEquals(LANG_A, classify(() -> QuaverexClassifier.main(new String[] { "textA.txt" })));
		// The arguments are the text file, optionally three weights, and -l last to write a log.
		String logged = classify(() -> QuaverexClassifier.main(new String[] { "textB.txt", "-l" }));
		assertTrue(logged.startsWith(LANG_B + "LOG textB.txt\n****named entities and blacklist terms****\nLang B:\tfare\n"), logged);
		// With no weights given, the log shows 0.25, 0.4 and 0.35, which sum to 1.
		assertTrue(logged.endsWith("****DECISION****\n***************\nNE-Lang B 1\nNE-Lang A 0\nACC-Lang B 1\nACC-Lang A 0\n"
				+ "LET-Lang B 1\nLET-Lang A 0\n\n********\nweight p(ne=b) 0.25\t1.0\nweight p(acc=b) 0.4\t1.0\n"
				+ "weight p(let=b) 0.35\t1.0\n\n" + LANG_B), logged);
		// Weights 1, 0, 0 keep only term evidence, and tie.txt has one term per language there.
		assertEquals(TIE, classify(() -> QuaverexClassifier.main(new String[] { "tie.txt", "1", "0", "0" })));
		assertEquals(TIE, classify(() -> QuaverexClassifier.main(new String[] { "none.txt" })));
		String weighted = classify(() -> QuaverexClassifier.main(new String[] { "textA.txt", "0.5", "0.25", "0.25", "-l" }));
		assertTrue(weighted.startsWith(LANG_A + "LOG textA.txt\n") && weighted.contains("Lang A:\tkia ora\n"), weighted);
		// An unknown last flag is ignored with a warning, and weights of 1 + 0.5 + 0 = 1.5 also
		// draw a warning, but the text is still classified.
		assertEquals("**Can't understand last argument: -x. (Should be \"-l\") ... Ignoring...\n\n"
				+ "**Warning: your weights do not sum to 1: 1.5\n" + LANG_A,
				classify(() -> QuaverexClassifier.main(new String[] { "textA.txt", "1", "0.5", "0", "-x" })));
		// Two weights instead of three are expected to end in an exception.
		assertThrows(Exception.class, () -> run(() -> QuaverexClassifier.main(new String[] { "textA.txt", "1", "0" })));
	}

	@Test
	void simpleCountsEvidenceUnweighted() throws Exception {
		// QuaverexSimple takes no weights: the file comes first, then -l as the second argument.
		assertEquals("Classification START; no logging.\n" + LANG_B, classify(() -> QuaverexSimple.main(new String[] { "textB.txt" })));
		String logged = classify(() -> QuaverexSimple.main(new String[] { "tie.txt", "-l" }));
		// The tie is logged as 0.5 for each side before the undecided message.
		assertTrue(logged.startsWith(TIE + "LOG tie.txt\n") && logged.endsWith("0.5 =alli\n" + TIE), logged);
		assertEquals("**Can't understand second argument: -x. (Should be \"-l\") ... Ignoring...\n\n" + LANG_A,
				classify(() -> QuaverexSimple.main(new String[] { "textA.txt", "-x" })));
		// A third argument is expected to end in an exception.
		assertThrows(Exception.class, () -> run(() -> QuaverexSimple.main(new String[] { "textA.txt", "a", "b" })));
		assertTrue(run(() -> QuaverexSimple.main(new String[] { "--help" })).startsWith("Call jar:"));
	}

	@Test
	void getTermsWritesTheSixLists() throws Exception {
		String dir = "/home/user/Dokumente/URLCoFi/blackfeatclassifier/forAutoTrain/";
		// The letters only in A's alphabet are h, r and w, and only in B's f and o; each is
		// expected with its upper case.
		write(dir + "alphLangA.txt", "a", "e", "h", "k", "r", "w");
		write(dir + "alphLangB.txt", "a", "e", "f", "k", "o");
		// 4997 filler rows make each frequency list 5000 rows long.
		String filler = "\n#\t0.0001".repeat(4997);
		write(dir + "FrequencyListLangA-Maori.txt", "whare\t0.5\nkake\t0.3\nfa\t0.1" + filler);
		write(dir + "FrequencyListLangB-Tahiti.txt", "fako\t0.4\nkake\t0.2\nwhe\t0.1" + filler);
		GetTermsLettersNLettercombos.main(new String[0]);
		assertEquals("h\nH\nr\nR\nw\nW\n", read(dir + "langAchars.txt"));
		assertEquals("f\nF\no\nO\n", read(dir + "langBchars.txt"));
		// kake is in both lists and is expected in neither term file.
		assertEquals("whare\n", read(dir + "langAterms.txt"));
		assertEquals("fako\n", read(dir + "langBterms.txt"));
		// Combinations run from two letters up to the whole word, shortest first; wh, which also
		// starts B's whe, is not among them.
		assertEquals("ha\nar\nre\nwha\nhar\nare\nwhar\nhare\nwhare\n", read(dir + "langALetterCombinations.txt"));
		assertEquals("ko\nhe\nfak\nako\nwhe\nfako\n", read(dir + "langBLetterCombinations.txt"));
	}

	@Test
	void collResVoteCollectsVotesPerFile() throws Exception {
		String p = "[researcher@pc quaverex]$ java -jar q.jar /data/LREC_0";
		// Each "mr - x" line opens a language pair; each prompt line names a test file, and the
		// line after it holds the verdict.
		write(MAORI + "Results/predictQuaverexTERMS.txt", "mr - bh", p + "0.txt", "The system thinks ... is: Lang A.", p + "1.txt",
				"The system thinks ... is: Lang B.", "mr - sm", p + "0.txt", "The system thinks ... is: Lang B.");
		String out = run(() -> CollResVote.main(new String[0]));
		// Lang A votes for the pair's first language and Lang B for the second: LREC_00 gets mr
		// from mr-bh and sm from mr-sm, and LREC_01 gets bh.
		assertTrue(out.contains("LREC_00: mr sm \n") && out.contains("LREC_01: bh \n"), out);
	}

	// writes each term list: its path below dir, then its terms, separated by spaces
	static void termLists(String dir, String... lists) throws Exception {
		for (String list : lists) {
			// The first word is the path below dir and the rest are terms, one per line:
			// "ru/langAterms.txt Terekli Moskva" writes two lines.
			String[] els = list.split(" ");
			write(dir + els[0], Arrays.copyOfRange(els, 1, els.length));
		}
	}

	@Test
	void evalPlaceCountsHitsPerCorpus() throws Exception {
		termLists(L + "DATA/quaverex/nog-", "ru/langAterms.txt Terekli Moskva", "kum/langBterms.txt Mahachkala Moskva",
				"krc/langBterms.txt Karachay", "kaz/langBterms.txt Almaty", "bak/langBterms.txt Ufa");
		for (String[] c : EvalPlace.corp)
			write(c[1], "x");
		write(EvalPlace.corp[0][1], "Terekli Moskva");
		write(EvalPlace.corp[1][1], "Moskva Ufa");
		write(L + "rucorp.txt", "Moskva Moskva Ufa");
		String out = run(() -> EvalPlace.main(new String[0]));
		// Moskva is in both the nog and the kum lists, so it is the shared place of that pair.
		assertTrue(out.startsWith("*******nog & kum\nMoskva\n*******nog & krc\n"), out);
		assertTrue(out.contains("########nog########\nnog hits: Terekli\nnog hits: Moskva\nkum hits: Moskva\n"
				+ "########kum########\nnog hits: Moskva\nkum hits: Moskva\nbas hits: Ufa\n########kaz"), out);
		assertTrue(out.contains("Moskva\t2\t0.5\n") && out.contains("Ufa\t1\t1.0\n"), out);
		// The Russian corpus has three place tokens, two Moskva and one Ufa, and they are counted
		// before each name is listed once.
		assertTrue(out.endsWith("3 place in rus random corp\nMoskva\nUfa\n"), out);
	}

	@Test
	void evalPlaceMaoriCountsConfusionPerPlace() throws Exception {
		termLists(MAORI + "quaverex/mr-", "bh/langAterms.txt Rotorua Apia", "bh/langBterms.txt Jakarta", "sm/langBterms.txt Apia",
				"th/langBterms.txt Papeete", "hw/langBterms.txt Honolulu", "tg/langBterms.txt Nukualofa");
		for (String[] c : EvalPlaceMaori.corp)
			write(c[1], "x");
		write(EvalPlaceMaori.corp[0][1], "Rotorua Apia");
		write(EvalPlaceMaori.corp[2][1], "Apia");
		write(EvalPlaceMaori.corp[11][1], "Apia");
		write(MAORI + "MaoriAndDistractorsCorpus/Maori/english/brownNotags.txt", "Apia is far");
		String out = run(() -> EvalPlaceMaori.main(new String[0]));
		// Apia is in both the mr and the sm lists; its hits mr(2) and sm(2) add up to 4, and the
		// Apia in the English text gives the last two lines.
		String confused = "Apia\t4\t0.6666666666666666\tmr(2)bh(0)sm(2)th(0)hw(0)tg(0)\tMR SM \n1 place in en corp\nApia\n";
		assertTrue(out.endsWith(confused), out);
		// The same lines are expected at the end of placeEval.txt.
		assertTrue(read(MAORI + "placeEval.txt").endsWith(confused));
	}

	@Test
	void overlapNogaiCountsTheMostFrequentTokens() throws Exception {
		String shared = "";
		for (int k = 0; k < 20; k++)
			shared += "gemeinsam" + k + " ";
		String expected = "";
		for (String[] c : OverlapNogai.corp) {
			StringBuilder sb = new StringBuilder(shared + shared + shared);
			for (int k = 0; k < 20000; k++)
				sb.append(c[0] + "einzeln" + k + " ");
			write(c[1], sb.toString());
			expected += "20020\n";
		}
		String head = "", rows = "";
		for (int a = 0; a < 6; a++) {
			head += OverlapNogai.corp[a][0] + "\t";
			rows += OverlapNogai.corp[a][0] + "\t";
			for (int b = 0; b < 6; b++)
				rows += (a == b ? 10000 : 20) + "\t";
			rows += "\n";
		}
		assertEquals(expected + head + "\n" + rows, run(() -> OverlapNogai.main(new String[0])));
	}
}
