/*
 * Stand-in for the import platform's org.torraro.boot.imported.app.service.ImportHandler: imports one
 * row (its JSON text); the host sets the import arguments first.
 */
package org.torraro.boot.imported.app.service;

import java.util.Map;

public abstract class ImportHandler {

    private Map<String, Object> args;

    public abstract Boolean doImport(String data);

    public Map<String, Object> getArgs() {
        return args;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }
}
