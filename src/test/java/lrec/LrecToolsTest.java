/*
 * Checks three lrec tools with short inputs at the paths they read: one flags sentences that share
 * words with a Russian frequency list, one exports n-gram frequency files, and one labels
 * sentences for fastText. Each test writes its inputs, runs main, and compares printed text or
 * written files exactly.
 */
package lrec;

import static harness.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class LrecToolsTest {

	static final String L = "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/";

	@Test
	void detectOtherLangFlagsSentencesWithRussianListWords() throws Exception {
		write("/home/user/Dokumente/URLCoFi/frequencyListIntersect/FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016/ru/ru_50k.txt",
				"и 100", "в 90", "на 80", "не 70");
		clear(L + "Incubator/text/AA");
		write(L + "Incubator/text/AA/wiki_00", "<doc id=\"1\">", "Я и ты в доме на горе.", "</doc>");
		write(L + "DATA/Korpus Distraktoren2/Korpus Distraktoren/NOGAI KORPUS (MAIN) .txt",
				"Мен и сен в уйде на тауда. Бу бир соз эди тек сол ерде.");
		// The first distractor sentence holds three of the four list words and is expected back
		// tokenized, with the period split off; the second holds none and is not printed.
		assertEquals("***Processing wiki_00\n+++Мен и сен в уйде на тауда .+++\n", run(() -> DetectOtherLang.main(new String[0])));
	}

	@Test
	void toCrubadanWritesTrigramsBigramsAndWordsByFrequency() throws Exception {
		for (String[] c : ToCrubadan.corp)
			write(c[1], "x");
		write(ToCrubadan.corp[0][1], "ka pai ka pai ka ora");
		new File(L + "ancrubadanExport").mkdirs();
		ToCrubadan.main(new String[0]);
		String out = L + "ancrubadanExport/";
		// Trigrams mark word starts with <, word ends with > and gaps between words with _: ka
		// ends a word three times, giving "ka> 3", and "a_p" spans "ka pai" twice.
		assertEquals("ka> 3\n<ka 2\n<pa 2\na_p 2\nai> 2\ni_k 2\npai 2\n<or 1\na_o 1\nora 1\nra> 1\n", read(out + "chartri_mriwiki.txt"));
		// "ka pai" and "pai ka" each occur twice in "ka pai ka pai ka ora".
		assertEquals("ka pai 2\npai ka 2\nka ora 1\n", read(out + "wordbi_mriwiki.txt"));
		assertEquals("ka 3\npai 2\nora 1\n", read(out + "words_mriwiki.txt"));
	}

	@Test
	void transformForFastTextLabelsEachSentence() throws Exception {
		for (String f : TransformForFastText.fileps)
			write(f, "x");
		write(TransformForFastText.fileps[0], "Apa kabar?");
		// Each sentence becomes its own line, with punctuation split off, ending with the label of
		// its file's language.
		write(TransformForFastText.fileps[1], "Hello, world.", "Fine!");
		TransformForFastText.main(new String[0]);
		assertEquals("Apa kabar ? __label__bh\nHello , world . __label__en\nFine ! __label__en\nx __label__hw\nx __label__mr\n"
				+ "x __label__sm\nx __label__th\nx __label__tn\n",
				read(L + "MaoriData/MaoriAndDistractorsCorpus/corpus.txt"));
	}
}
