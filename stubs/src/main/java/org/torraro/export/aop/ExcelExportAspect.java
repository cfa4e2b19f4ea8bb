/*
 * Part of the stand-in for the platform's Excel export: a controller method carrying
 * @ExcelExport(X.class) runs as usual, then its rows (the List or Page in the returned
 * ResponseEntity) are written as an .xlsx (POI) to the method's HttpServletResponse: one sheet
 * titled by X's @ExcelSheet, a title row from X's @ExcelColumn fields (by order, then by place in
 * the class), one row per returned row. Titles are Chinese for a zh user, English otherwise.
 */
package org.torraro.export.aop;

import io.choerodon.core.oauth.CustomUserDetails;
import io.choerodon.core.oauth.DetailsHelper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.BeanUtils;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.torraro.export.annotation.ExcelColumn;
import org.torraro.export.annotation.ExcelExport;
import org.torraro.export.annotation.ExcelSheet;
import org.torraro.export.render.ValueRenderer;

@Aspect
@Component
@Order(Ordered.LOWEST_PRECEDENCE - 20)
public class ExcelExportAspect {

    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Around("@annotation(excelExport)")
    public Object export(ProceedingJoinPoint joinPoint, ExcelExport excelExport) throws Throwable {
        Object result = joinPoint.proceed();
        HttpServletResponse response = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof HttpServletResponse) {
                response = (HttpServletResponse) arg;
            }
        }
        if (response == null && RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes) {
            response = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getResponse();
        }
        if (response == null) {
            return result;
        }
        Object body = result instanceof HttpEntity ? ((HttpEntity<?>) result).getBody() : result;
        Collection<?> rows = body instanceof Collection ? (Collection<?>) body : Collections.emptyList();
        write(excelExport.value(), rows, response);
        // the answer is written: nothing more for Spring MVC to write
        return null;
    }

    private static void write(Class<?> rowClass, Collection<?> rows, HttpServletResponse response) throws Exception {
        CustomUserDetails user = DetailsHelper.getUserDetails();
        boolean zh = user == null || user.getLanguage() == null || user.getLanguage().startsWith("zh");
        ExcelSheet sheetInfo = rowClass.getAnnotation(ExcelSheet.class);
        String title = sheetInfo == null ? rowClass.getSimpleName() : pick(zh, sheetInfo.zh(), sheetInfo.en());
        List<Field> columns = columns(rowClass);
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(title);
            Row head = sheet.createRow(0);
            for (int i = 0; i < columns.size(); i++) {
                ExcelColumn column = columns.get(i).getAnnotation(ExcelColumn.class);
                head.createCell(i).setCellValue(column == null ? columns.get(i).getName() : pick(zh, column.zh(), column.en()));
            }
            Map<String, CellStyle> styles = new HashMap<>();
            Map<Class<?>, ValueRenderer> renderers = new HashMap<>();
            int rowIndex = 1;
            for (Object data : rows) {
                Row row = sheet.createRow(rowIndex++);
                for (int i = 0; i < columns.size(); i++) {
                    Field field = columns.get(i);
                    Object value = data == null ? null : readField(data, field.getName());
                    ExcelColumn column = field.getAnnotation(ExcelColumn.class);
                    if (column != null) {
                        for (Class<? extends ValueRenderer> type : column.renderers()) {
                            value = renderers.computeIfAbsent(type, key -> (ValueRenderer) BeanUtils.instantiateClass(key)).render(value, data);
                        }
                    }
                    setCell(workbook, styles, row.createCell(i), value, column == null ? "" : column.pattern());
                }
            }
            response.setContentType(XLSX);
            response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''"
                    + URLEncoder.encode(title, StandardCharsets.UTF_8.name()).replace("+", "%20") + ".xlsx");
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        }
    }

    private static String pick(boolean zh, String zhText, String enText) {
        String first = zh ? zhText : enText;
        return first.isEmpty() ? (zh ? enText : zhText) : first;
    }

    /** the @ExcelColumn fields (superclass fields first), stably sorted by order; a class without any exports its plain fields */
    private static List<Field> columns(Class<?> rowClass) {
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> type = rowClass; type != null && type != Object.class; type = type.getSuperclass()) {
            hierarchy.add(0, type);
        }
        List<Field> annotated = new ArrayList<>();
        List<Field> plain = new ArrayList<>();
        for (Class<?> type : hierarchy) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.isAnnotationPresent(ExcelColumn.class)) {
                    annotated.add(field);
                } else if (BeanUtils.isSimpleValueType(field.getType())) {
                    plain.add(field);
                }
            }
        }
        annotated.sort(Comparator.comparingInt(field -> field.getAnnotation(ExcelColumn.class).order()));
        return annotated.isEmpty() ? plain : annotated;
    }

    private static Object readField(Object data, String name) {
        Field field = ReflectionUtils.findField(data.getClass(), name);
        if (field == null) {
            return null;
        }
        ReflectionUtils.makeAccessible(field);
        return ReflectionUtils.getField(field, data);
    }

    private static void setCell(XSSFWorkbook workbook, Map<String, CellStyle> styles, Cell cell, Object value, String pattern) {
        if (value == null) {
            return;
        }
        if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
            if (!pattern.isEmpty()) {
                cell.setCellStyle(style(workbook, styles, pattern));
            }
        } else if (value instanceof Date) {
            cell.setCellValue((Date) value);
            cell.setCellStyle(style(workbook, styles, pattern.isEmpty() ? DEFAULT_DATE_PATTERN : pattern));
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else {
            cell.setCellValue(value.toString());
        }
    }

    private static CellStyle style(XSSFWorkbook workbook, Map<String, CellStyle> styles, String pattern) {
        return styles.computeIfAbsent(pattern, key -> {
            CellStyle style = workbook.createCellStyle();
            style.setDataFormat(workbook.createDataFormat().getFormat(key));
            return style;
        });
    }
}
