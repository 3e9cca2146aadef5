import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

public class CreateJar {

	// pack the folder srcDir and all below it into jarFile; entries are named by their paths less rootDir, with '/' only;
	public void create(String srcDir, String rootDir, String jarFile) throws IOException {
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		JarOutputStream jar = new JarOutputStream(new FileOutputStream(jarFile), manifest);
		try {
			add(new File(srcDir), rootDir.replace('\\', '/'), jar);
		} finally {
			jar.close();
		}
	}

	// add the entry of f, then, for a folder, those of all it holds;
	private void add(File f, String rootDir, JarOutputStream jar) throws IOException {
		String name = f.getPath().replace('\\', '/').substring(rootDir.length());
		if (f.isDirectory()) {
			jar.putNextEntry(new JarEntry(name + "/"));
			File[] files = f.listFiles();
			for (int i=0; i<files.length; i++)
				add(files[i], rootDir, jar);
			return;
		}

		jar.putNextEntry(new JarEntry(name));
		FileInputStream input = new FileInputStream(f);
		try {
			byte[] byteData = new byte[8192];
			int n;
			while ((n = input.read(byteData)) > 0)
				jar.write(byteData, 0, n);
		} finally {
			input.close();
		}
	}
}
