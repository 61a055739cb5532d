package harness;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Test helper: writes a tool's input where its code reads it, runs its main and captures what it prints
public class Harness {

	public interface Main {
		void run() throws Exception;
	}

	// writes the lines to the file, each ended by a newline, making its folders
	public static void write(String path, String... lines) throws Exception {
		Path p = Paths.get(path).toAbsolutePath();
		// toAbsolutePath makes sure a bare file name still has a parent folder.
		Files.createDirectories(p.getParent());
		StringBuilder sb = new StringBuilder();
		for (String line : lines)
			sb.append(line).append("\n");
		// Any earlier content is replaced, so the file holds exactly these lines.
		Files.write(p, sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	public static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	// deletes the folder with all it holds and makes it anew, empty
	public static void clear(String dir) throws Exception {
		delete(new File(dir));
		new File(dir).mkdirs();
	}

	/**
	 * Depth first, because a folder can be deleted only once it is empty; failed deletes are
	 * ignored.
	 */
	static void delete(File f) {
		File[] inner = f.listFiles();
		if (inner != null)
			for (File i : inner)
				delete(i);
		f.delete();
	}

	// runs a tool and returns what it printed
	public static String run(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes sure every println reaches buf before it is read.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			main.run();
		} finally {
			// Restored in finally, so a throwing tool does not hide later output.
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}
}
