/*
 * Stand-in for the import platform's org.torraro.boot.imported.app.service.BatchImportHandler:
 * imports the rows (JSON texts) in chunks of getSize(); the host sets the import arguments first.
 */
package org.torraro.boot.imported.app.service;

import java.util.List;
import java.util.Map;

public abstract class BatchImportHandler {

    private Map<String, Object> args;

    public abstract Boolean doImport(List<String> data);

    public int getSize() {
        return 1000;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }
}
