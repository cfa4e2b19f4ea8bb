/*
 * Part of the stand-in for the platform's mybatis layer: does what @ModifyAudit and @VersionAudit
 * promise on every write, whether it goes through a repository or straight to a mapper. Inserts
 * get creation and update columns and version 1; updates get the update columns. After an update
 * by key of a versioned entity, the entity carries the new version, and a row whose version no
 * longer matches the one sent is reported as a CommonException.
 */
package org.torraro.mybatis.interceptor;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.springframework.stereotype.Component;

@Component
@Intercepts({@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class})})
public class AuditInterceptor implements Interceptor {

    private static final String[] VERSIONED_UPDATES =
            {".updateByPrimaryKey", ".updateByPrimaryKeySelective", ".updateOptional"};

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
        Object parameter = invocation.getArgs()[1];
        SqlCommandType type = ms.getSqlCommandType();
        List<AuditDomain> entities = new ArrayList<>();
        collect(parameter, entities, true);
        Date now = new Date();
        Long userId = DetailsHelper.getUserDetails().getUserId();
        Long user = userId == null ? -1L : userId;
        for (AuditDomain entity : entities) {
            boolean modifyAudit = entity.getClass().isAnnotationPresent(ModifyAudit.class);
            if (type == SqlCommandType.INSERT) {
                if (modifyAudit) {
                    entity.setCreationDate(now);
                    entity.setCreatedBy(user);
                    entity.setLastUpdateDate(now);
                    entity.setLastUpdatedBy(user);
                }
                if (entity.getClass().isAnnotationPresent(VersionAudit.class)) {
                    entity.setObjectVersionNumber(1L);
                }
            } else if (type == SqlCommandType.UPDATE && modifyAudit) {
                entity.setLastUpdateDate(now);
                entity.setLastUpdatedBy(user);
            }
        }
        Object result = invocation.proceed();
        if (type == SqlCommandType.UPDATE && entities.size() == 1 && isVersionedUpdate(ms.getId())) {
            AuditDomain entity = entities.get(0);
            Long version = entity.getObjectVersionNumber();
            if (entity.getClass().isAnnotationPresent(VersionAudit.class) && version != null) {
                if (result instanceof Integer && (Integer) result == 0) {
                    throw new CommonException("error.optimistic_lock");
                }
                entity.setObjectVersionNumber(version + 1);
            }
        }
        return result;
    }

    private static boolean isVersionedUpdate(String statementId) {
        for (String suffix : VERSIONED_UPDATES) {
            if (statementId.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(Object parameter, List<AuditDomain> entities, boolean descend) {
        if (parameter instanceof AuditDomain) {
            if (entities.stream().noneMatch(entity -> entity == parameter)) {
                entities.add((AuditDomain) parameter);
            }
        } else if (descend && parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                collect(value, entities, true);
            }
        } else if (descend && parameter instanceof Collection) {
            for (Object value : (Collection<?>) parameter) {
                collect(value, entities, false);
            }
        }
    }
}
