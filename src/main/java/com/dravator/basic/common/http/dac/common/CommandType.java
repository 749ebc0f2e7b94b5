/*
 * Enum of request command kinds, each with a numeric code and a label. Each constant's constructor
 * calls register, which adds it to the static lookup maps used by fromCode and fromName. Several
 * constants share code 0, so byCode maps 0 to the last one registered, POSTFILE.
 */
package com.dravator.basic.common.http.dac.common;

import java.util.HashMap;
import java.util.Map;

public enum CommandType {

    Text(1, "Text"),

    StoredProcedure(2, "StoredProcedure"),

    POST(4, "POST"),
    GET(8, "GET"),
    DOWNLOAD(0, "DOWNLOAD"),
    UPLOAD(0, "UPLOAD"),
    POSTJSON(0, "POSTJSON"),
    GETJSON(0, "GETJSON"),
    POSTFILE(0, "POSTFILE");

    public int code;

    public String label;

    public static Map<Integer, CommandType> byCode;

    public static Map<String, CommandType> byName;

    CommandType(int code, String label) {
        this.code = code;
        this.label = label;
        register();
    }

    public static CommandType fromCode(int code) {
        return byCode.get(code);
    }

    public static CommandType fromName(String label) {
        return byName.get(label);
    }


    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the code, not the name, so GET.toString() gives "8".
        return Integer.toString(code);
    }

    public final void register() {
        // The maps have no initializer and constructors run during class initialization, so the
        // first constant creates them and later constants reuse them.
        if (byCode == null) {
            byCode = new HashMap<Integer, CommandType>();
        }
        if (byName == null) {
            byName = new HashMap<String, CommandType>();
        }
        byCode.put(code, this);
        byName.put(label, this);
    }

}
