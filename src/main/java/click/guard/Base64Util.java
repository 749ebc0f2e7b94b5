/*
 * Encodes and decodes standard Base64 with '+', '/' and '=' padding, on strings, char arrays and
 * whole files. The static block fills DECODE_TABLE so decode can map each char to its 6-bit value,
 * with -1 for anything else. encode indexes ALPHABET, whose 65th entry is the pad char. The file
 * methods read the whole file into memory with readBytes or readChars, transform it, then
 * overwrite the same file with writeChars or writeBytes.
 */
package click.guard;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class Base64Util {
    /**
     * Index 64 holds '=', which encode picks when a group lacks its second or third byte.
     */
    public static char[] ALPHABET = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=").toCharArray();

    public static byte[] DECODE_TABLE = new byte[256];

    static {
        // Every entry starts at -1, so '=', whitespace and any other char outside the alphabet
        // decode as invalid and are skipped.
        for (int i = 0; i < (DECODE_TABLE.length); i++) {
            DECODE_TABLE[i] = -1;
        }

        for (int i = 'A'; i <= 'Z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        for (int i = 'a'; i <= 'z'; i++) {
            DECODE_TABLE[i] = (byte) ((i + 26) - 'a');
        }

        for (int i = '0'; i <= '9'; i++) {
            DECODE_TABLE[i] = (byte) ((i + 52) - '0');
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    /**
     * Null or empty input gives null rather than an empty string; the bytes become text with the
     * platform default charset.
     */
    public static String decodeString(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return new String(decode(s.toCharArray()));
    }

    public static void decodeFileInPlace(File infile) throws IOException {
        if (!infile.exists()) {
            throw new FileNotFoundException(infile.getPath());
        } else {
            // The file is read fully before writeBytes opens it for writing, which truncates it;
            // this order is what lets input and output share one file.
            char[] chars = readChars(infile);
            byte[] plaintext = decode(chars);
            writeBytes(infile, plaintext);
        }
    }

    /**
     * Padding and invalid chars are dropped, so only the count of valid chars sets the output
     * size.
     */
    public static byte[] decode(char[] data) {
        int validCount = data.length;
        for (int ind = 0; ind < (data.length); ind++) {
            char c = data[ind];
            if ((c > 255) || ((DECODE_TABLE[c]) < 0)) {
                --validCount;
            }
        }

        // Each valid char carries 6 bits; a trailing group of 2 or 3 chars yields 1 or 2 bytes,
        // and a lone char yields none. Example: 6 valid chars give 1*3 + 1 = 4 bytes.
        int outCount = ((validCount / 4) * 3) + (((validCount % 4) == 3) ? 2 : 0) + (((validCount % 4) == 2) ? 1 : 0);
        byte[] out = new byte[outCount];

        int bits6 = 0;
        int bits24 = 0;
        int outInd = 0;
        for (int inInd = 0; inInd < (data.length); ++inInd) {
            // Chars above 255 would overrun the 256-entry table, so they are treated as invalid
            // too.
            byte value = (data[inInd]) > 255 ? -1 : DECODE_TABLE[data[inInd]];

            if (value >= 0) {
                // Bits pile up in an int, but at most 12 pending bits ever matter, so high bits
                // lost to overflow on long input never reach the output.
                bits24 <<= 6;
                bits24 |= value;
                bits6 += 6;

                if (bits6 >= 8) {
                    bits6 -= 8;
                    // After subtracting 8, bits6 is the count of unused low bits, so shifting by
                    // it exposes the oldest full byte.
                    out[outInd] = (byte) ((bits24 >> bits6) & 255);
                    ++outInd;
                }
            }
        }
        // The loop emits floor(6 * valid / 8) bytes, which must equal the size formula above; a
        // mismatch throws an Error, not an exception.
        if (outInd != (outCount)) throw new Error(("Miscalculated data length (wrote " + outInd) + (" instead of " + outCount) + ")");

        return out;
    }

    public static String encodeString(String s) {
        // Uses the platform default charset, matching decodeString.
        return new String(encode(s.getBytes()));
    }

    public static void encodeFileInPlace(File infile) throws IOException {
        if (!infile.exists()) {
            throw new FileNotFoundException(infile.getPath());
        } else {
            byte[] raw = readBytes(infile);
            char[] encoded = encode(raw);
            writeChars(infile, encoded);
        }
    }

    public static char[] encode(byte[] data) {
        // Output length rounds up to whole 4-char groups: 4 bytes give (6 / 3) * 4 = 8 chars.
        char[] out = new char[(((data.length) + 2) / 3) * 4];

        for (int i = 0, index = 0; i < (data.length); i += 3, index += 4) {
            boolean quad = false;
            boolean trip = false;

            // Masking with 255 strips sign extension, so a byte of -1 counts as 255.
            int val = 255 & (data[i]);
            val <<= 8;
            if ((i + 1) < (data.length)) {
                val |= 255 & (data[i + 1]);
                trip = true;
            }
            val <<= 8;
            if ((i + 2) < (data.length)) {
                val |= 255 & (data[i + 2]);
                quad = true;
            }
            // For 4 input bytes, the second group has only one byte: trip and quad are both false,
            // so that group ends in two '=' chars.
            out[index + 3] = ALPHABET[quad ? val & 63 : 64];
            val >>= 6;
            out[index + 2] = ALPHABET[trip ? val & 63 : 64];
            val >>= 6;
            out[index + 1] = ALPHABET[val & 63];
            val >>= 6;
            out[index + 0] = ALPHABET[val & 63];
        }
        return out;
    }

    public static byte[] readBytes(File infile) throws IOException {
        InputStream in = null;
        FileInputStream fin = null;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            fin = new FileInputStream(infile);
            in = new BufferedInputStream(fin);
            // Reads in 16 KB chunks.
            byte[] buf = new byte[0x4000];
            int read;
            while ((read = in.read(buf)) != -1) {
                if (read > 0) bout.write(buf, 0, read);
            }

            return bout.toByteArray();
        } finally {
            try {
                // Failures while closing are printed and swallowed; read errors still reach the
                // caller.
                if (fin != null) fin.close();
                if (in != null) in.close();
                bout.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    public static char[] readChars(File infile) throws IOException {
        Reader in = null;
        FileReader fin = null;
        CharArrayWriter bout = new CharArrayWriter();

        try {
            // FileReader decodes with the platform default charset.
            fin = new FileReader(infile);
            in = new BufferedReader(fin);
            char[] buf = new char[0x4000];
            int read;
            while ((read = in.read(buf)) != -1) {
                if (read > 0) bout.write(buf, 0, read);
            }

            return bout.toCharArray();

        } finally {
            try {
                bout.close();
                if (in != null) in.close();
                if (fin != null) fin.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    public static void writeBytes(File outfile, byte[] data) throws IOException {
        OutputStream out = null;
        FileOutputStream fout = null;
        try {
            // FileOutputStream truncates an existing file when it opens it.
            fout = new FileOutputStream(outfile);
            out = new BufferedOutputStream(fout);
            out.write(data);
            out.flush();

        } finally {
            try {
                if (out != null) out.close();
                if (fout != null) fout.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }

    }

    public static void writeChars(File outfile, char[] data) throws IOException {
        Writer out = null;
        FileWriter fout = null;
        try {
            // FileWriter encodes with the platform default charset and truncates the file.
            fout = new FileWriter(outfile);
            out = new BufferedWriter(fout);
            out.write(data);
            out.flush();

        } finally {
            try {
                if (out != null) out.close();
                if (fout != null) fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
