/*
 * Stand-in for the platform's io.choerodon.mybatis.annotation.ModifyAudit: fills creation_date, created_by, last_update_date and last_updated_by on every insert and update (see org.torraro.mybatis.interceptor.AuditInterceptor).
 */
package io.choerodon.mybatis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModifyAudit {
}
