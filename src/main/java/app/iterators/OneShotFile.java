package app.iterators;

import java.io.File;

public final class OneShotFile extends FileWalkState {

    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    // Returns the root file once, then null.
    @Override
    public File nextFile() {
        if (consumed) return null;
        consumed = true;
        return root;
    }
}
