/*
 * Prints the android:versionCode attribute of the root element of the XML file named by the first
 * argument, exiting with status 1 if the argument or the attribute is missing.
 */
package air.com.aoaogame.game1061;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;

public class GetVersionCode {
	  public static void main(String args[]) throws Exception{
		  if (args.length < 1) {
			  System.err.println("usage: GetVersionCode AndroidManifest.xml");
			  System.exit(1);
		  }
		  DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		  // Without namespace awareness, getAttributeNS would not match the android-prefixed
		  // attribute.
		  factory.setNamespaceAware(true);
		  String versionCode = factory.newDocumentBuilder().parse(new File(args[0])).getDocumentElement()
				  .getAttributeNS("http://schemas.android.com/apk/res/android", "versionCode");
		  // getAttributeNS returns an empty string, not null, when the attribute is absent.
		  if (versionCode.isEmpty()) {
			  System.err.println(args[0] + ": no android:versionCode");
			  System.exit(1);
		  }
		  System.out.println(versionCode);
	  }
}
