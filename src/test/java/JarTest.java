/*
 * tests that CreateJar packs a folder tree into a jar and that ExtractJar restores it; pack builds
 * the same small tree under a fresh TemporaryFolder for each test, and the tests either read the
 * jar back with JarFile or hand-build one with JarOutputStream;
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// packs root/build (a.txt, sub/b.bin) into root/out.jar;
	private File pack() throws Exception {
		File root = tmp.newFolder("root");
		new File(root, "build/sub").mkdirs();
		Files.write(new File(root, "build/a.txt").toPath(), "hello".getBytes());
		Files.write(new File(root, "build/sub/b.bin").toPath(), new byte[] {0, 1, 2, (byte) 255});
		File jar = new File(root, "out.jar");
		// rootDir ends in "/" so entry names start at "build", e.g. root/build/sub/b.bin becomes
		// build/sub/b.bin;
		new CreateJar().create(new File(root, "build").getPath(), root.getPath() + "/", jar.getPath());
		return jar;
	}

	@Test
	public void createPacksFolderEachDirectoryBeforeWhatItHolds() throws Exception {
		JarFile jar = new JarFile(pack());
		List<String> names = new ArrayList<String>();
		for (JarEntry e : Collections.list(jar.entries()))
			names.add(e.getName());
		List<String> sorted = new ArrayList<String>(names);
		// listFiles gives no set order, so the full set of names is checked sorted, and only
		// relative order is checked on the unsorted list;
		Collections.sort(sorted);
		assertEquals(Arrays.asList("META-INF/MANIFEST.MF", "build/", "build/a.txt", "build/sub/", "build/sub/b.bin"), sorted);
		// index 1 because the manifest passed to the JarOutputStream constructor is written as the
		// first entry;
		assertEquals(1, names.indexOf("build/"));
		assertTrue(names.indexOf("build/sub/") < names.indexOf("build/sub/b.bin"));
		jar.close();
	}

	@Test
	public void extractGivesBackThePackedFolder() throws Exception {
		File jar = pack(), dest = tmp.newFolder("dest");
		// a missing jar must not throw, or the test fails before the real extract runs;
		new ExtractJar().extract(new File(dest, "none.jar").getPath(), dest.getPath() + "/");
		new ExtractJar().extract(jar.getPath(), dest.getPath() + "/");
		assertEquals("hello", new String(Files.readAllBytes(new File(dest, "build/a.txt").toPath())));
		assertArrayEquals(new byte[] {0, 1, 2, (byte) 255}, Files.readAllBytes(new File(dest, "build/sub/b.bin").toPath()));
	}

	@Test
	public void extractStripsDriveRootOfFirstDirectory() throws Exception {
		File jar = tmp.newFile("drive.jar"), dest = tmp.newFolder("dest");
		new File(dest, "build/a.txt").mkdirs(); // a.txt can't be written, sub/ has no entry;
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry("c:/x/build/"));
		out.putNextEntry(new JarEntry("c:/x/build/a.txt"));
		out.putNextEntry(new JarEntry("c:/x/build/sub/b.txt"));
		out.write("hi".getBytes());
		out.close();
		new ExtractJar().extract(jar.getPath(), dest.getPath() + "/");
		// passes only if extract drops the "c:/x/" prefix and still writes b.txt after the a.txt
		// entry cannot be written;
		assertEquals("hi", new String(Files.readAllBytes(new File(dest, "build/sub/b.txt").toPath())));
	}
}
