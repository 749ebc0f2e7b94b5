/*
 * Enum of column value types with numeric codes, registered into static lookup maps by each
 * constructor just as CommandType does.
 */
package com.dravator.basic.common.http.dac.common;

import java.util.HashMap;
import java.util.Map;

public enum DbTypes {
	/**
	 * All three labels are the same string, so byName ends with one entry, and it points to
	 * Bigint, the last one registered.
	 */
	String(1, ""), Int(2, ""), Bigint(3, "");

	public int code;
	public String label;
	public static Map<Integer, DbTypes> byCode;
	public static Map<String, DbTypes> byName;

	DbTypes(int code, String label) {
		this.code = code;
		this.label = label;
		register();
	}

	public static DbTypes fromCode(int code) {
		return byCode.get(code);
	}

	public static DbTypes fromName(String label) {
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
		// Prints the code, so Int.toString() gives "2".
		return Integer.toString(code);
	}

	public final void register() {
		if (byCode == null) {
			byCode = new HashMap<Integer, DbTypes>();
		}
		if (byName == null) {
			byName = new HashMap<String, DbTypes>();
		}
		byCode.put(code, this);
		byName.put(label, this);
	}

}
