// example: unpacks the jar that PackerMain writes into the folder unpacked/;
public class ExtractMain {
	public static void main(String args[]) {
		new ExtractJar().extract("e://test/output/output.jar", "unpacked/");
	}
}
