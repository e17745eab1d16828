import org.cysadex.util.SMFile;
import org.cysadex.util.SMFileFilter;
import org.cysadex.util.SMUtility;
import org.cysadex.util.template.XMLUtil;

/**
 * Lists the files under DIR whose names end in SUFFIX and prints, for each, the value at XPATH.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("usage: Example DIR SUFFIX XPATH");
			System.exit(2);
		}
		SMFile dir = new SMFile(args[0], new SMFileFilter(SMFileFilter.SUFFIXMATCH, args[1]));
		String[] files = dir.getFileList();
		for (int i = 0; i < files.length; i++) {
			String xml = SMUtility.readFileAsString(files[i]);
			System.out.println(files[i] + ": " + XMLUtil.getValueByPath(xml, args[2]));
		}
	}
}
