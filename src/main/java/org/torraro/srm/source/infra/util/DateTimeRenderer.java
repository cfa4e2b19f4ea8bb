/*
 * Export value renderer that prints Date values as year-month-day text and passes every other
 * value, including null, through unchanged.
 */
package org.torraro.srm.source.infra.util;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.torraro.export.render.ValueRenderer;

public class DateTimeRenderer implements ValueRenderer {
    @Override
    public Object render(Object data, Object param) {
        if (data instanceof Date){
            Date date = (Date)data;
            return DateFormatUtils.format(date, "yyyy-MM-dd");
        }else {
            return data;
        }
    }
}
