import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ExtractJar {

	
	// returns the part of dir before its last '/' (ignoring a trailing one); empty if dir has no ":/"
	private String getRootDir(String dir) {
		try {
			if (!dir.contains(":/"))
				return "";
			
			int index = dir.length()-2;
			for (;index>=0 && dir.charAt(index)!='/'; index--);
			
			String prefix="";
			for (int j=0; j<index; j++)
				prefix += dir.charAt(j);
			
			return prefix;
		} catch (Exception e) {
			return dir;
		}
	}
	
	// extract all the files of the jar file, except the manifest, to the location as specified by destDir;
	// the root dir found on the first directory entry is stripped from every entry name;
	public void extract(String jarFile, String destDir) {
		JarFile jar = null;		
		try {
		    jar = new JarFile(jarFile);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		String rootDir = "";
		
		for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
			
			JarEntry entry = entries.nextElement();
			
			String name = entry.getName();
			
			int size = (int)entry.getSize();
			
			
			// skip the manifest file;
			if (name.equals("META-INF/MANIFEST.MF"))
				continue;
			
			if (entry.isDirectory()) {
				if (rootDir.length()==0) 
					rootDir = getRootDir(name);

				// strip the root dir; 
				name = name.substring(rootDir.length());
				if (("/" + name + "/").replace('\\', '/').contains("/../"))
					continue;
                File fDir = new File(destDir+name);
                fDir.mkdirs();
                continue;
            } 
			
			// strip the root dir;
			name = name.substring(rootDir.length());		
			if (("/" + name + "/").replace('\\', '/').contains("/../"))
				continue;
			InputStream input=null;
			try {
				input = jar.getInputStream(entry);  //get the input stream for the extracted file;
			} catch (IOException e) {
				e.printStackTrace();
			}
			FileOutputStream fos = null;
			
			// create file in destDir;
			File fOut = new File(destDir+name);
			fOut.getAbsoluteFile().getParentFile().mkdirs();
			try {
				fos = new FileOutputStream(fOut); // create output stream;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				continue;
			}

			try {
				byte[] byteData = new byte[size];
				int nRead = 0;
				while (input.available() > 0) {
					int n = input.read(byteData, nRead, size - nRead);
					nRead += n;
				}
				fos.write(byteData);
			} catch (IOException e) {	
				e.printStackTrace();
			}

			try {
				fos.close();
			} catch (IOException e) {	
				e.printStackTrace();
			}

			try {
				input.close();
			} catch (IOException e) {	
				e.printStackTrace();
			}
		}

		try {
			jar.close();
		} catch (IOException e) {	
			e.printStackTrace();
		}
	} 

}
