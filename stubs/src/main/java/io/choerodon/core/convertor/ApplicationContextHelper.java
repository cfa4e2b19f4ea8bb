/*
 * Stand-in for the platform's io.choerodon.core.convertor.ApplicationContextHelper: static access
 * to the running Spring context.
 */
package io.choerodon.core.convertor;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ApplicationContextHelper implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        ApplicationContextHelper.context = applicationContext;
    }

    public static ApplicationContext getContext() {
        return context;
    }
}
