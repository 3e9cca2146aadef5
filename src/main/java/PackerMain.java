/*
 * Calls CreateJar.create once with three fixed path arguments and prints any IOException's stack
 * trace.
 */
import java.io.IOException;

public class PackerMain {
	public static void main(String args[]) {
		CreateJar cj = new CreateJar();		
		try {
			cj.create("e:\\test\\build", "e:\\test\\", "e://test/output/output.jar");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
