package si;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files picked on the file pick screen, kept for the screen that opened it, and how many may
 * be picked at once.
 */
public class FileSelectManager {

    private static final FileSelectManager INSTANCE = new FileSelectManager();

    private final List<File> selectedFiles = new ArrayList<>();
    private int maxCount = 1;

    public static FileSelectManager getInstance() {
        return INSTANCE;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<File> getSelectedFiles() {
        return selectedFiles;
    }
}
