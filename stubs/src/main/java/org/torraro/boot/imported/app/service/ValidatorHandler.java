/*
 * Stand-in for the import platform's org.torraro.boot.imported.app.service.ValidatorHandler: checks
 * one row (its JSON text) before it is imported; false or an exception rejects the row.
 */
package org.torraro.boot.imported.app.service;

import java.util.Map;

public abstract class ValidatorHandler {

    private Map<String, Object> args;

    public abstract boolean validate(String data);

    public Map<String, Object> getArgs() {
        return args;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }
}
