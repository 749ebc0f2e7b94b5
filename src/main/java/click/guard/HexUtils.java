package click.guard;

/**
 * Hex text to bytes, two digits a byte.
 */
public class HexUtils {

    public static byte[] hexToBytes(String hex) {
        int n = hex.length() / 2;
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
