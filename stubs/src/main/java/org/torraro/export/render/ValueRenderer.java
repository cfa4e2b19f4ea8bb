/*
 * Stand-in for the platform's Excel export org.torraro.export.render.ValueRenderer: turns a cell's
 * value before it is written (data = the value, param = the row).
 */
package org.torraro.export.render;

public interface ValueRenderer {

    Object render(Object data, Object param);
}
