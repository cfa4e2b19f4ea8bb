/*
 * Stand-in for the platform's org.torraro.core.base.AopProxy: self() answers the Spring proxy of
 * the bean (exposeProxy is on), so that a call from the bean to itself still runs its
 * transaction; a bean that is not proxied answers itself.
 */
package org.torraro.core.base;

import org.springframework.aop.framework.Advised;
import org.springframework.aop.framework.AopContext;

public interface AopProxy<T> {

    @SuppressWarnings("unchecked")
    default T self() {
        try {
            Object proxy = AopContext.currentProxy();
            if (proxy instanceof Advised && ((Advised) proxy).getTargetSource().getTarget() == this) {
                return (T) proxy;
            }
        } catch (Exception e) {
            // no proxy in this call: the bean answers itself
        }
        return (T) this;
    }
}
