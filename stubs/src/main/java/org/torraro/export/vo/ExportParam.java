/*
 * Stand-in for the platform's Excel export org.torraro.export.vo.ExportParam: the export options a
 * controller receives from the query string; the project reads none of them.
 */
package org.torraro.export.vo;

public class ExportParam {
}
