package entity;

/**
 * One report reason in the reason grid: its name, and whether the user has checked it.
 */
public class ReasonItem {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
