/*
 * Tests GetVersionCode end to end by launching it in a separate JVM, handing it small manifest
 * files written to a temporary folder, and checking its exit status and output. The run helper
 * returns status, standard output and standard error as strings, which each test reads by index 0,
 * 1 and 2.
 */
package air.com.aoaogame.game1061;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetVersionCodeTest {
	  @Rule
	  public TemporaryFolder folder = new TemporaryFolder();

	  /** Runs GetVersionCode as the README does; returns exit status, standard output and standard error. */
	  private String[] run(String... args) throws Exception {
		  // The relative "target/classes" path means the tests need the project root as working
		  // directory and the classes already compiled.
		  List<String> command = new ArrayList<String>(Arrays.asList(
				  new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", "target/classes",
				  GetVersionCode.class.getName()));
		  command.addAll(Arrays.asList(args));
		  File out = folder.newFile(), err = folder.newFile();
		  // Output goes to files rather than pipes, so the child cannot block on a full pipe
		  // buffer; they are read only after waitFor returns.
		  int status = new ProcessBuilder(command).redirectOutput(out).redirectError(err).start().waitFor();
		  return new String[] { String.valueOf(status), read(out), read(err) };
	  }

	  private static String read(File file) throws Exception {
		  return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	  }

	  private String manifest(String attributes) throws Exception {
		  File file = folder.newFile();
		  // Attributes are spliced in raw, so callers must pass valid XML attribute text.
		  Files.write(file.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
				  + " package=\"air.com.aoaogame.game1061\" " + attributes + "/>").getBytes(StandardCharsets.UTF_8));
		  return file.getPath();
	  }

	  @Test
	  public void printsTheManifestsVersionCode() throws Exception {
		  String[] result = run(manifest("android:versionCode=\"42\" android:versionName=\"4.2\""));
		  assertEquals("0", result[0]);
		  // Trimming accepts a trailing newline after the number.
		  assertEquals("42", result[1].trim());
	  }

	  @Test
	  public void mistakesExitWithStatusOneAndPrintNothingOnStandardOutput() throws Exception {
		  // Covers a missing argument and a manifest that has no versionCode attribute.
		  String[][] results = { run(), run(manifest("android:versionName=\"4.2\"")) };
		  for (String[] result : results) {
			  assertEquals("1", result[0]);
			  assertEquals("", result[1]);
			  assertTrue(result[2], result[2].length() > 0);
		  }
	  }
}
