/*
 * Spring aspect that hands the non-null result of every ProcessPriceShield method to
 * PriceShieldUtil.priceShield; a thrown exception skips it.
 */
package org.torraro.srm.bid.infra.interpector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.torraro.srm.bid.infra.util.PriceShieldUtil;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class PriceShieldInterceptor {

    /**
     * Spring AOP ignores this advice's return value, so the caller still receives the same object.
     */
    @AfterReturning(pointcut = "@annotation(org.torraro.srm.bid.infra.annotation.ProcessPriceShield)", returning = "result")
    public Object afterReturning(JoinPoint proceedingJoinPoint, Object result) {
        // Null results skip the utility call.
        if (result != null) {
            PriceShieldUtil.priceShield(result);
        }
        return result;
    }

}
