/*
 * Named, id-tagged value that is either a text entry holding a count or a link entry holding a
 * string value, with type recording which. Setting the count or the value also switches the type
 * to match.
 */
package app.resource;

public class TypedValue {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LINK = 1;
    public String name;
    public int id;
    public int count;
    public String value;
    public int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Switches to text type even if a value is set, so calling this after setValue turns a link
     * entry back into text.
     */
    public void setCount(int count) {
        this.count = count;
        this.type = TYPE_TEXT;
    }

    public void setValue(String value) {
        this.value = value;
        // Forces link type; whichever of setCount or setValue runs last decides the type.
        this.type = TYPE_LINK;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TypedValue(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.type = TYPE_TEXT;
    }

    public TypedValue(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.type = TYPE_LINK;
    }
}
