/*
 * Part of the stand-in for the platform's LOV processing: wraps every bean method carrying
 * @ProcessLovValue (also when it is declared on an interface, e.g. a service or mapper interface)
 * and hands its result to LovValueHandle.
 */
package org.torraro.boot.platform.lov.aop;

import java.lang.reflect.Method;

import org.aopalliance.aop.Advice;
import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.aop.Pointcut;
import org.springframework.aop.support.AbstractPointcutAdvisor;
import org.springframework.aop.support.AopUtils;
import org.springframework.aop.support.StaticMethodMatcherPointcut;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.stereotype.Component;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.boot.platform.lov.handler.LovValueHandle;

@Component
public class ProcessLovValueAdvisor extends AbstractPointcutAdvisor {

    private final transient ObjectProvider<LovValueHandle> lovValueHandle;

    private final transient Pointcut pointcut = new StaticMethodMatcherPointcut() {
        @Override
        public boolean matches(Method method, Class<?> targetClass) {
            return find(method, targetClass) != null;
        }
    };

    public ProcessLovValueAdvisor(ObjectProvider<LovValueHandle> lovValueHandle) {
        this.lovValueHandle = lovValueHandle;
        // inside the Excel export advice, so an export writes the meanings
        setOrder(Ordered.LOWEST_PRECEDENCE - 10);
    }

    private static ProcessLovValue find(Method method, Class<?> targetClass) {
        Method specific = targetClass == null ? method : AopUtils.getMostSpecificMethod(method, targetClass);
        ProcessLovValue found = AnnotatedElementUtils.findMergedAnnotation(specific, ProcessLovValue.class);
        return found != null ? found : AnnotatedElementUtils.findMergedAnnotation(method, ProcessLovValue.class);
    }

    @Override
    public Pointcut getPointcut() {
        return pointcut;
    }

    @Override
    public Advice getAdvice() {
        return (MethodInterceptor) invocation -> {
            Object result = invocation.proceed();
            Class<?> targetClass = invocation.getThis() == null ? null : AopUtils.getTargetClass(invocation.getThis());
            ProcessLovValue annotation = find(invocation.getMethod(), targetClass);
            return annotation == null ? result : lovValueHandle.getObject().process(annotation.targetField(), result);
        };
    }
}
