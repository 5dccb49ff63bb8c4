package unnamed;

/**
 * Cleans scanned code text: scanners may deliver the code with blanks, tabs or line breaks around
 * or inside it, which the device serial checks (prefix "BK" / "BT") must not see.
 */
public class ScanTextFormatter {

    public static String format(String content) {
        if (content == null) {
            return null;
        }
        return content.replaceAll("\\s+", "");
    }
}
