package air.com.aoaogame.game1061;

public class GetVersionCode {
	  public static void main(String args[]){
		  // Hard-coded version string; arguments are ignored and nothing else is read.
		  System.out.println("1.0");
	  }
}
